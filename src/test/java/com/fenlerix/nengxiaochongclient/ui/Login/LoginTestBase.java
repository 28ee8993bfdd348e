/*
 * Gives the login tests a fresh stub server and a way to open screens. Before each test
 * startServer starts a BackendServer on a free port and points both the api.host property and the
 * MMKV "server" entry at it. After the test, stopServer destroys every activity opened through
 * open, clears the WeChat sign-in code and the property, and stops the server. The store is shared
 * with the server's threads, so each helper reads or writes it inside synchronized (store).
 */
package com.fenlerix.nengxiaochongclient.ui.Login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.StartActivity;
import com.fenlerix.nengxiaochongclient.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backendstub.BackendServer;
import backendstub.Store;

/** The server replacement, and the login screen opened the way StartActivity opens it. */
public abstract class LoginTestBase {
    /**
     * ACCOUNT is the phone with area code 86 and a dash, the form the store keys phone users and
     * codes by: "86-13800000001".
     */
    protected static final String PHONE = "13800000001", ACCOUNT = "86-" + PHONE;
    protected BackendServer server;
    protected Store store;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        // Port 0 lets the server pick a free port; baseUrl reports the one it chose.
        server = BackendServer.start(0);
        store = server.store();
        System.setProperty("api.host", server.baseUrl());
        MMKVBase.getInstance().put("server", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Each opened activity is paused, stopped and destroyed in that order so none carries into
        // the next test.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        WXAPIFactory.signInCode = null;
        System.clearProperty("api.host");
        server.stop();
    }

    protected Store.User newUser(String account, String password) {
        // Locked because the server's threads read users while the test writes them.
        synchronized (store) {
            Store.User u = new Store.User();
            u.id = store.nextId("user");
            u.phone = account;
            u.name = "user" + u.id;
            u.password = password;
            store.users.put(u.id, u);
            return u;
        }
    }

    /** A fresh start past the agreement with no user stored: StartActivity routes to login. */
    protected LoginActivity openLogin() {
        // With this flag and no stored user, StartActivity starts LoginActivity, which the
        // assertion below checks.
        MMKVBase.getInstance().put("isFirstStart", true);
        StartActivity start = open(StartActivity.class, null);
        // Runs the main looper 500 ms ahead so StartActivity's delayed routing takes place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = open(LoginActivity.class, intent);
        // The area list fills from the server in the background; tests that touch the area or log
        // in rely on it being loaded.
        TestWait.until(() -> !login.areaList.isEmpty());
        return login;
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent means Robolectric's default launch intent.
        ActivityController<T> c = (intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent)).setup();
        opened.add(c);
        return c.get();
    }

    /** The screen the activity started next (its class name), null if none. */
    protected static Intent next(Activity activity) {
        // Each call takes the intent off the queue, so a second call returns the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String nextName(Activity activity) {
        Intent next = next(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Waits for the requests to settle and returns the latest toast. */
    protected static String toast() {
        // Waits for pending requests to finish so the toast reflects the latest answer.
        TestWait.settled();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The code the server sent to the account, once it has sent one. */
    protected String issuedCode(String account) {
        // The code is sent in the background; polling holds the lock for each check.
        TestWait.until(() -> {
            synchronized (store) {
                return store.codes.containsKey(account);
            }
        });
        synchronized (store) {
            return store.codes.get(account);
        }
    }

    /** WeChat answers the sign-in request the app just sent: the entry screen it opens runs. */
    protected void weChatAnswers() {
        // The app-level shadow must show WXEntryActivity as the next screen started.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        open(WXEntryActivity.class, answer);
    }
}
