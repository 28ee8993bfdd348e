package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backendstub.Store;
import simcharger.SimCharger;

/** E8, E9, E10: plug-and-charge, senseless (pairing) and VIN charging switches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ChargeModesTest extends DeviceTestBase {

    private SimCharger.Plug acChargerInRange() {
        bindDevice(createStation("家"), "wsAc7", "WS2000001");
        SimCharger charger = chargerInRange("AA:BB:CC:00:00:01", "wsAc7", "WS2000001", 1);
        charger.plug(1).pluggedIn = true;
        return charger.plug(1);
    }

    private static boolean on(View row) {
        return ((CheckBox) row.findViewById(R.id.cbToggle)).isChecked();
    }

    @Test
    public void plugAndChargeOverBle() {
        SimCharger.Plug plug = acChargerInRange();
        View panel = openCard(openMain(), 1, 0).getView().findViewById(R.id.acRechargeView);
        report(SimCharger.at("AA:BB:CC:00:00:01"));
        tapSwitch(panel.findViewById(R.id.sovPlugCharge));
        confirm(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, plug.chargeMode);
        assertTrue(on(panel.findViewById(R.id.sovPlugCharge)));
    }

    @Test
    public void senselessChargingOverBle() {
        SimCharger.Plug plug = acChargerInRange();
        View panel = openCard(openMain(), 1, 0).getView().findViewById(R.id.acRechargeView);
        report(SimCharger.at("AA:BB:CC:00:00:01"));
        tapSwitch(panel.findViewById(R.id.sovSeamless));
        confirm(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, plug.chargeMode);
        assertTrue(on(panel.findViewById(R.id.sovSeamless)));
    }

    @Test
    public void vinChargingThroughTheServer() {
        int id = bindDevice(createStation("家"), "wsDc2", "WS1000001");
        store.devices.get(id).carPlugged = true;
        View panel = openCard(openMain(), 2, 0).getView().findViewById(R.id.rechargeView);
        TestWait.until(() -> "已插枪".equals(text(panel, R.id.tv_state)));
        tapSwitch(panel.findViewById(R.id.sovVinCharge));
        confirm(null);
        TestWait.until(() -> on(panel.findViewById(R.id.sovVinCharge)));
        synchronized (store) {
            assertEquals(1, ((Number) store.devices.get(id).config.get("1").get(26)).intValue());
        }
    }
}
