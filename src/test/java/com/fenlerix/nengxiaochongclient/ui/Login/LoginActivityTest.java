/*
 * Drives LoginActivity, reached through openLogin, by typing and tapping, then checks the result
 * both in MMKV and in the stub server's store. A successful login must leave a token that the
 * store maps to the user and must start MainActivity. A failed one must leave no token and start
 * nothing. The code-login test also runs the main looper past the resend countdown.
 */
package com.fenlerix.nengxiaochongclient.ui.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backendstub.Store;

/** Password and code login on the login screen, the screen's own checks, and what login leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class LoginActivityTest extends LoginTestBase {

    private void tickAgreement(LoginActivity login) {
        // The tick toggles on each tap, so it is tapped only while unticked; calling this twice
        // never unticks it.
        if (!login.findViewById(R.id.ivAgreement).isSelected()) tap(login, R.id.ivAgreement);
    }

    @Test
    public void passwordLoginStoresTheTokenAndOpensTheMainScreenWhichFetchesTheUser() {
        Store.User me = newUser(ACCOUNT, "secret1");
        LoginActivity login = openLogin();
        type(login, R.id.etPhoneEmail, PHONE);
        type(login, R.id.etPassword, "secret1");
        tickAgreement(login);
        tap(login, R.id.btnLogin);

        // Login is answered in the background, so the test waits for the token before reading it.
        TestWait.until(() -> !MMKVBase.getInstance().getString("token").isEmpty());
        String token = MMKVBase.getInstance().getString("token");
        synchronized (store) {
            // The stored token must map to this user in the server's store, which shows it came
            // from this login.
            assertEquals(Integer.valueOf(me.id), store.tokens.get(token));
        }
        Intent main = next(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The "login" type extra marks the main screen as reached from login.
        assertEquals("login", main.getStringExtra("type"));

        // the main screen's housekeeping: who is logged in
        open(MainActivity.class, main);
        TestWait.until(() -> String.valueOf(me.id).equals(MMKVBase.getInstance().getString("userId")));
        assertEquals(ACCOUNT, MMKVBase.getInstance().getString("userPhone"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStoresNoToken() {
        newUser(ACCOUNT, "secret1");
        LoginActivity login = openLogin();
        type(login, R.id.etPhoneEmail, PHONE);
        type(login, R.id.etPassword, "secret2");
        tickAgreement(login);
        tap(login, R.id.btnLogin);

        // The toast is the server's message, shown word for word.
        assertEquals("account or password error", toast());
        assertEquals("", MMKVBase.getInstance().getString("token"));
        // null: no screen was started.
        assertNull(next(login));
    }

    @Test
    public void anEmptyFieldOrAnUntickedAgreementStopsBeforeAnyRequest() {
        newUser(ACCOUNT, "secret1");
        LoginActivity login = openLogin();
        type(login, R.id.etPassword, "secret1");
        // Both the phone and the tick are missing, yet the agreement toast shows: the checks run
        // in the order agreement, phone, password.
        tap(login, R.id.btnLogin);
        assertEquals("请阅读并同意", toast());

        tickAgreement(login);
        tap(login, R.id.btnLogin);
        assertEquals("手机号或邮箱不能为空", toast());

        type(login, R.id.etPhoneEmail, PHONE);
        type(login, R.id.etPassword, "");
        tap(login, R.id.btnLogin);
        assertEquals("请输入密码", toast());
        synchronized (store) {
            // No token exists, so none of the three taps logged in.
            assertTrue(store.tokens.isEmpty());
        }
        assertNull(next(login));
    }

    @Test
    public void codeLoginSendsACodeCountsDownAndLogsInWithIt() {
        LoginActivity login = openLogin();
        // Switches to code login; etPassword then takes the code.
        tap(login, R.id.tvVerifyLoginSwitch);
        type(login, R.id.etPhoneEmail, PHONE);
        tap(login, R.id.tvGetVerifyCode);
        String code = issuedCode(ACCOUNT);
        assertEquals("发送成功", toast());
        TextView counter = login.findViewById(R.id.tvGetVerifyCode);
        assertTrue(counter.getText().toString().endsWith("秒后重新获取"));
        assertFalse(counter.isClickable());

        tickAgreement(login);
        // The wrong code is always different from the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        type(login, R.id.etPassword, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.btnLogin);
        assertEquals("invalid verification code", toast());
        assertNull(next(login));

        type(login, R.id.etPassword, code);
        tap(login, R.id.btnLogin);
        TestWait.until(() -> !MMKVBase.getInstance().getString("token").isEmpty());
        assertEquals(MainActivity.class.getName(), nextName(login));
        synchronized (store) {
            // a new phone gets an account on its first code login
            assertEquals(ACCOUNT, store.users.get(store.tokens.get(MMKVBase.getInstance().getString("token"))).phone);
        }

        // 61 seconds outlasts the countdown: its text resets and the button can be tapped again.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertEquals("获取验证码", counter.getText().toString());
        assertTrue(counter.isClickable());
    }
}
