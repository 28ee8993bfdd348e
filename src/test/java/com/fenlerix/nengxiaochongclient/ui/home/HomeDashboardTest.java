package com.fenlerix.nengxiaochongclient.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** C1: the home tab lists the current station's devices, a card per plug. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HomeDashboardTest extends HomeTestBase {

    @Test
    public void showsACardPerPlugAndReloadsOnPull() {
        int home = createStation("家");
        bindDevice(home, "wsDc2", "WS1000001");
        bindDevice(home, "wsAc7", "WS2000002");

        MainActivity main = openMain();
        ViewGroup list = cards(main, 3);
        assertEquals("家", text(main, R.id.tv_me_station));
        assertEquals("3个设备", text(main, R.id.tvDeviceCount));
        // the DC charger's two plugs, each its own card with its plug; the AC charger's one card
        assertEquals("wsDc2", text(list.getChildAt(0), R.id.tv_product));
        assertEquals("wsDc2", text(list.getChildAt(1), R.id.tv_product));
        assertNotEquals(text(list.getChildAt(0), R.id.plugAliasName), text(list.getChildAt(1), R.id.plugAliasName));
        assertEquals("wsAc7", text(list.getChildAt(2), R.id.tv_product));
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.llAliasContent).getVisibility());
        assertTrue(MMKVBase.getInstance().getString("OfflineDevice").contains("WS2000002"));

        bindDevice(home, "wsAc7", "WS2000003");
        drag(main.findViewById(R.id.refreshLayout), 400);
        cards(main, 4);
        assertEquals("4个设备", text(main, R.id.tvDeviceCount));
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
