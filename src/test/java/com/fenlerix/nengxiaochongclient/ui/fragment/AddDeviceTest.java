/*
 * Follows a charger from scan to binding. A charger placed in BLE range is listed on the
 * add-device screen, and its connect button starts the binding screen. Once that screen finishes,
 * the store must hold the device under the chosen station. The main screen's add button, the scan
 * list and the binding screen are checked in that order, each opened from the intent the previous
 * screen started.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.home.AddDeviceActivity;
import com.fenlerix.nengxiaochongclient.ui.home.AddDeviceNextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backendstub.Store;

/** D1, D2: finding a charger nearby over BLE and binding it to the current station. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AddDeviceTest extends DeviceTestBase {

    @Test
    public void findsAChargerNearbyAndBindsIt() {
        int station = createStation("家");
        // The address and name given here are what the list shows, and the product key is what the
        // stored device must carry.
        chargerInRange("AA:BB:CC:00:00:07", "wsAc7", "WS2000007", 1);
        MainActivity main = openMain();
        main.findViewById(R.id.tvAddDevice).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), add.getComponent().getClassName());

        AddDeviceActivity scan = open(AddDeviceActivity.class, add);
        ViewGroup list = scan.findViewById(R.id.recyclerView);
        // Scanning runs in the background, so the test waits until exactly one charger is listed.
        TestWait.until(() -> list.getChildCount() == 1);
        assertEquals("WS2000007", text(list.getChildAt(0), R.id.tv_device_name));
        assertEquals("AA:BB:CC:00:00:07", text(list.getChildAt(0), R.id.tv_device_add));

        list.getChildAt(0).findViewById(R.id.tvBleConn).performClick();
        Intent next = shadowOf(scan).getNextStartedActivity();
        AddDeviceNextActivity bind = open(AddDeviceNextActivity.class, next);
        // Robolectric's paused main looper does not run delayed work on its own. Advancing it by
        // one second lets the delayed connection run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // it connects a second later
        TestWait.until(bind::isFinishing);

        Store.Device device = store.devices.values().stream().filter(d -> d.name.equals("WS2000007")).findFirst().orElseThrow();
        assertEquals(station, (int) device.stationID);
        assertEquals("wsAc7", device.productKey);
        // The address is stored in lower case although the charger advertised it in upper case, so
        // binding changes its case.
        assertEquals("aa:bb:cc:00:00:07", device.btMac);
        // Binding finishes the scan screen as well, not only the binding screen.
        assertTrue(scan.isFinishing());
    }
}
