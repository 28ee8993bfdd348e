/*
 * Manages the plate numbers stored for a DC charger on the plate screen reached from the more
 * menu. Removal is tested in two places: against a simulated BLE charger, where the plates sit on
 * plug 0, and through the backend stub, where they sit on the Store device. Each removal test
 * deletes one row and checks both the list and the stored plates. The adding test opens the entry
 * screen, picks a vehicle type with pickVehicleType, and submits an incomplete plate and then a
 * complete one.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.EntryPlateNumActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.PlateNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import simcharger.SimCharger;

/** E18, E19: the plate numbers bound to a DC charger (tag 车牌识别), over BLE and through the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PlatesTest extends DeviceTestBase {

    @Test
    public void removesAPlateFromTheCharger() {
        SimCharger charger = chargerBound("wsDc2", "WS1000001", 2);
        // The plates are loaded before the screen opens, so the list's first load already has
        // both.
        charger.plug(0).plates.addAll(List.of("粤B12345", "粤B67890"));
        PlateNumberActivity screen = fromMoreMenu(2, charger, R.id.sovPlateNumBind, PlateNumberActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = screen.findViewById(R.id.bindRecyclerView);
        assertEquals(2, list.getChildCount());
        // startsWith is used because the row may show more than the plate.
        assertTrue(text(list.getChildAt(0), R.id.tv_deviceName).startsWith("粤B12345"));

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the first row must leave only the second plate on the charger.
        assertEquals(List.of("粤B67890"), charger.plug(0).plates);
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void removesAPlateThroughTheServer() {
        int id = bindDevice(createStation("家"), "wsDc2", "WS1000001");
        synchronized (store) {
            store.devices.get(id).plates.addAll(List.of("粤B12345", "粤B67890"));
        }
        PlateNumberActivity screen = fromMoreMenu(2, null, R.id.sovPlateNumBind, PlateNumberActivity.class);
        ViewGroup list = screen.findViewById(R.id.bindRecyclerView);
        TestWait.until(() -> list.getChildCount() == 2);
        // Deleting the second row means the first plate must remain, both in the list and in the
        // Store.
        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        TestWait.until(() -> list.getChildCount() == 1);
        assertEquals("粤B12345", text(list.getChildAt(0), R.id.tv_deviceName));
        synchronized (store) {
            assertEquals(List.of("粤B12345"), store.devices.get(id).plates);
        }
    }

    @Test
    public void addsANewEnergyPlateOnTheCharger() {
        SimCharger charger = chargerBound("wsDc2", "WS1000001", 2);
        PlateNumberActivity screen = fromMoreMenu(2, charger, R.id.sovPlateNumBind, PlateNumberActivity.class);
        screen.findViewById(R.id.ivAddNfc).performClick();
        EntryPlateNumActivity entry = open(EntryPlateNumActivity.class, shadowOf(screen).getNextStartedActivity());
        // A new entry starts with the ICE vehicle type label.
        assertEquals("油车", text(entry, R.id.tvVehicleTypeValue));
        pickVehicleType(entry, R.id.tvICE);
        // Picking the type already shown leaves the label as it is.
        assertEquals("油车", text(entry, R.id.tvVehicleTypeValue));
        pickVehicleType(entry, R.id.tvNewEnergy);
        assertEquals("新能源", text(entry, R.id.tvVehicleTypeValue));
        ((EditText) entry.findViewById(R.id.inputView)).setText("粤B123");
        entry.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), charger.plug(0).plates); // a plate not typed in full is not sent
        ((EditText) entry.findViewById(R.id.inputView)).setText("粤BD12345");
        // The full plate is submitted next, and unlike "粤B123" it must reach the charger.
        entry.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("粤BD12345"), charger.plug(0).plates);
        // The success title is read from the dialog that holds the ensure button.
        assertEquals("添加车辆成功", text(dialogWith(R.id.tv_ensure).getWindow().getDecorView(), R.id.tv_title));
    }

    /** Opens the vehicle-type sheet and taps a type in it. */
    private static void pickVehicleType(EntryPlateNumActivity entry, int typeId) {
        entry.findViewById(R.id.clVehicleType).performClick();
        // The type sheet is found as the dialog that holds the type's view, and that view is then
        // clicked.
        dialogWith(typeId).findViewById(typeId).performClick();
    }
}
