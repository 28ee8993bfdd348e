/*
 * Checks three charging-mode switches. Plug-and-charge and senseless charging run on an AC charger
 * over BLE and set the plug's chargeMode. VIN charging runs on a DC charger through the server and
 * sets a config entry. switchOnOverBle holds the shared BLE steps and returns the plug, so each
 * BLE test checks only the resulting mode.
 */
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

    /** Turns a switch of an AC charger's tab on over BLE (with its confirmation); the plug's state. */
    private SimCharger.Plug switchOnOverBle(int rowId) {
        SimCharger charger = chargerBound("wsAc7", "WS2000001", 1);
        charger.plug(1).pluggedIn = true;
        View row = openCard(openMain(), 1, 0).getView().findViewById(R.id.acRechargeView).findViewById(rowId);
        // The charger reports its state after the card is open, so the tab knows the plug is in
        // before the switch is tapped.
        report(charger);
        tapSwitch(row);
        confirm(null);
        // Runs the queued main-looper work so the charger's reply is applied before the switch is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(on(row));
        return charger.plug(1);
    }

    private static boolean on(View row) {
        return ((CheckBox) row.findViewById(R.id.cbToggle)).isChecked();
    }

    @Test
    public void plugAndChargeOverBle() {
        assertEquals(4, switchOnOverBle(R.id.sovPlugCharge).chargeMode);
    }

    @Test
    public void senselessChargingOverBle() {
        assertEquals(5, switchOnOverBle(R.id.sovSeamless).chargeMode);
    }

    @Test
    public void vinChargingThroughTheServer() {
        int id = bindDevice(createStation("家"), "wsDc2", "WS1000001");
        // Marking the car as plugged in the store makes the panel show the plugged-in state, which
        // the test waits for before tapping.
        store.devices.get(id).carPlugged = true;
        View panel = openCard(openMain(), 2, 0).getView().findViewById(R.id.rechargeView);
        TestWait.until(() -> "已插枪".equals(text(panel, R.id.tv_state)));
        tapSwitch(panel.findViewById(R.id.sovVinCharge));
        confirm(null);
        TestWait.until(() -> on(panel.findViewById(R.id.sovVinCharge)));
        synchronized (store) {
            // Entry 26 under key "0" is the one checked for VIN charging, compared through Number
            // as in the other server tests.
            assertEquals(1, ((Number) store.devices.get(id).config.get("0").get(26)).intValue());
        }
    }
}
