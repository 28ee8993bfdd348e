package com.fenlerix.nengxiaochongclient.ui.records;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alvevik.quickstart.utils.JSONUtil;
import com.example.base.utils.Utils;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.home.HomeTestBase;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.List;

import backendstub.Store;

/** Trades made with the app's own start/stop requests, the Me tab, and the pickers' dialogs. */
public abstract class RecordsTestBase extends HomeTestBase {
    protected MainActivity main;

    /** The server's clock stands at noon (UTC+8) of the phone's today, so days agree; charges move it on. */
    @Before
    public void fixClock() {
        store.clock = Clock.fixed(LocalDate.now().atTime(12, 0).toInstant(ZoneOffset.ofHours(8)), ZoneOffset.UTC);
    }

    /** The phone's clock starts again for each test, the time of the last tap (kept against fast taps) does not. */
    @Before
    public void forgetLastTap() throws ReflectiveOperationException {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
    }

    /** The Me tab's page of the main screen, picked as a user picks it. */
    protected View openMeTab() {
        main = openMain();
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        TestWait.until(() -> main.getSupportFragmentManager().findFragmentByTag("f2") != null);
        return main.getSupportFragmentManager().findFragmentByTag("f2").getView();
    }

    /** Starts a charge on the plug, lets the server's clock run on, stops it; returns the trade. */
    protected Store.Trade charge(int deviceId, int plug, Duration length) {
        HashMap<String, Object> start = new HashMap<>();
        start.put("plug", plug);
        start.put("strategy", 0);
        start.put("param", 0);
        Api.getDefault(1).startCharge(String.valueOf(deviceId), wrap(start)).blockingFirst();
        synchronized (store) {
            store.clock = Clock.offset(store.clock, length);
        }
        HashMap<String, Object> stop = new HashMap<>();
        stop.put("plug", plug);
        stop.put("reason", 1);
        Api.getDefault(1).stopCharge(String.valueOf(deviceId), wrap(stop)).blockingFirst();
        synchronized (store) {
            Store.Trade last = null;
            for (Store.Trade t : store.trades.values()) last = t;
            return last;
        }
    }

    private static HashMap<String, Object> wrap(HashMap<String, Object> data) {
        return JSONUtil.beanToMap(new RequestBean.Builder<>().setData(data).build());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the row with this text in the latest shown dialog (option pickers, sheets). */
    protected static void tapInDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!shown.get(i).isShowing()) continue;
            View found = withText(shown.get(i).getWindow().getDecorView(), text);
            if (found != null) {
                found.performClick();
                return;
            }
        }
        throw new AssertionError("no dialog row " + text);
    }

    /** The view under root that shows exactly this text, or null. */
    protected static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Picks the day in the date picker dialog that is showing and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        Dialog d = ShadowDialog.getLatestDialog();
        DatePicker picker = findPicker(d.getWindow().getDecorView());
        picker.updateDate(year, month - 1, day);
        d.findViewById(android.R.id.button1).performClick();
    }

    private static DatePicker findPicker(View v) {
        if (v instanceof DatePicker) return (DatePicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DatePicker f = findPicker(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }
}
