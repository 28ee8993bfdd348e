/*
 * Checks the VIN list screen of a two-plug DC charger along two paths. Over BLE, an added VIN must
 * reach plug 0's list on the simulated charger and appear as a new row. Through the stub server,
 * deleting the first row must shrink both the list view and the device's stored VINs. Each test
 * seeds the list on its own side before opening the screen from the card's more menu.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.VinBindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import simcharger.SimCharger;

/** E17: the VINs allowed to charge at a DC charger, kept on the charger (BLE) or by the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class VinWhitelistTest extends DeviceTestBase {
    /**
     * The two VINs differ only in their last character, so their order in the lists shows which
     * one was added or removed.
     */
    private static final String VIN_A = "LSVAA4189E2000001", VIN_B = "LSVAA4189E2000002";

    @Test
    public void addsAVinOnTheCharger() {
        SimCharger charger = chargerBound("wsDc2", "WS1000001", 2);
        charger.plug(0).vins.add(VIN_A);
        VinBindActivity screen = fromMoreMenu(2, charger, R.id.sovVinBind, VinBindActivity.class);
        ViewGroup list = screen.findViewById(R.id.bindRecyclerView);
        // Drains the main looper so the rows from the charger are bound before row 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VIN_A, text(list.getChildAt(0), R.id.tv_deviceName));

        // The header's right button opens the input dialog that confirm then fills with VIN_B.
        screen.findViewById(R.id.tv_right).performClick();
        confirm(VIN_B);
        shadowOf(Looper.getMainLooper()).idle();
        // The new VIN is appended, so both the charger's list and the rows put VIN_B second.
        assertEquals(List.of(VIN_A, VIN_B), charger.plug(0).vins);
        assertEquals(2, list.getChildCount());
        assertEquals(VIN_B, text(list.getChildAt(1), R.id.tv_deviceName));
    }

    @Test
    public void removesAVinThroughTheServer() {
        int id = bindDevice(createStation("家"), "wsDc2", "WS1000001");
        synchronized (store) {
            store.devices.get(id).vins.addAll(List.of(VIN_A, VIN_B));
        }
        // No simulated charger is passed here, so the rows can only come from the VINs seeded into
        // the store above.
        VinBindActivity screen = fromMoreMenu(2, null, R.id.sovVinBind, VinBindActivity.class);
        ViewGroup list = screen.findViewById(R.id.bindRecyclerView);
        // The rows load from the server on other threads, so the test polls for them instead of
        // idling the looper.
        TestWait.until(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        TestWait.until(() -> list.getChildCount() == 1);
        assertEquals(VIN_B, text(list.getChildAt(0), R.id.tv_deviceName));
        synchronized (store) {
            assertEquals(List.of(VIN_B), store.devices.get(id).vins);
        }
    }
}
