/*
 * Tests the owner's station details screen against the backend store. openDetails seeds one
 * station with two bound devices and one extra member, opens the screen by station id, and waits
 * until the name shows. Each test then works the screen, or a screen it starts, and waits for the
 * asynchronous result with TestWait. It then checks both what is shown and what the store now
 * holds.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** C6 and C7: a station's details, its members and its device list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MyStationDetailsActivityTest extends HomeTestBase {
    /**
     * Id of the station openDetails creates, kept so tests can look the station up in the store
     * after each change.
     */
    private int home;

    private MyStationDetailsActivity openDetails() {
        home = createStation("家");
        bindDevice(home, "wsAc7", "WS2000001");
        bindDevice(home, "wsDc2", "WS1000002");
        neighbour = newUser("86-13800000002");
        // Adds the neighbour as a member directly in the store, under the store's lock, instead of
        // through a share code.
        synchronized (store) {
            store.stations.get(home).users.add(neighbour.id);
        }
        // as StationManagerActivity opens it for an owned station
        MyStationDetailsActivity screen = open(MyStationDetailsActivity.class, new Intent().putExtra("stationId", home + ""));
        // The name appears only once the details have loaded, so returning earlier would let a
        // test act on an empty screen.
        TestWait.until(() -> "家".equals(text(screen, R.id.tvStationName)));
        return screen;
    }

    @Test
    public void renamesRemovesAMemberAndDeletesTheStation() {
        MyStationDetailsActivity screen = openDetails();
        // Two devices were bound in openDetails, hence the count of 2.
        assertEquals("2个设备", text(screen, R.id.tvDeviceCount));
        ViewGroup members = screen.findViewById(R.id.recyclerViewMember);
        // The list holds the owner and the neighbour, so it should reach two rows; it fills
        // asynchronously, hence the wait.
        TestWait.until(() -> members.getChildCount() == 2);
        // the owner first, who can't be removed
        assertEquals(View.GONE, members.getChildAt(0).findViewById(R.id.tv_delete).getVisibility());
        assertEquals(neighbour.name, text(members.getChildAt(1), R.id.tvName));

        screen.findViewById(R.id.llStationName).performClick();
        confirm("新家");
        TestWait.until(() -> "新家".equals(text(screen, R.id.tvStationName)));
        assertEquals("新家", store.stations.get(home).name);

        members.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        confirm(null);
        TestWait.until(() -> members.getChildCount() == 1);
        // Only the neighbour was ever added to users and the owner is not kept there, so removing
        // that member leaves the set empty.
        assertTrue(store.stations.get(home).users.isEmpty());

        screen.findViewById(R.id.btnDelete).performClick();
        confirm(null);
        // Deleting the station closes the screen and removes the station from the store.
        TestWait.until(screen::isFinishing);
        assertFalse(store.stations.containsKey(home));
    }

    @Test
    public void sharesTheStationAsAQrCode() {
        MyStationDetailsActivity details = openDetails();
        details.findViewById(R.id.clShare).performClick();
        // Robolectric records the started activity without creating it, so the recorded intent is
        // opened by hand and its extras reach the share screen.
        HomeShareStationActivity screen = open(HomeShareStationActivity.class, shadowOf(details).getNextStartedActivity());

        assertEquals("场站分享", text(screen, R.id.tvCodeType));
        ImageView code = screen.findViewById(R.id.ivCode);
        // The code image is set only after the share code comes back, so the wait ends once the
        // view has a drawable; exactly one share code must then exist, aimed at this station.
        TestWait.until(() -> code.getDrawable() != null);
        assertEquals(1, store.shareCodes.size());
        assertEquals(home, store.shareCodes.values().iterator().next().targetId);
    }

    @Test
    public void listsAndRemovesTheStationsDevices() {
        MyStationDetailsActivity details = openDetails();
        details.findViewById(R.id.llDeviceManage).performClick();
        DeviceListActivity screen = open(DeviceListActivity.class, shadowOf(details).getNextStartedActivity());

        ViewGroup rows = screen.findViewById(R.id.recyclerView);
        TestWait.until(() -> rows.getChildCount() == 2);
        // Rows follow binding order, not name order: WS2000001 was bound first and lists first,
        // although WS1000002 sorts lower.
        assertEquals("WS2000001", text(rows.getChildAt(0), R.id.tvDeviceName));
        assertEquals("WS1000002", text(rows.getChildAt(1), R.id.tvDeviceName));

        rows.getChildAt(0).findViewById(R.id.tvDelete).performClick();
        confirm(null);
        TestWait.until(() -> rows.getChildCount() == 1);
        assertEquals("WS1000002", text(rows.getChildAt(0), R.id.tvDeviceName));
        // Removing a device unbinds it rather than deleting it: the device stays in the store with
        // no station.
        assertTrue(store.devices.values().stream().anyMatch(d -> d.name.equals("WS2000001") && d.stationID == null));
    }
}
