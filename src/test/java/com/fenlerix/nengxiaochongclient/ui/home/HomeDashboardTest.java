package com.fenlerix.nengxiaochongclient.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;

import java.net.ServerSocket;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backendstub.Store;

/** C1: the home tab lists the current station's devices, a card per plug, and the station's charge times. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HomeDashboardTest extends HomeTestBase {

    /** A finished charge of the device, started before the server's now, lasting length. */
    private void charged(int deviceId, Duration before, Duration length) {
        synchronized (store) {
            Store.Trade t = new Store.Trade();
            t.id = store.nextId("trade");
            t.deviceId = deviceId;
            t.userId = me.id;
            t.state = 4;
            t.startMillis = store.clock.millis() - before.toMillis();
            t.endMillis = t.startMillis + length.toMillis();
            t.startTime = store.time(t.startMillis);
            store.trades.put(t.id, t);
        }
    }

    @Test
    public void showsACardPerPlugAndReloadsOnPull() {
        int home = createStation("家");
        bindDevice(home, "wsDc2", "WS1000001");
        int ac = bindDevice(home, "wsAc7", "WS2000002");
        // noon on the server: a charge this morning and one yesterday
        store.clock = Clock.fixed(LocalDate.now().atTime(12, 0).toInstant(ZoneOffset.ofHours(8)), ZoneOffset.UTC);
        charged(ac, Duration.ofHours(2), Duration.ofMinutes(45));
        charged(ac, Duration.ofHours(26), Duration.ofMinutes(30));

        MainActivity main = openMain();
        ViewGroup list = cards(main, 3);
        assertEquals("家", text(main, R.id.tv_me_station));
        assertEquals("3个设备", text(main, R.id.tvDeviceCount));
        // the DC charger's two plugs, each its own card with its plug; the AC charger's one card
        assertEquals("wsDc2", text(list.getChildAt(0), R.id.tv_product));
        assertEquals("wsDc2", text(list.getChildAt(1), R.id.tv_product));
        assertEquals("01枪", text(list.getChildAt(0), R.id.plugAliasName));
        assertEquals("02枪", text(list.getChildAt(1), R.id.plugAliasName));
        assertEquals("wsAc7", text(list.getChildAt(2), R.id.tv_product));
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.llAliasContent).getVisibility());
        assertTrue(MMKVBase.getInstance().getString("OfflineDevice").contains("WS2000002"));
        // the station's charge time in all and today, in minutes
        TestWait.until(() -> "75".equals(text(main, R.id.tv_charge_time)));
        assertEquals("45", text(main, R.id.tv_daily_charge_time));

        bindDevice(home, "wsAc7", "WS2000003");
        drag(main.findViewById(R.id.refreshLayout), 400);
        cards(main, 4);
        assertEquals("4个设备", text(main, R.id.tvDeviceCount));

        // no Bluetooth permission: turned down on the pull, then on a card, the card still opens
        dialogWith(R.id.cancel_button).findViewById(R.id.cancel_button).performClick();
        MMKVBase.getInstance().put("deviceBean", "");
        cards(main, 4).getChildAt(2).performClick();
        dialogWith(R.id.cancel_button).findViewById(R.id.cancel_button).performClick();
        assertTrue(MMKVBase.getInstance().getString("deviceBean").contains("WS2000002"));
    }

    @Test
    public void withoutTheServerTheLastListShowsFromTheCache() throws Exception {
        bindDevice(createStation("家"), "wsAc7", "WS2000002");
        cards(openMain(), 1);

        // the next start finds no server
        try (ServerSocket gone = new ServerSocket(0)) {
            MMKVBase.getInstance().put("server", "http://127.0.0.1:" + gone.getLocalPort());
        }
        MainActivity main = openMain();
        ViewGroup list = cards(main, 1);
        assertEquals("离线缓存数据场站", text(main, R.id.tv_me_station));
        assertEquals("wsAc7", text(list.getChildAt(0), R.id.tv_product));
    }

    @Test
    public void allDevicesLoadMoreOnPullUp() {
        int home = createStation("家");
        for (int i = 10; i < 31; i++) bindDevice(home, "wsAc7", "WS20000" + i);
        // the user last chose the all-devices station
        MMKVBase.getInstance().put("stationId", "-3");

        MainActivity main = openMain();
        cards(main, 20);
        assertEquals("全部设备场站", text(main, R.id.tv_me_station));
        assertEquals("21个设备", text(main, R.id.tvDeviceCount));

        drag(main.findViewById(R.id.refreshLayout), -400);
        cards(main, 21);
    }
}
