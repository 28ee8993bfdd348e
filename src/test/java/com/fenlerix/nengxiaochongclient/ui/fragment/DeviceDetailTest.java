/*
 * Checks the device tab's "more" screen and the debug log page it links to. The first test binds a
 * device with an alias through the backend stub, opens the more screen and checks which rows the
 * product offers. It also checks which screens those rows start, read from the intents Robolectric
 * records. The second test puts a simulated charger in range, opens the log page and steps the
 * main looper one task at a time, so it can see each log frame replace the list.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.DeviceDetailActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.LogsActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import simcharger.SimCharger;

/** E22: the device tab's "more" menu; O1: its debug page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DeviceDetailTest extends DeviceTestBase {

    @Test
    public void listsWhatTheDeviceOffersAndOpensIt() {
        int id = bindDevice(createStation("家"), "wsAc7", "WS2000001");
        synchronized (store) {
            // The alias is set under the store's monitor before the main screen opens, so the
            // tab's first load already carries it.
            store.devices.get(id).alias = "车库";
        }
        MainActivity main = openMain();
        openCard(main, 1, 0).getView().findViewById(R.id.ivMore).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), more.getComponent().getClassName());

        DeviceDetailActivity detail = open(DeviceDetailActivity.class, more);
        // The name row shows the alias and the device-name row shows the device name, so the two
        // values differ on purpose.
        TestWait.until(() -> "车库".equals(text(detail, R.id.tvName)));
        assertEquals("WS2000001", text(detail, R.id.tvDeviceName));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.sovWIFIConfig).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.sovNfcBind).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.sovVinBind).getVisibility());

        detail.findViewById(R.id.sovDebug).performClick();
        // Each getNextStartedActivity call consumes the recorded intent, so every row is checked
        // right after its click.
        assertEquals(LogsActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.llDeviceInfo).performClick();
        Intent info = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.fenlerix.nengxiaochongclient.ui.DeviceInfoActivity", info.getComponent().getClassName());
        // The MAC reaches the info screen as an intent extra.
        assertEquals("AA:BB:CC:00:00:01", info.getStringExtra("btMac"));
    }

    @Test
    public void debugPageListsTheChargersLogFrames() {
        SimCharger charger = chargerBound("wsAc7", "WS2000001", 1);
        SimCharger.Plug plug = charger.plug(1);
        LogsActivity logs = fromMoreMenu(1, charger, R.id.sovDebug, LogsActivity.class);
        ViewGroup list = logs.findViewById(R.id.recyclerView);
        // Settling and then idling drains the work started by opening the page, so each runOneTask
        // below runs only a frame's delivery.
        TestWait.settled();
        shadowOf(Looper.getMainLooper()).idle();

        charger.log(plug); // 0x80 then 0x81; each frame the page shows replaces the one before
        // Running one task instead of idling stops between the two frames. Idling would run both
        // and leave only the second frame's rows to see.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(23, list.getChildCount());
        assertEquals("0x00000001", text(list.getChildAt(4), R.id.tvData)); // CP 12 V: no car
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The second frame's 6 rows replace the first frame's 23 rather than being added to them.
        assertEquals(6, list.getChildCount());
        assertEquals("0x00000898", text(list.getChildAt(2), R.id.tvData)); // 220.0 V
    }
}
