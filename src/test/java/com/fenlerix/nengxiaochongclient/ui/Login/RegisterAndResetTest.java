/*
 * Drives the login, register and forgot-password screens end to end against store, reading each
 * issued code back so it can be typed. Registration goes phone, agreement, Next, send code, code,
 * confirm, then a password entered twice. A phone whose account already has a password instead
 * gets a dialog that leads to the main screen. The reset screen takes phone, new password twice
 * and code, and a wrong code leaves the stored password as it was. Both flows that set a password
 * end by logging in with it from a newly opened login screen.
 */
package com.fenlerix.nengxiaochongclient.ui.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backendstub.Store;

/** Registering from the login screen and resetting a forgotten password; both end in a password login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RegisterAndResetTest extends LoginTestBase {

    /** After a logout (the app's own clean-up), a password login from a fresh start. */
    private void logInWithPassword(String password) {
        Util.clearLogoutCache();
        LoginActivity login = openLogin();
        type(login, R.id.etPhoneEmail, PHONE);
        type(login, R.id.etPassword, password);
        // The agreement icon toggles, so it is tapped only when not already selected; a blind tap
        // could untick it.
        if (!login.findViewById(R.id.ivAgreement).isSelected()) tap(login, R.id.ivAgreement);
        tap(login, R.id.btnLogin);
        // A login counts as done once a non-empty token sits in MMKV; only then is the started
        // activity checked.
        TestWait.until(() -> !MMKVBase.getInstance().getString("token").isEmpty());
        assertEquals(MainActivity.class.getName(), nextName(login));
    }

    @Test
    public void registeringRunsTheWholeChainToASetPasswordThatThenLogsIn() {
        LoginActivity login = openLogin();
        tap(login, R.id.tvRegister);
        RegisterActivity reg = open(RegisterActivity.class, next(login));
        // The area code label is filled in after the screen opens, so the phone is typed only once
        // it reads 86.
        TestWait.until(() -> "86".equals(((TextView) reg.findViewById(R.id.tvAreaCode)).getText().toString()));

        type(reg, R.id.etPhone, PHONE);
        tap(reg, R.id.ivAgreement);
        tap(reg, R.id.btnNext);
        // The send-code button must be showing once Next has accepted the phone and the ticked
        // agreement.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.btnSendCode).getVisibility());
        tap(reg, R.id.btnSendCode);
        String code = issuedCode(ACCOUNT);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.etCode).getVisibility());
        type(reg, R.id.etCode, code);
        tap(reg, R.id.btnConfirm);
        TestWait.until(() -> reg.findViewById(R.id.clSetPwd).getVisibility() == View.VISIBLE);

        // Mismatched entries come first: abc123 against abc124 must raise the toast, and then the
        // matching retry sets the password.
        type(reg, R.id.etPassword, "abc123");
        type(reg, R.id.etPasswordRe, "abc124");
        tap(reg, R.id.btnConfirmPwd);
        assertEquals("请确保输入两次密码一致", toast());
        type(reg, R.id.etPasswordRe, "abc123");
        tap(reg, R.id.btnConfirmPwd);
        TestWait.until(reg::isFinishing);
        assertEquals(MainActivity.class.getName(), nextName(reg));
        // store is read while holding its lock, as each store read in this file is.
        synchronized (store) {
            assertEquals("abc123", store.userByAccount(ACCOUNT).password);
        }

        logInWithPassword("abc123");
    }

    @Test
    public void anAccountThatAlreadyHasAPasswordIsOfferedALogin() {
        // The account already has the password secret1, so confirming the code must show the
        // already-registered dialog instead of the set-password step.
        newUser(ACCOUNT, "secret1");
        LoginActivity login = openLogin();
        tap(login, R.id.tvRegister);
        RegisterActivity reg = open(RegisterActivity.class, next(login));
        TestWait.settled();
        type(reg, R.id.etPhone, PHONE);
        tap(reg, R.id.ivAgreement);
        tap(reg, R.id.btnNext);
        tap(reg, R.id.btnSendCode);
        type(reg, R.id.etCode, issuedCode(ACCOUNT));
        tap(reg, R.id.btnConfirm);
        TestWait.settled();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.message_text)).getText().toString().contains("已经注册"));
        dialog.findViewById(R.id.confirm_button).performClick();
        assertEquals(MainActivity.class.getName(), nextName(reg));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentToThePhone() {
        Store.User me = newUser(ACCOUNT, "secret1");
        LoginActivity login = openLogin();
        tap(login, R.id.tvForgetPwd);
        ForgetPasswordActivity reset = open(ForgetPasswordActivity.class, next(login));
        TestWait.settled();

        type(reset, R.id.etPhone, PHONE);
        tap(reset, R.id.tvGetVerifyCode);
        String code = issuedCode(ACCOUNT);
        type(reset, R.id.etPassword, "newpass1");
        type(reset, R.id.etPasswordRe, "newpass1");
        // Types a code sure to differ from the issued one: an issued 000000 gets 111111, and any
        // other code gets 000000.
        type(reset, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        tap(reset, R.id.btnConfirm);
        assertEquals("invalid verification code", toast());
        // The rejected attempt must leave the old password secret1 in place.
        synchronized (store) {
            assertEquals("secret1", me.password);
        }

        type(reset, R.id.etCode, code);
        tap(reset, R.id.btnConfirm);
        TestWait.settled();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("密码修改成功", ((TextView) done.findViewById(R.id.message_text)).getText().toString());
        done.findViewById(R.id.confirm_button).performClick();
        // Confirming the success dialog only closes the reset screen and starts nothing, so the
        // new password is checked by opening the login screen afresh.
        assertTrue(reset.isFinishing());
        assertNull(next(reset));

        logInWithPassword("newpass1");
    }
}
