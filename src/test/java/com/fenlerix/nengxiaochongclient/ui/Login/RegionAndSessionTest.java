/*
 * Four separate cases. Picking a region stores its server, MQTT broker and service phone, and
 * login then reaches the account as code plus phone. A stored token the server no longer knows
 * gets a 401 that clears the session and opens login. Picking English restarts through
 * StartActivity with English text on the login and main screens. Last, DataEncryptInterceptor
 * refuses an answer whose signature does not match, using a canned response that never touches the
 * network.
 */
package com.fenlerix.nengxiaochongclient.ui.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.api.utils.DataEncryptInterceptor;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import backendstub.Store;
import backendstub.Wire;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Choosing the country/region and the language on the login screen, a session the server no longer knows, and an answer it did not sign. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RegionAndSessionTest extends LoginTestBase {

    @Test
    public void aPickedRegionStoresItsServerBrokerAndContactsAndPrefixesThePhone() {
        // "1-5551234" is the account that area code 1 and the typed number 5551234 should reach.
        Store.User us = newUser("1-5551234", "secret1");
        LoginActivity login = openLogin();
        // iv_back holds the area code on this screen.
        TextView area = login.findViewById(R.id.iv_back);
        assertEquals("86", area.getText().toString());
        // Blanked so the assertion below shows that picking the region writes the server again.
        MMKVBase.getInstance().put("server", "");

        area.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = picker.findViewById(R.id.wheelView);
        // Item 2 is expected to be the United States with code 1, as the next assertion checks.
        wheel.setCurrentItem(2);
        assertEquals("1(United States)", wheel.getText().toString());
        picker.findViewById(R.id.confirm_button).performClick();

        assertEquals("1", area.getText().toString());
        assertEquals("1", MMKVBase.getInstance().getString("areaCode"));
        assertEquals("United States", MMKVBase.getInstance().getString("country"));
        assertEquals(server.baseUrl(), MMKVBase.getInstance().getString("server"));
        assertEquals(store.mqttHost, MMKVBase.getInstance().getString("mqttBroker"));
        assertEquals("400-000-0000", MMKVBase.getInstance().getString("customerServicePhone"));

        type(login, R.id.etPhoneEmail, "5551234");
        type(login, R.id.etPassword, "secret1");
        tap(login, R.id.ivAgreement);
        tap(login, R.id.btnLogin);
        TestWait.until(() -> !MMKVBase.getInstance().getString("token").isEmpty());
        synchronized (store) {
            assertEquals(Integer.valueOf(us.id), store.tokens.get(MMKVBase.getInstance().getString("token")));
        }
    }

    @Test
    public void aRequestAnswered401ClearsTheSessionAndOpensLogin() {
        Store.User me = newUser(ACCOUNT, "secret1");
        MMKVBase.getInstance().put("isFirstStart", true);
        MMKVBase.getInstance().put("userId", String.valueOf(me.id));
        // This token is not in the store, so MainActivity's first signed-in request is answered
        // 401.
        MMKVBase.getInstance().put("token", "a-token-the-server-dropped");
        StartActivity start = open(StartActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A stored userId makes StartActivity go to the main screen.
        MainActivity main = open(MainActivity.class, next(start));

        // Waits for requests so the 401 handling has run before the checks.
        TestWait.settled();
        Intent toLogin = next(main);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("", MMKVBase.getInstance().getString("token"));
        assertEquals("", MMKVBase.getInstance().getString("userId"));
        // The 401 handling finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void choosingEnglishOnTheLoginScreenRestartsTheAppWithLoginAndMainScreensInEnglish() {
        newUser(ACCOUNT, "secret1");
        LoginActivity login = openLogin();
        TextView language = login.findViewById(R.id.tv_right);
        assertEquals("中文", language.getText().toString());
        assertEquals("登录", ((TextView) login.findViewById(R.id.tv_login_type)).getText().toString());

        language.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = picker.findViewById(R.id.wheelView);
        // Item 1 is English.
        wheel.setCurrentItem(1);
        picker.findViewById(R.id.confirm_button).performClick();
        // Runs the looper 200 ms ahead so the delayed restart is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent restart = next(login);
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());

        StartActivity start = open(StartActivity.class, restart);
        // No user is stored yet, so after its 500 ms routing the restarted StartActivity opens
        // login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        LoginActivity english = open(LoginActivity.class, next(start));
        assertEquals("English", ((TextView) english.findViewById(R.id.tv_right)).getText().toString());
        assertEquals("Log in", ((TextView) english.findViewById(R.id.tv_login_type)).getText().toString());
        assertEquals("Log in with phone number or email", ((TextView) english.findViewById(R.id.tvLoginTip)).getText().toString());
        assertEquals("Enter password", ((TextView) english.findViewById(R.id.etPassword)).getHint().toString());

        type(english, R.id.etPhoneEmail, PHONE);
        type(english, R.id.etPassword, "secret1");
        tap(english, R.id.ivAgreement);
        tap(english, R.id.btnLogin);
        TestWait.until(() -> !MMKVBase.getInstance().getString("token").isEmpty());
        MainActivity main = open(MainActivity.class, next(english));
        ViewGroup tabs = main.findViewById(R.id.tabLayout);
        // The bottom tabs' titles are read from the tabLayout's children in order.
        assertEquals("Home", ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_tab_title)).getText().toString());
        assertEquals("Charge", ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_tab_title)).getText().toString());
        assertEquals("Me", ((TextView) tabs.getChildAt(2).findViewById(R.id.tv_tab_title)).getText().toString());
        assertEquals("Add device", ((TextView) main.findViewById(R.id.tvAddDevice)).getText().toString());
    }

    @Test
    public void anAnswerWhoseSignatureDoesNotMatchItsContentIsRefused() {
        // The data is encrypted with Wire.encrypt, but sig is a fixed value not computed from the
        // content.
        String forged = "{\"ret\":20000,\"msg\":\"ok\",\"data\":\"" + Wire.encrypt("{\"id\":1}") + "\",\"sig\":\"0123\"}";
        // The second interceptor returns the canned response without calling proceed, so nothing
        // reaches the network and DataEncryptInterceptor sees the forged body on its way back.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new DataEncryptInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(MediaType.parse("application/json"), forged)).build())
                .build();
        Request request = new Request.Builder().url(server.baseUrl() + "/api/v1/users/1").build();
        // The refusal surfaces from execute as an IOException.
        assertThrows(IOException.class, () -> client.newCall(request).execute());
    }
}
