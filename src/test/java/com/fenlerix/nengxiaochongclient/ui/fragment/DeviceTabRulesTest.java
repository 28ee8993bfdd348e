/*
 * Checks the guards the device tab applies before it acts. Each test sets one condition in the
 * simulated charger or the backend stub: no device chosen, car unplugged, device offline, or a
 * charger that refuses to start. It then performs a tap and checks the dialog, Robolectric's
 * latest toast or the charger's command list. The last test checks that the tab follows the device
 * chosen second.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import simcharger.SimCharger;

/** The rules the device tab's controls rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DeviceTabRulesTest extends DeviceTestBase {

    @Test
    public void withNoDeviceChosenTheTabSendsTheUserHome() {
        createStation("家");
        // The second child of the tab layout is the device tab.
        MainActivity main = openMain();
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        assertEquals("请先选择设备", text(dialog().getWindow().getDecorView(), R.id.message_text));
        confirm(null);
        // Confirming the dialog returns the view pager to its first page.
        assertEquals(0, ((ViewPager2) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void aChargeStartsOnlyWithTheCarPluggedIn() {
        SimCharger charger = chargerBound("wsAc7", "WS2000001", 1);
        View panel = openCard(openMain(), 1, 0).getView().findViewById(R.id.acRechargeView);
        // No plug field is set, so the report shows the car as unplugged.
        report(charger);
        assertEquals("未插枪", text(panel, R.id.tvState));
        panel.findViewById(R.id.sovStart).performClick();
        assertEquals("请先插枪", ShadowToast.getTextOfLatestToast());
        // Checking the charger's commands as well as the toast shows that the refusal happens in
        // the app, before anything reaches the charger.
        assertFalse(charger.commands().contains(0x02));
    }

    @Test
    public void anOfflineDeviceIsNotStartedThroughTheServer() {
        int id = bindDevice(createStation("家"), "wsAc7", "WS2000001");
        synchronized (store) {
            store.devices.get(id).status = 0;
        }
        View panel = openCard(openMain(), 1, 0).getView().findViewById(R.id.acRechargeView);
        // Settling lets the tab load the offline status before the tap.
        TestWait.settled();
        panel.findViewById(R.id.sovStart).performClick();
        assertEquals("网络连接失败请下拉刷新", ShadowToast.getTextOfLatestToast());
        // Settling again gives any request the tap might have sent time to reach the stub before
        // the trade store is checked.
        TestWait.settled();
        assertTrue(store.trades.isEmpty());
    }

    @Test
    public void aStartTheChargerRefusesEndsTheWait() {
        SimCharger charger = chargerBound("wsAc7", "WS2000001", 1);
        charger.plug(1).pluggedIn = true;
        charger.plug(1).workState = 3; // at fault: it refuses to start
        View panel = openCard(openMain(), 1, 0).getView().findViewById(R.id.acRechargeView);
        report(charger);
        panel.findViewById(R.id.sovStart).performClick();
        // Idling runs the exchange with the charger, and its answer is what raises the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前桩不在待机状态", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTabFollowsTheDeviceChosenLast() {
        int home = createStation("家");
        bindDevice(home, "wsAc7", "WS2000001");
        bindDevice(home, "wsAc7", "WS2000002");
        MainActivity main = openMain();
        View tab = openCard(main, 2, 0).getView();
        assertEquals("WS2000001", text(tab, R.id.tvDeviceName));
        // The back button returns to the home cards, so the second card can be tapped.
        tab.findViewById(R.id.ivChargeBack).performClick();
        openCard(main, 2, 1);
        // The same tab view, taken before the switch, now shows the second device.
        assertEquals("WS2000002", text(tab, R.id.tvDeviceName));
    }
}
