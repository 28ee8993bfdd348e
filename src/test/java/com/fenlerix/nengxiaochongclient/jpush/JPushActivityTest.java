/*
 * Drives JPushActivity with intents built like the push service's and checks which screen each
 * notification type starts and what extras it carries. tapNotification runs the activity through
 * setup, requires it to finish at once, takes the first intent it started and destroys it, so each
 * call starts from nothing. The tests then open that intent as a real screen to check that the
 * order detail loads from the stub server, refuses another user's order, and reloads when a second
 * notification reaches the open screen.
 */
package com.fenlerix.nengxiaochongclient.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alvevik.quickstart.utils.AppManager;
import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.RechargeDetailsActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.StartActivity;
import com.fenlerix.nengxiaochongclient.ui.common.WebViewActivity;
import com.fenlerix.nengxiaochongclient.ui.records.RecordsTestBase;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backendstub.Store;

import cn.jpush.android.api.JPushInterface;

/** K2: a tapped notification, as the push service opens JPushActivity with its extras. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class JPushActivityTest extends RecordsTestBase {

    /** Opens the screen for the notification and closes it as it finishes; returns what it started. */
    private Intent tapNotification(String type, String... extras) {
        Intent push = new Intent().putExtra(NotificationType.NOTIFICATIONTYPE, type);
        // Extras come as key/value pairs: index i is the key and i + 1 its value, so an odd count
        // throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) push.putExtra(extras[i], extras[i + 1]);
        ActivityController<JPushActivity> c = Robolectric.buildActivity(JPushActivity.class, push).setup();
        // JPushActivity only forwards: it must call finish during setup, before anything is shown.
        assertTrue(c.get().isFinishing());
        // Only the first started intent is read; anything it started after that is ignored.
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        // Built with Robolectric directly rather than through open, so it is torn down here.
        c.pause().stop().destroy();
        return next;
    }

    @Test
    public void notificationsOpenTheirScreens() {
        int device = bindDevice(createStation("家"), "wsDc2", "WS1000001");
        // The chart assertions below depend on this 20-minute charge.
        Store.Trade trade = charge(device, 1, Duration.ofMinutes(20));
        // A non-zero badge, so the assertion after the tap shows that opening a notification
        // resets it to 0.
        JPushInterface.badgeNumber = 3;
        // the app is not open when the notification is tapped
        AppManager.getAppManager().finishAllActivity();

        // A finished charge goes straight to the order detail for the given tradeId.
        Intent order = tapNotification(NotificationType.CHARGE_COMPLETED, "tradeId", String.valueOf(trade.id));
        assertEquals(0, JPushInterface.badgeNumber);
        assertEquals(RechargeDetailsActivity.class.getName(), order.getComponent().getClassName());
        RechargeDetailsActivity detail = open(RechargeDetailsActivity.class, order);
        TestWait.until(() -> "02枪".equals(text(detail, R.id.tvPlugNameValue)));
        // a DC charger: voltage, current and SOC/power charts
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llDcChart).getVisibility());
        assertEquals(2, ((LineChart) detail.findViewById(R.id.voltageLineChart)).getLineData().getDataSetCount());
        assertEquals(21, ((LineChart) detail.findViewById(R.id.socLineChart)).getLineData().getDataSets().get(1).getValues().size());
        // nothing under it: back leads to the main screen
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // A terminated charge goes to the main screen, relabelled as CHARGE_STARTED and carrying
        // the device id, in a new task.
        Intent charging = tapNotification(NotificationType.CHARGE_TERMINATED, "deviceId", String.valueOf(device));
        assertEquals(MainActivity.class.getName(), charging.getComponent().getClassName());
        assertEquals(NotificationType.CHARGE_STARTED, charging.getStringExtra(NotificationType.NOTIFICATIONTYPE));
        assertEquals(String.valueOf(device), charging.getStringExtra("deviceId"));
        assertTrue((charging.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A web notification passes its url through to WebViewActivity.
        Intent web = tapNotification(NotificationType.WEBVIEW, "title", "活动", "url", "https://example.com/a");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/a", web.getStringExtra("url"));

        // A type the switch does not know falls back to the main screen.
        assertEquals(MainActivity.class.getName(), tapNotification("other").getComponent().getClassName());
        // With the stored userId blanked, the same kind of tap leads to StartActivity instead of
        // the order.
        MMKVBase.getInstance().put("userId", "");
        assertEquals(StartActivity.class.getName(), tapNotification(NotificationType.ORDER_PENDING, "tradeId", "1").getComponent().getClassName());
    }

    @Test
    public void anOrderOfSomeoneElseIsNotShown() {
        // asNeighbour makes the trade under another user; only its id leaves, so the notification
        // points at an order the signed-in user does not own.
        int theirs = asNeighbour(() -> charge(bindDevice(createStation("邻居"), "wsAc7", "WS2000009"), 0, Duration.ofMinutes(5)).id);
        RechargeDetailsActivity detail = open(RechargeDetailsActivity.class,
                tapNotification(NotificationType.ORDER_PENDING, "tradeId", String.valueOf(theirs)));
        TestWait.until(() -> "获取设备订单失败".equals(toast()));
        // After the failure toast the order id field stays empty.
        assertEquals("", text(detail, R.id.tvOrderIdValue));
    }

    @Test
    public void aSecondOrderNotificationShowsItsOrderOnTheOpenDetail() {
        int device = bindDevice(createStation("家"), "wsAc7", "WS2000001");
        Store.Trade first = charge(device, 0, Duration.ofMinutes(5));
        Store.Trade second = charge(device, 0, Duration.ofMinutes(10));
        // Built directly so its controller can later deliver a new intent to the same activity.
        ActivityController<RechargeDetailsActivity> detail = Robolectric.buildActivity(RechargeDetailsActivity.class,
                tapNotification(NotificationType.CHARGE_COMPLETED, "tradeId", String.valueOf(first.id))).setup();
        TestWait.until(() -> first.orderId.equals(text(detail.get(), R.id.tvOrderIdValue)));
        // The second notification goes to the open detail through onNewIntent, and the shown order
        // must switch to it.
        detail.newIntent(tapNotification(NotificationType.ORDER_PENDING, "tradeId", String.valueOf(second.id)));
        TestWait.until(() -> second.orderId.equals(text(detail.get(), R.id.tvOrderIdValue)));
        // Not registered through open, so it is torn down here.
        detail.pause().stop().destroy();
    }
}
