/*
 * Tests setting up a simulated charger's WiFi over BLE with networks that the phone's WifiManager
 * reports. It grants the WiFi permissions, plants two scan results and opens the WiFi screen from
 * the more menu. It then checks that rows are ordered by signal, that an empty name is refused
 * without touching the charger, and that a valid entry writes the SSID and password to the charger
 * and marks only that row as connected. network builds each scan result, and configure drives one
 * row's dialog.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ui.activity.WIFISetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import simcharger.SimCharger;

/** D6: the charger's WiFi set up over BLE, with a network the phone scanned. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WifiSetupTest extends DeviceTestBase {

    /**
     * Fills the public ScanResult fields. Frequency and capabilities are the same for every
     * network, so only the name, BSSID and level tell them apart.
     */
    private static ScanResult network(String ssid, String bssid, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = level;
        result.frequency = 2437;
        result.capabilities = "[WPA2-PSK-CCMP][ESS]";
        return result;
    }

    /** Taps the list's row, types name (when given) and password into the dialog and confirms. */
    private static void configure(ViewGroup list, int row, String name, String password) {
        list.getChildAt(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With a null name the name field keeps whatever the dialog already holds, so the SSID
        // comes from the tapped row. An empty string overwrites it, which triggers the refusal.
        if (name != null) ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        ((EditText) dialog.findViewById(R.id.etPassword)).setText(password);
        dialog.findViewById(R.id.btnConfirm).performClick();
        // The result of the confirm reaches the charger and the toast only after the main looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setsUpTheChargersWifi() {
        SimCharger charger = chargerBound("wsAc7", "WS2000001", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE);
        // Neighbour at -70 is listed before Home at -40, so the order asserted below comes from
        // sorting by level and not from input order.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setScanResults(new ArrayList<>(
                List.of(network("Neighbour", "00:11:22:33:44:02", -70), network("Home", "00:11:22:33:44:01", -40))));

        WIFISetupActivity screen = fromMoreMenu(1, charger, R.id.sovWIFIConfig, WIFISetupActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        assertEquals("Home", text(list.getChildAt(0), R.id.tvWifiName)); // the stronger first

        // After sorting, row 1 is Neighbour. Clearing its name must give the name toast and leave
        // the charger's SSID null.
        configure(list, 1, "", "secret");
        assertEquals("请输入WIFI名字", ShadowToast.getTextOfLatestToast());
        assertNull(charger.wifiSsid);

        configure(list, 1, null, "pass1234");
        assertEquals("Neighbour", charger.wifiSsid);
        assertEquals("pass1234", charger.wifiPassword);
        assertEquals("WIFI配网成功", ShadowToast.getTextOfLatestToast());
        // Only the configured row, index 1, reads as connected; row 0 keeps the connect label.
        assertEquals("已连接", text(list.getChildAt(1), R.id.tvWificonn));
        assertEquals("连接", text(list.getChildAt(0), R.id.tvWificonn));
    }
}
