/*
 * Tests the home station menu and station creation against the stub server. The menu lists the
 * user's own stations together with the all-devices and shared-devices entries. Picking a station
 * reloads the cards and saves that station as the user's default on the server; picking the shared
 * entry saves station id -1 in MMKV. Creating a station through the plus menu must switch to it
 * and show a success dialog, refuse an empty name with a toast, and store at most twenty
 * characters of a longer name.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** C2 and C4: switching the current station, creating a station. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HomeStationsTest extends HomeTestBase {

    /**
     * Reads the name label of row i in the station popup.
     */
    private static String entry(ViewGroup stations, int i) {
        return text(stations.getChildAt(i), R.id.tv_name);
    }

    @Test
    public void switchesBetweenOwnSharedAndAllStations() {
        int home = createStation("家");
        int office = createStation("公司");
        bindDevice(home, "wsAc7", "WS2000001");
        bindDevice(office, "wsAc7", "WS2000002");
        bindDevice(office, "wsAc7", "WS2000003");
        // a neighbour shares one device with me
        int theirs = asNeighbour(() -> bindDevice(createStation("邻居"), "wsAc7", "WS2000004"));
        shareDeviceWithMe(theirs);

        MainActivity main = openMain();
        cards(main, 1);
        main.findViewById(R.id.cl_me_station).performClick();
        ViewGroup stations = popup().findViewById(R.id.recyclerViewStation);
        // Four rows: the two own stations, the all-devices entry and the shared entry, with
        // all-devices placed after the first station.
        assertEquals(4, stations.getChildCount());
        assertEquals("家", entry(stations, 0));
        assertEquals("全部设备场站", entry(stations, 1));
        assertEquals("公司", entry(stations, 2));
        assertEquals("我接受的共享设备", entry(stations, 3));

        // Row 2 is the office station, which has two bound devices, hence two cards.
        stations.getChildAt(2).performClick();
        cards(main, 2);
        assertEquals("公司", text(main, R.id.tv_me_station));
        // The default station is saved on the server from another thread, so the store's user is
        // polled.
        TestWait.until(() -> Integer.valueOf(office).equals(me.defStation));

        pickStation(main, "我接受的共享设备");
        ViewGroup shared = cards(main, 1);
        // The shared entry is saved as station id -1, and the one shared device's id becomes the
        // current device.
        assertEquals("-1", MMKVBase.getInstance().getString("stationId"));
        assertEquals(theirs + "", MMKVBase.getInstance().getString("deviceId"));
        assertEquals("wsAc7", text(shared.getChildAt(0), R.id.tv_product));
    }

    @Test
    public void createsAStationFromThePlusMenu() {
        createStation("家");
        MainActivity main = openMain();
        cards(main, 0);
        TestWait.until(() -> "家".equals(text(main, R.id.tv_me_station)));

        main.findViewById(R.id.ivAddStationOrDevice).performClick();
        popup().findViewById(R.id.llCreateStation).performClick();
        confirm("车库");

        TestWait.until(() -> "车库".equals(text(main, R.id.tv_me_station)));
        assertEquals("新场站已创建成功", text(dialog().getWindow().getDecorView(), R.id.message_text));
        assertTrue(store.stations.values().stream().anyMatch(s -> s.name.equals("车库") && s.ownerID == me.id));
    }

    @Test
    public void stationNameMustBeGivenAndIsCutAtTwentyCharacters() {
        MainActivity main = openMain();
        // With no stations the header falls back to the all-devices entry.
        TestWait.until(() -> "全部设备场站".equals(text(main, R.id.tv_me_station)));
        main.findViewById(R.id.ivAddStationOrDevice).performClick();
        popup().findViewById(R.id.llCreateStation).performClick();

        confirm("");
        // the dialog refuses an empty name with its placeholder as the toast
        assertTrue(ShadowToast.showedToast("请输入新建场站名字"));
        // After the refusal the dialog stays open, so the next confirm reuses it.
        assertTrue(dialog().isShowing());

        // The input is twenty-four characters long; the store must keep only the first twenty.
        confirm("一二三四五六七八九十一二三四五六七八九十多出的字");
        TestWait.until(() -> !store.stations.isEmpty());
        // This test created no other station, so the first stored station is the new one.
        assertEquals("一二三四五六七八九十一二三四五六七八九十", store.stations.values().iterator().next().name);
    }
}
