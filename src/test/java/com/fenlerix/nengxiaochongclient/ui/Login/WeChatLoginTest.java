/*
 * Runs WeChat sign-in from the login screen against store, where wechatAccounts pairs a sign-in
 * code with an openid and WXAPIFactory.signInCode picks the code that comes back. A user whose
 * wechat field holds that openid is logged in directly. An openid no user carries, or a code with
 * no entry at all, leads to BindPhoneActivity instead. There, confirming a phone and its code ties
 * the openid to that phone's account and logs it in.
 */
package com.fenlerix.nengxiaochongclient.ui.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.BindPhoneActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backendstub.Store;

/** WeChat sign-in: a known WeChat account logs in; a new one binds a phone first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WeChatLoginTest extends LoginTestBase {

    private LoginActivity tapWeChat() {
        // The agreement is ticked before the WeChat button is tapped, and weChatAnswers() follows
        // the tap; every test here signs in through this order.
        LoginActivity login = openLogin();
        tap(login, R.id.ivAgreement);
        tap(login, R.id.ivWechatLogin);
        weChatAnswers();
        return login;
    }

    @Test
    public void aKnownWeChatAccountLogsIn() {
        Store.User me = newUser(ACCOUNT, "secret1");
        synchronized (store) {
            // Setting me.wechat to the openid that wx-code-1 maps to is what makes this account
            // known to WeChat sign-in.
            me.wechat = "openid-me";
            store.wechatAccounts.put("wx-code-1", "openid-me");
        }
        WXAPIFactory.signInCode = "wx-code-1";
        LoginActivity login = tapWeChat();

        TestWait.until(() -> !MMKVBase.getInstance().getString("token").isEmpty());
        synchronized (store) {
            // The token saved in MMKV must be one that store issued for this user's id.
            assertEquals(Integer.valueOf(me.id), store.tokens.get(MMKVBase.getInstance().getString("token")));
        }
        assertEquals(MainActivity.class.getName(), nextName(login));
    }

    @Test
    public void aNewWeChatAccountBindsAPhoneWithItsCodeThenLogsIn() {
        synchronized (store) {
            store.wechatAccounts.put("wx-code-2", "openid-new");
        }
        WXAPIFactory.signInCode = "wx-code-2";
        LoginActivity login = tapWeChat();
        TestWait.settled();
        Intent bind = next(login);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());

        BindPhoneActivity screen = open(BindPhoneActivity.class, bind);
        type(screen, R.id.etNewPhone, PHONE);
        tap(screen, R.id.tvGetVerifyCode);
        String code = issuedCode(ACCOUNT);
        type(screen, R.id.etCode, code);
        if (!screen.findViewById(R.id.ivAgreement).isSelected()) tap(screen, R.id.ivAgreement);
        tap(screen, R.id.confirm);
        // Confirming the binding needs weChatAnswers() again before a token can appear.
        weChatAnswers();

        TestWait.until(() -> !MMKVBase.getInstance().getString("token").isEmpty());
        assertEquals(MainActivity.class.getName(), nextName(screen));
        synchronized (store) {
            Store.User u = store.userByAccount(ACCOUNT);
            // The bound account now carries the new openid, and the saved token belongs to it.
            assertEquals("openid-new", u.wechat);
            assertEquals(Integer.valueOf(u.id), store.tokens.get(MMKVBase.getInstance().getString("token")));
        }
    }

    @Test
    public void bindingNeedsThePhoneAndItsCode() {
        // wx-code-3 has no entry in store.wechatAccounts, yet the bind screen must still open.
        WXAPIFactory.signInCode = "wx-code-3";
        LoginActivity login = tapWeChat();
        TestWait.settled();
        BindPhoneActivity screen = open(BindPhoneActivity.class, next(login));
        if (!screen.findViewById(R.id.ivAgreement).isSelected()) tap(screen, R.id.ivAgreement);
        type(screen, R.id.etNewPhone, PHONE);
        // Confirming with a phone but no code must show the empty-code toast and start nothing.
        tap(screen, R.id.confirm);
        assertEquals("验证码不能为空", toast());
        assertNull(next(screen));
    }
}
