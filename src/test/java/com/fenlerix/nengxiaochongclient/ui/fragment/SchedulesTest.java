/*
 * Drives the charge-schedule screens end to end under Robolectric in the Chinese locale. Each test
 * binds a simulated charger or a server-side device, opens the main screen and a device card, then
 * walks the chain of screens by building the activity each one starts. It picks a time in the
 * wheel dialog, confirms, and checks the result where it lands: the BLE tests read fields of the
 * SimCharger plug, and the server test reads the device config in the stub store. pickTime must
 * follow the tap that opens the picker, because it takes the latest shown dialog.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.AppointmentActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.QuietActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.ScheduledTimeActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.ScheduledTimeQuietActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

import simcharger.SimCharger;

/** E12, E13: a scheduled charge; E14: quiet hours (over BLE). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SchedulesTest extends DeviceTestBase {

    /** In the time picker a row opened: picks hour and minute, confirms. */
    private static void pickTime(int hour, int minute) {
        // The picker is the latest dialog only while nothing else has been shown since the row was
        // tapped.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheelHour)).setCurrentItem(hour);
        ((WheelView) picker.findViewById(R.id.wheelMinute)).setCurrentItem(minute);
        // The hour and minute go in as wheel item indexes, and the assertions of 22:30 and hour 23
        // read them back unchanged.
        picker.findViewById(R.id.confirm_button).performClick();
    }

    /**
     * Robolectric records each started intent once and removes it when it is read, so call this
     * once per navigation step, on the activity that did the starting.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void schedulesAChargeForTheEvening() {
        SimCharger charger = chargerBound("wsAc7", "WS2000001", 1);
        MainActivity main = openMain();
        View panel = openCard(main, 1, 0).getView().findViewById(R.id.acRechargeView);
        report(charger);
        panel.findViewById(R.id.sovScheduledCharge).performClick();

        AppointmentActivity appointment = next(main, AppointmentActivity.class);
        tapSwitch(appointment.findViewById(R.id.sovScheduled));
        ScheduledTimeActivity time = next(appointment, ScheduledTimeActivity.class);
        time.findViewById(R.id.sovStart).performClick();
        pickTime(22, 30);
        // The row's right-hand text shows the picked start time in HH:mm form before confirming.
        assertEquals("22:30", text(time.findViewById(R.id.sovStart), R.id.tvRightText));
        time.findViewById(R.id.btnConfirm).performClick();
        // Drains the main looper so that the work posted by the confirm tap has run before the
        // plug and the toast are read.
        shadowOf(Looper.getMainLooper()).idle();

        SimCharger.Plug plug = charger.plug(1);
        assertEquals(3, plug.chargeMode);
        assertEquals(1, plug.appointmentType);
        // The picked 22:30 comes back as separate hour and minute fields on plug 1.
        assertEquals(22, plug.appointmentStartHour);
        assertEquals(30, plug.appointmentStartMinute);
        assertEquals("预约成功请及时插枪", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void schedulesAChargeThroughTheServer() {
        int id = bindDevice(createStation("家"), "wsAc7", "WS2000001");
        MainActivity main = openMain();
        View panel = openCard(main, 1, 0).getView().findViewById(R.id.acRechargeView);
        // Waits for the server-fed state text before tapping, so the schedule entry acts on a
        // device whose data has loaded.
        TestWait.until(() -> "未插枪".equals(text(panel, R.id.tvState)));
        panel.findViewById(R.id.sovScheduledCharge).performClick();

        AppointmentActivity appointment = next(main, AppointmentActivity.class);
        // Lets the screen's own loads finish before the switch is tapped.
        TestWait.settled();
        tapSwitch(appointment.findViewById(R.id.sovScheduled));
        ScheduledTimeActivity time = next(appointment, ScheduledTimeActivity.class);
        time.findViewById(R.id.sovStart).performClick();
        pickTime(22, 30);
        time.findViewById(R.id.btnConfirm).performClick();
        TestWait.settled();

        // The stub server's threads also use the store, so it is read under its lock, as the
        // helpers write it.
        synchronized (store) {
            java.util.Map<Integer, Object> config = store.devices.get(id).config.get("0");
            assertEquals(1, ((Number) config.get(28)).intValue());
            // Only the end of the value is checked, the time with its +08:00 offset, so the date
            // part may be any day.
            assertTrue(config.get(29).toString().endsWith("T22:30:00+08:00"));
        }
        assertEquals("预约成功请及时插枪", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void movesTheQuietHours() {
        SimCharger charger = chargerBound("wsDc2", "WS1000001", 2);
        SimCharger.Plug plug = charger.plug(0);
        // The quiet window crosses midnight, from 22:00 one day to 06:00 the next. Only the start
        // is moved below, so the end must come back still at hour 6 and the mode must stay 1.
        plug.silentMode = 1;
        plug.silentStart = LocalDateTime.of(2025, 1, 1, 22, 0);
        plug.silentEnd = LocalDateTime.of(2025, 1, 2, 6, 0);
        MainActivity main = openMain();
        View quiet = openCard(main, 2, 0).getView().findViewById(R.id.rechargeView).findViewById(R.id.sovQuiet);
        report(charger);
        // Both the card row and the quiet screen show the window as "start ~ end" in 24-hour form.
        assertEquals("22:00 ~ 06:00", text(quiet, R.id.tvDescription));
        quiet.performClick();

        QuietActivity hours = next(main, QuietActivity.class);
        assertEquals("22:00 ~ 06:00", text(hours, R.id.tvQuietTime));
        hours.findViewById(R.id.rlQuietTime).performClick();
        ScheduledTimeQuietActivity edit = next(hours, ScheduledTimeQuietActivity.class);
        edit.findViewById(R.id.sovStart).performClick();
        pickTime(23, 0);
        edit.findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(23, plug.silentStart.getHour());
        assertEquals(6, plug.silentEnd.getHour());
        assertEquals(1, plug.silentMode);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }
}
