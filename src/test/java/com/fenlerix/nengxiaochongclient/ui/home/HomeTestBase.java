package com.fenlerix.nengxiaochongclient.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvevik.quickstart.utils.JSONUtil;
import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.bean.ReqCreateStationBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.StartActivity;
import com.fenlerix.nengxiaochongclient.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntSupplier;

import backendstub.BackendServer;
import backendstub.Store;

/**
 * A logged-in user (made in the server's store) whose stations and devices come from the app's
 * own requests, and the main screen opened the way StartActivity opens it.
 */
public abstract class HomeTestBase {
    protected BackendServer server;
    protected Store store;
    protected Store.User me;
    /** Another user, made on first use by asNeighbour. */
    protected Store.User neighbour;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        server = BackendServer.start(0);
        store = server.store();
        MMKVBase.getInstance().put("server", server.baseUrl());
        me = newUser("86-13800000001");
        logInAs(me);
    }

    @After
    public void stopServer() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        server.stop();
    }

    protected Store.User newUser(String phone) {
        synchronized (store) {
            return addUser(phone);
        }
    }

    private Store.User addUser(String phone) {
        Store.User u = new Store.User();
        u.id = store.nextId("user");
        u.phone = phone;
        u.name = "user" + u.id;
        u.password = "secret1";
        store.users.put(u.id, u);
        return u;
    }

    /** Stores the user's id and a fresh token, as a login does. */
    protected void logInAs(Store.User u) {
        String token = store.newToken();
        synchronized (store) {
            store.tokens.put(token, u.id);
        }
        MMKVBase.getInstance().put("userId", String.valueOf(u.id));
        MMKVBase.getInstance().put("token", token);
    }

    /** Runs the app's requests in work as the neighbour, then logs me in again. */
    protected int asNeighbour(IntSupplier work) {
        if (neighbour == null) neighbour = newUser("86-13800000002");
        logInAs(neighbour);
        try {
            return work.getAsInt();
        } finally {
            logInAs(me);
        }
    }

    protected void shareStationWithMe(int stationId) {
        synchronized (store) {
            store.stations.get(stationId).users.add(me.id);
        }
    }

    protected void shareDeviceWithMe(int deviceId) {
        synchronized (store) {
            store.devices.get(deviceId).users.add(me.id);
        }
    }

    /** A station of the logged-in user, made with the app's own create request. */
    protected int createStation(String name) {
        RequestBean<ReqCreateStationBean> bean = new RequestBean.Builder<ReqCreateStationBean>()
                .setData(new ReqCreateStationBean(name, "", "")).build();
        return Integer.parseInt(Api.getDefault(1).createStation(JSONUtil.beanToMap(bean)).blockingFirst().getData().getId());
    }

    /** Binds a device to the station with the app's own request; returns its id. */
    protected int bindDevice(int stationId, String productKey, String deviceName) {
        Map<String, Object> map = new HashMap<>();
        map.put("productKey", productKey);
        map.put("deviceName", deviceName);
        map.put("btMac", "aa:bb:cc:00:00:" + deviceName.substring(deviceName.length() - 2));
        Api.getDefault(1).addDeviceToStation(String.valueOf(stationId), "0", map).blockingFirst();
        for (Store.Device d : store.devices.values()) if (d.name.equals(deviceName)) return d.id;
        throw new AssertionError("not bound: " + deviceName);
    }

    /** A share code for a station or device of another user, as its share screen would get. */
    protected String shareCode(String kind, int targetId, Store.User issuer) {
        Store.Share share = new Store.Share();
        share.kind = kind;
        share.targetId = targetId;
        share.issuer = issuer.id;
        synchronized (store) {
            String code = String.valueOf(100000 + store.shareCodes.size());
            store.shareCodes.put(code, share);
            return code;
        }
    }

    /** StartActivity for a returning user, then the screen it opens, once its first loads are done. */
    protected MainActivity openMain() {
        MMKVBase.getInstance().put("isFirstStart", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return openMain(shadowOf(start).getNextStartedActivity());
    }

    protected MainActivity openMain(Intent intent) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(main);
        // the first loads run twice (pull-down on start, and again once the user is fetched)
        TestWait.settled();
        return main.get();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The Me tab's page of the main screen, picked as a user picks it. */
    protected static View meTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        TestWait.until(() -> main.getSupportFragmentManager().findFragmentByTag("f2") != null);
        return main.getSupportFragmentManager().findFragmentByTag("f2").getView();
    }

    protected static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /** The card views of the home list once n of them show. */
    protected static ViewGroup cards(MainActivity main, int n) {
        ViewGroup list = main.findViewById(R.id.device_recyclerView);
        TestWait.until(() -> list.getChildCount() == n);
        return list;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Opens the home station menu and picks the entry with the name. */
    protected static void pickStation(MainActivity main, String name) {
        main.findViewById(R.id.cl_me_station).performClick();
        ViewGroup entries = popup().findViewById(R.id.recyclerViewStation);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (name.equals(text(entries.getChildAt(i), R.id.tv_name))) {
                entries.getChildAt(i).performClick();
                TestWait.until(() -> name.equals(text(main, R.id.tv_me_station)));
                return;
            }
        }
        throw new AssertionError("no station " + name);
    }

    protected static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** The latest shown dialog with buttons (request loading dialogs are passed over). */
    protected static Dialog dialog() {
        return dialogWith(R.id.confirm_button);
    }

    protected static Dialog dialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(viewId) != null) return shown.get(i);
        }
        return null;
    }

    /** Types into the latest dialog's input and taps its confirm button. */
    protected static void confirm(String input) {
        Dialog d = dialog();
        if (input != null) ((EditText) d.findViewById(R.id.input_edit)).setText(input);
        d.findViewById(R.id.confirm_button).performClick();
    }

    /** A finger dragged over a refresh layout: down then up dy pixels lower (negative: higher). */
    protected static void drag(View view, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 300 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }
}
