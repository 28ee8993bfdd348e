/*
 * Binds an NFC card on the NFC screen reached from the more menu, once against a simulated BLE
 * charger and once through the backend stub. Both tests tap add and then make the card appear at
 * the charger, through swipeCard or the stub's nfcCardSwiped. They accept the dialog that shows
 * the card, then check the screen's list and where the card was stored.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.NfcBindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backendstub.Store;
import simcharger.SimCharger;

/** E20: binding an NFC card held to the charger, over BLE and through the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class NfcCardsTest extends DeviceTestBase {
    private static final String CARD = "0102030405060708090A0B0C0D0E";

    /**
     * Finds the dialog that holds the ensure button and clicks that button.
     */
    private static void acceptTheCard() {
        dialogWith(R.id.tv_ensure).findViewById(R.id.tv_ensure).performClick();
    }

    @Test
    public void bindsACardOverBle() {
        SimCharger charger = chargerBound("wsAcB", "WS3000001", 1);
        NfcBindActivity screen = fromMoreMenu(1, charger, R.id.sovNfcBind, NfcBindActivity.class);
        screen.findViewById(R.id.ivAddNfc).performClick();
        // The card is swiped on plug 1 only after the add tap.
        charger.swipeCard(1, CARD);
        shadowOf(Looper.getMainLooper()).idle();
        acceptTheCard();
        // A second idle lets the bind finish before the charger's card list and the screen are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(CARD), charger.plug(1).nfcCards);
        ViewGroup list = screen.findViewById(R.id.bindRecyclerView);
        assertEquals(CARD.toLowerCase(), text(list.getChildAt(0), R.id.tv_deviceName)); // read from the charger in lower case
    }

    @Test
    public void bindsACardThroughTheServer() {
        int id = bindDevice(createStation("家"), "wsAcB", "WS3000001");
        NfcBindActivity screen = fromMoreMenu(1, null, R.id.sovNfcBind, NfcBindActivity.class);
        // Each settle lets the screen's request reach the stub before the next step, so the swipe
        // comes after the add request.
        TestWait.settled();
        screen.findViewById(R.id.ivAddNfc).performClick();
        TestWait.settled();
        Store.Device device = store.devices.get(id);
        store.nfcCardSwiped(device, CARD);
        TestWait.until(() -> dialogWith(R.id.tv_ensure) != null);
        acceptTheCard();

        ViewGroup list = screen.findViewById(R.id.bindRecyclerView);
        TestWait.until(() -> list.getChildCount() == 1);
        // Through the server the card shows as it was sent, in upper case, unlike the lower-case
        // BLE listing.
        assertEquals(CARD, text(list.getChildAt(0), R.id.tv_deviceName));
        synchronized (store) {
            assertEquals(List.of(CARD), device.nfcCards);
        }
    }
}
