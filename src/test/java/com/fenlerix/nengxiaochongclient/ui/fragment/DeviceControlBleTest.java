/*
 * Exercises the charger tab's controls over BLE against a SimCharger. Each test taps a control,
 * idles the main looper so the exchange and the UI update happen, then checks both the plug's
 * fields and the tab's text. open sets the charger and plug fields and returns the panel under
 * test. last searches the frames the charger received for the latest one carrying a given command
 * byte.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import simcharger.SimCharger;

/** E2, E3, E4, E5, E6, E7, E11 over BLE: what the controls send and what the tab then shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DeviceControlBleTest extends DeviceTestBase {
    /**
     * Set by open, or directly at the start of a test. JUnit makes a new instance for each test,
     * so these fields never carry over between tests.
     */
    private SimCharger charger;
    private SimCharger.Plug plug;

    /** An AC charger (or the product given) bound, in range, plugged in; its tab opened. */
    private View open(String productKey, String name, int plugs, int panelId) {
        charger = chargerBound(productKey, name, plugs);
        // Only the first plug is marked plugged in, even for the two-plug product.
        plug = charger.plugs.get(0);
        plug.pluggedIn = true;
        MainActivity main = openMain();
        View root = openCard(main, plugs, 0).getView();
        // The report comes after the card has been opened, so the tab receives the plugged-in
        // state.
        report(charger);
        return root.findViewById(panelId);
    }

    private static void idle() {
        // Runs the queued main-looper work so the reply and the UI update happen before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] last(SimCharger charger, int command) {
        List<byte[]> frames = charger.received;
        // Walks from the newest frame back and reads byte 2 of each frame unsigned as the command.
        // If none matches, it fails naming the command in hex, for example "no frame 0x2" for
        // 0x02.
        for (int i = frames.size() - 1; i >= 0; i--) if ((frames.get(i)[2] & 0xFF) == command) return frames.get(i);
        throw new AssertionError("no frame 0x" + Integer.toHexString(command));
    }

    @Test
    public void startsAndStopsCharging() {
        View panel = open("wsAc7", "WS2000001", 1, R.id.acRechargeView);
        panel.findViewById(R.id.sovStart).performClick();
        idle();
        // On screen, workState 4 goes with the charging label, and 5 below goes with the
        // charging-complete label.
        assertEquals(4, plug.workState);
        assertEquals("充电中", text(panel, R.id.tvState));
        assertEquals("结束充电", text(panel.findViewById(R.id.sovStart), R.id.tvTitle));

        panel.findViewById(R.id.sovStart).performClick();
        // Stopping needs a confirmation; starting did not.
        confirm(null);
        idle();
        assertEquals(5, plug.workState);
        assertEquals("充电完成", text(panel, R.id.tvState));
        // Both command 0x02 and command 0x03 must have reached the charger.
        assertTrue(charger.commands().containsAll(List.of(0x02, 0x03)));
    }

    @Test
    public void chargesByEnergy() {
        View panel = open("wsAc7", "WS2000001", 1, R.id.acRechargeView);
        panel.findViewById(R.id.sovChargeStrategy).performClick();
        chooseStrategy(1, 1); // 按电量, 20度
        // The chosen strategy must reach the charger and be shown: plug parameter 20000 for the 20
        // shown, and 3 saved under chargeStrategy.
        idle();

        byte[] start = last(charger, 0x02);
        // The start frame carries the strategy code in byte 8, the same 3 that is saved to MMKV.
        assertEquals(3, start[8]);
        assertEquals(20000, plug.strategyParam);
        assertEquals(3, MMKVBase.getInstance().getInt("chargeStrategy"));
        assertEquals("按电量 20度", text(panel.findViewById(R.id.sovChargeStrategy), R.id.tvDescription));
    }

    @Test
    public void switchesToDischarging() {
        View panel = open("wsAcB", "WS3000001", 1, R.id.acRechargeView);
        // The mode switch sets dischargeSwitch and swaps which of the two sibling panels is
        // visible; the second tap, from the discharge panel, swaps them back.
        panel.findViewById(R.id.llSwitchMode).performClick();
        idle();
        assertEquals(1, plug.dischargeSwitch);
        // Both panels share this parent, so the discharge panel is found through it.
        View root = (View) panel.getParent();
        assertEquals(View.VISIBLE, root.findViewById(R.id.acDischargeView).getVisibility());
        assertEquals(View.GONE, panel.getVisibility());

        root.findViewById(R.id.acDischargeView).findViewById(R.id.llSwitchMode).performClick();
        idle();
        assertEquals(0, plug.dischargeSwitch);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void lowersTheChargeSocLimit() {
        View panel = open("wsDc2", "WS1000001", 2, R.id.rechargeView);
        // One tap on the minus control brings the SOC limit to 99, and the label ends with that
        // percentage.
        panel.findViewById(R.id.ivReduceProgress).performClick();
        idle();
        assertEquals(99, plug.maxChargeSoc);
        assertTrue(text(panel, R.id.tvChargeUpLine).endsWith("99%"));
    }

    @Test
    public void picksALowerPowerLevel() {
        View panel = open("wsAc7", "WS2000001", 1, R.id.acRechargeView);
        // On the AC charger the same minus control lowers the current instead: power level 1 shows
        // 24A, down from 32A.
        assertEquals("充电电流 32A", text(panel, R.id.tvChargeUpLine));
        panel.findViewById(R.id.ivReduceProgress).performClick();
        idle();
        assertEquals(1, plug.powerLevel);
        assertEquals("充电电流 24A", text(panel, R.id.tvChargeUpLine));
    }

    @Test
    public void turnsSilentModeOn() {
        View panel = open("wsDc2", "WS1000001", 2, R.id.rechargeView);
        View quiet = panel.findViewById(R.id.sovQuiet);
        // Only the plug field and the row's description are checked, not the switch's own state.
        tapSwitch(quiet);
        idle();
        assertEquals(1, plug.silentMode);
        assertEquals("已打开", text(quiet, R.id.tvDescription));
    }

    @Test
    public void dischargesToTheHouse() {
        charger = chargerBound("wsAcB", "WS3000001", 1);
        plug = charger.plug(1);
        plug.pluggedIn = true;
        // dischargeSwitch is set before the tab opens, so the tab starts on the discharge panel
        // without using the mode switch.
        plug.dischargeSwitch = 1;
        View tab = openCard(openMain(), 1, 0).getView();
        report(charger);
        View panel = tab.findViewById(R.id.acDischargeView);
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.findViewById(R.id.sovStart).performClick();
        idle();
        assertEquals(4, plug.workState);
        assertEquals("放电中", text(panel, R.id.tvState));
        // Stopping a discharge needs a confirmation, as stopping a charge does, and ends with
        // workState 5.
        panel.findViewById(R.id.sovStart).performClick();
        confirm(null);
        idle();
        assertEquals(5, plug.workState);
    }
}
