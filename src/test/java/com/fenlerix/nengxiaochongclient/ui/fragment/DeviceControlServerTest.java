/*
 * Drives the device tab's controls for chargers that are bound on the backend stub but have no
 * simulated BLE charger, so every action goes through the server. Each test calls open to bind a
 * device with a car plugged in and wait for the tab's first report. It then taps a control and
 * checks both the tab's text and what the stub's Store now holds. The config and trade helpers
 * read that Store under its monitor and depend on open having set the device field first.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import backendstub.Store;

/**
 * E2, E3, E4, E6, E7, E11 through the server (no charger in BLE range): the requests the controls
 * make, what the server then holds, and what the tab shows from its answers and MQTT reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DeviceControlServerTest extends DeviceTestBase {
    /**
     * Set by open and read by config and trade, so neither helper may run before open.
     */
    private Store.Device device;

    /** A device bound with a car plugged in, its tab opened and its report shown. */
    private View open(String productKey, String name, int plugs, int panelId) {
        int id = bindDevice(createStation("家"), productKey, name);
        device = store.devices.get(id);
        device.carPlugged = true;
        // The plugs argument is passed on to openCard as its card count, and the panel is looked
        // up inside the tab that the first card opens.
        View panel = openCard(openMain(), plugs, 0).getView().findViewById(panelId);
        // DC panels (rechargeView) name their state text tv_state and the others name it tvState;
        // for example open(..., R.id.acRechargeView) waits on tvState.
        int state = panelId == R.id.rechargeView ? R.id.tv_state : R.id.tvState;
        // Waiting for the plugged-in state means the server's report has reached the tab, so each
        // test starts from a tab that already shows the stub's state.
        TestWait.until(() -> "已插枪".equals(text(panel, state)));
        return panel;
    }

    private Map<Integer, Object> config(String slot) {
        synchronized (store) {
            return store.devices.get(device.id).config.get(slot);
        }
    }

    private Store.Trade trade() {
        synchronized (store) {
            // Trades are filtered to this device, and reduce((a, b) -> b) keeps the last one met
            // in the values' iteration order. With no trade it returns null, and a field read on
            // the result then throws.
            return store.trades.values().stream().filter(t -> t.deviceId == device.id).reduce((a, b) -> b).orElse(null);
        }
    }

    @Test
    public void startsAndStopsCharging() {
        View panel = open("wsAc7", "WS2000001", 1, R.id.acRechargeView);
        panel.findViewById(R.id.sovStart).performClick();
        TestWait.until(() -> "充电中".equals(text(panel, R.id.tvState)));
        assertEquals(1, trade().state);
        assertEquals("32.0A", text(panel.findViewById(R.id.currentItem), R.id.tvValue));

        panel.findViewById(R.id.sovStart).performClick();
        // The second tap on the same start control asks to end the charge, and confirm(null)
        // accepts the dialog that this opens.
        confirm(null);
        TestWait.until(() -> "充电完成".equals(text(panel, R.id.tvState)));
        assertEquals(4, trade().state);
        assertEquals(1, trade().stopReason);
    }

    @Test
    public void chargesForTwoHours() {
        View panel = open("wsAc7", "WS2000001", 1, R.id.acRechargeView);
        panel.findViewById(R.id.sovChargeStrategy).performClick();
        chooseStrategy(2, 1); // 按时间, 2小时

        TestWait.until(() -> "按时间 2小时".equals(text(panel.findViewById(R.id.sovChargeStrategy), R.id.tvDescription)));
        assertEquals(1, trade().strategy);
        assertEquals(120, trade().param);
    }

    @Test
    public void switchesToDischarging() {
        View panel = open("wsAcB", "WS3000001", 1, R.id.acRechargeView);
        panel.findViewById(R.id.llSwitchMode).performClick();
        // The map can still be null or lack key 31 until the request has been stored, so the test
        // waits for the key before reading values.
        TestWait.until(() -> config("0") != null && config("0").containsKey(31));
        assertEquals(1, ((Number) config("0").get(31)).intValue());
        assertEquals(1, ((Number) config("0").get(37)).intValue());
        // The discharge panel is a sibling of the charge panel and is found through their shared
        // parent.
        View discharge = ((View) panel.getParent()).findViewById(R.id.acDischargeView);
        TestWait.until(() -> discharge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void switchesADcTwoWayChargerToDischargingAndBack() {
        View panel = open("wsDcB", "WS4000001", 1, R.id.rechargeView);
        View discharge = ((View) panel.getParent()).findViewById(R.id.dischargeView);
        panel.findViewById(R.id.llSwitchMode).performClick();
        // The wait needs the swap to be complete, with the discharge panel shown and the charge
        // panel hidden at the same time.
        TestWait.until(() -> discharge.getVisibility() == View.VISIBLE && panel.getVisibility() != View.VISIBLE);
        assertEquals(1, ((Number) config("0").get(31)).intValue());

        discharge.findViewById(R.id.llSwitchMode).performClick();
        TestWait.until(() -> panel.getVisibility() == View.VISIBLE && discharge.getVisibility() != View.VISIBLE);
        // Switching back writes 0 to the same key, so the test shows the value toggles both ways.
        assertEquals(0, ((Number) config("0").get(31)).intValue());
    }

    @Test
    public void lowersTheChargeSocLimit() {
        View panel = open("wsDc2", "WS1000001", 2, R.id.rechargeView);
        panel.findViewById(R.id.ivReduceProgress).performClick();
        // One tap on the reduce button lands the shown limit on 99%, and the stored key 22 must
        // hold the same number.
        TestWait.until(() -> text(panel, R.id.tvChargeUpLine).endsWith("99%"));
        assertEquals(99, ((Number) config("0").get(22)).intValue());
        // Only slot "0" is written, and this assertion fails if the change also reached slot "1".
        assertNull(config("1"));
    }

    @Test
    public void picksALowerPowerLevel() {
        View panel = open("wsAc7", "WS2000001", 1, R.id.acRechargeView);
        panel.findViewById(R.id.ivReduceProgress).performClick();
        TestWait.until(() -> "充电电流 24A".equals(text(panel, R.id.tvChargeUpLine)));
        // The label and the stored value of key 30 are checked together, so the tab's text and the
        // server's config must agree.
        assertEquals(1, ((Number) config("0").get(30)).intValue());
    }

    @Test
    public void turnsSilentModeOn() {
        View panel = open("wsDc2", "WS1000001", 2, R.id.rechargeView);
        View quiet = panel.findViewById(R.id.sovQuiet);
        // tapSwitch holds the toggle pressed while its click runs.
        tapSwitch(quiet);
        TestWait.until(() -> "已打开".equals(text(quiet, R.id.tvDescription)));
        assertEquals(1, ((Number) config("0").get(24)).intValue());
    }
}
