/*
 * Covers tap and long-press actions on home device cards. Each test seeds stations and devices
 * with the app's own requests through HomeTestBase, then checks both the screen and the stub
 * store. Tapping a card stores the chosen device and plug in MMKV and moves the main pager to the
 * charge tab. The long-press popup renames, moves or removes a device. In a station shared with
 * the user the long press is refused with a toast, and in the shared-devices entry only removal of
 * the share is offered.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.contrarywind.view.WheelView;
import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.widget.TabLayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backendstub.Store;

/** C3, C8, C9, C10: acting on a device card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HomeDeviceActionsTest extends HomeTestBase {

    @Test
    public void tappingACardOpensThatPlugOnTheChargeTab() {
        int home = createStation("家");
        // A DC charger shows one card per plug, so card index 1 is its second plug.
        int dc = bindDevice(home, "wsDc2", "WS1000001");
        // Bluetooth and location permissions are granted so that the tap does not stop at the
        // permission dialog that the dashboard test cancels.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        MainActivity main = openMain();
        cards(main, 2).getChildAt(1).performClick();

        MMKVBase mmkv = MMKVBase.getInstance();
        assertEquals(dc + "", mmkv.getString("deviceId"));
        assertEquals("WS1000001", mmkv.getString("name"));
        assertEquals("wsDc2", mmkv.getString("nameCharge"));
        // Card index 1 gives plugNo 1, so the stored plug number counts from zero like the cards.
        assertEquals(1, mmkv.getInt("plugNo"));
        // bindDevice registered the MAC in lower case from the name's last two digits, and the
        // upper-case form is expected here.
        assertEquals("AA:BB:CC:00:00:01", mmkv.getString("macAddress"));
        // Index 1 of both the pager and the tab bar is the charge tab, and both must move
        // together.
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(1, ((CommonTabLayout) main.findViewById(R.id.tabLayout)).getCurrentTab());
    }

    @Test
    public void renamesADevice() {
        int device = bindDevice(createStation("家"), "wsAc7", "WS2000001");
        MainActivity main = openMain();
        // The long press opens the device popup, and popup reads the latest PopupWindow's content.
        cards(main, 1).getChildAt(0).performLongClick();
        popup().findViewById(R.id.llChangeDeviceAlias).performClick();
        // confirm types the alias into the latest dialog that has a confirm button, then taps that
        // button.
        confirm("车库充电桩");

        ViewGroup list = main.findViewById(R.id.device_recyclerView);
        // The rename goes through the server, so the test polls until the card's product label
        // shows the alias.
        TestWait.until(() -> "车库充电桩".equals(text(list.getChildAt(0), R.id.tv_product)));
        assertEquals("车库充电桩", store.devices.get(device).alias);
    }

    @Test
    public void movesADeviceToAnotherOwnStation() {
        int home = createStation("家");
        int office = createStation("公司");
        int device = bindDevice(home, "wsAc7", "WS2000001");
        MainActivity main = openMain();
        cards(main, 1).getChildAt(0).performLongClick();
        popup().findViewById(R.id.llChangeDeviceStation).performClick();

        Dialog picker = dialog();
        ((WheelView) picker.findViewById(R.id.wheelView)).setCurrentItem(1);
        assertEquals("公司", ((WheelView) picker.findViewById(R.id.wheelView)).getText().toString());
        picker.findViewById(R.id.confirm_button).performClick();

        // Moving the device also switches the header to the target station, where the one card
        // shows.
        TestWait.until(() -> "公司".equals(text(main, R.id.tv_me_station)));
        cards(main, 1);
        assertEquals(Integer.valueOf(office), store.devices.get(device).stationID);
    }

    @Test
    public void inStationsSharedWithMeOnlyAShareCanBeRemoved() {
        // The station and the device are created with the neighbour's token, then shared with me
        // directly in the store.
        int station = asNeighbour(() -> createStation("邻居家"));
        int device = asNeighbour(() -> bindDevice(station, "wsAc7", "WS2000001"));
        shareStationWithMe(station);
        shareDeviceWithMe(device);
        MainActivity main = openMain();
        // the neighbour's station: not mine to change
        cards(main, 1).getChildAt(0).performLongClick();
        // In the neighbour's station the long press only shows a toast.
        assertTrue(ShadowToast.showedToast("当前场站不支持该功能"));

        pickStation(main, "我接受的共享设备");
        cards(main, 1).getChildAt(0).performLongClick();
        View menu = popup();
        // For a shared device the rename and move entries are hidden, leaving delete.
        assertEquals(View.GONE, menu.findViewById(R.id.llChangeDeviceAlias).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.llChangeDeviceStation).getVisibility());
        menu.findViewById(R.id.llDeleteDevice).performClick();
        // A null input taps confirm without typing anything into the dialog.
        confirm(null);

        // Removing a shared device only drops me from its users; the device stays in the
        // neighbour's station.
        TestWait.until(() -> !store.devices.get(device).users.contains(me.id));
        assertEquals(Integer.valueOf(station), store.devices.get(device).stationID);
    }

    @Test
    public void removesADeviceFromTheStation() {
        int device = bindDevice(createStation("家"), "wsAc7", "WS2000001");
        MainActivity main = openMain();
        cards(main, 1).getChildAt(0).performLongClick();
        popup().findViewById(R.id.llDeleteDevice).performClick();
        // The delete prompt quotes the device name in its message.
        assertEquals("确认删除设备“WS2000001”？", text(dialog().getWindow().getDecorView(), R.id.message_text));
        confirm(null);

        // With no cards left the add-device entry shows, and the device stays in the store with a
        // null station.
        cards(main, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.llAddDevice).getVisibility());
        Store.Device d = store.devices.get(device);
        assertNull(d.stationID);
    }
}
