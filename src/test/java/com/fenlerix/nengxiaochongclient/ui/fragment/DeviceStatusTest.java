/*
 * Checks what the device tab shows for a charger's state, which can come from two sources. With a
 * simulated BLE charger, the test sets plug fields and calls report, which publishes them and
 * idles the main looper, so the assertions can follow at once. With a device that exists only on
 * the backend stub, the test sets Store fields and waits for the MQTT report to reach the panel.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;

import com.fenlerix.nengxiaochongclient.TestWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backendstub.Store;
import simcharger.SimCharger;

/** E1: the device tab shows the selected charger's state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DeviceStatusTest extends DeviceTestBase {

    @Test
    public void showsWhatTheChargerReportsOverBle() {
        SimCharger charger = chargerBound("wsAc7", "WS2000001", 1);
        SimCharger.Plug plug = charger.plug(1);
        plug.pluggedIn = true;
        // As the assertion below reads it, 2305 shows as 230.5V.
        plug.voltage = 2305;
        MainActivity main = openMain();
        View panel = openCard(main, 1, 0).getView().findViewById(R.id.acRechargeView);
        report(charger);

        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("WS2000001", text(main, R.id.tvDeviceName));
        assertEquals("已插枪", text(panel, R.id.tvState));
        assertEquals("230.5V", text(panel.findViewById(R.id.voltageItem), R.id.tvValue));

        // workState 4 must turn the state text to charging and the start control's title to ending
        // the charge.
        plug.workState = 4;
        // As the assertions below read them, 161 shows as 16.1A and 2500 Wh shows as 2.5度.
        plug.current = 161;
        plug.chargedWh = 2500;
        report(charger);
        assertEquals("充电中", text(panel, R.id.tvState));
        assertEquals("16.1A", text(panel.findViewById(R.id.currentItem), R.id.tvValue));
        assertEquals("2.5度", text(panel.findViewById(R.id.amountItem), R.id.tvValue));
        assertEquals("结束充电", text(panel.findViewById(R.id.sovStart), R.id.tvTitle));
    }

    @Test
    public void showsWhatTheServerReportsOverMqtt() {
        int id = bindDevice(createStation("家"), "wsAc7", "WS2000001");
        Store.Device device = store.devices.get(id);
        device.carPlugged = true;
        // The Store holds the voltage as a double, and 231.5 appears unchanged as 231.5V.
        device.voltage = 231.5;
        MainActivity main = openMain();
        View panel = openCard(main, 1, 0).getView().findViewById(R.id.acRechargeView);

        // The server's report comes over MQTT rather than through a report call that idles the
        // looper, so the test waits for the text.
        TestWait.until(() -> "231.5V".equals(text(panel.findViewById(R.id.voltageItem), R.id.tvValue)));
        assertEquals("已插枪", text(panel, R.id.tvState));
    }

    @Test
    public void showsADcChargersCurrentAndPowerOverMqtt() {
        int id = bindDevice(createStation("家"), "wsDc2", "WS1000001");
        store.devices.get(id).carPlugged = true;
        View panel = openCard(openMain(), 2, 0).getView().findViewById(R.id.rechargeView);
        // The DC panel's state text is tv_state, not tvState as on AC panels.
        TestWait.until(() -> "已插枪".equals(text(panel, R.id.tv_state)));
        // Before a charge starts, the current shows 0.0A.
        assertEquals("0.0A", text(panel.findViewById(R.id.currentItem), R.id.tvValue));

        panel.findViewById(R.id.sovStart).performClick();
        TestWait.until(() -> "充电中".equals(text(panel, R.id.tv_state)));
        // The current and power come in reports after the charge has started, so the state wait
        // alone is not enough and the current is awaited as well.
        TestWait.until(() -> "90.9A".equals(text(panel.findViewById(R.id.currentItem), R.id.tvValue)));
        assertEquals("20.0kW", text(panel.findViewById(R.id.powerItem), R.id.tvValue));
    }
}
