/*
 * Registers an e-mail account on LoginRegisterActivity, which is started from
 * LoginPhonePwdActivity's register button with type 1. It then logs in with the same password on
 * the first screen, which stays open underneath. The store must hold the new password, and a token
 * must be saved before the main screen starts.
 */
package com.fenlerix.nengxiaochongclient.ui.Login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The login screens of another version, which nothing in the app opens: registering with an
 * e-mail code on LoginRegisterActivity (type 1), then a password login on LoginPhonePwdActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class OlderLoginScreensTest extends LoginTestBase {
    private static final String EMAIL = "me@example.com";

    @Test
    public void anEmailRegisteredOnTheOldScreenLogsInWithItsPassword() {
        LoginPhonePwdActivity login = open(LoginPhonePwdActivity.class, null);
        // The area list loads from the server before the screen can be used.
        TestWait.until(() -> !login.areaList.isEmpty());
        tap(login, R.id.btnRegister);
        Intent toRegister = next(login);
        assertEquals(1, toRegister.getIntExtra("type", -1));
        LoginRegisterActivity reg = open(LoginRegisterActivity.class, toRegister);

        type(reg, R.id.et_phone_email, EMAIL);
        tap(reg, R.id.tv_get_verify_code);
        // issuedCode blocks until the server has sent a code to the e-mail.
        type(reg, R.id.et_verify_code, issuedCode(EMAIL));
        type(reg, R.id.et_password, "secret12");
        type(reg, R.id.et_verify_password, "secret12");
        tap(reg, R.id.ivAgreement);
        tap(reg, R.id.btnConfirm);
        // The register screen finishes on success; only then is the stored password checked.
        TestWait.until(reg::isFinishing);
        synchronized (store) {
            assertEquals("secret12", store.userByAccount(EMAIL).password);
        }

        type(login, R.id.et_phone_email, EMAIL);
        type(login, R.id.et_password, "secret12");
        tap(login, R.id.ivAgreement);
        tap(login, R.id.btnLogin);
        // Read with an explicit "" default.
        TestWait.until(() -> !MMKVBase.getInstance().getString("token", "").isEmpty());
        assertEquals(MainActivity.class.getName(), nextName(login));
    }
}
