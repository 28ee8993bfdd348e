/*
 * Receives the transmit and receive PHY after a change, or onRequestFailed.
 */
package com.fenlerix.nengxiaochongclient.ble.callback;

import com.fenlerix.nengxiaochongclient.ble.Request;

public interface PhyChangeCallback extends RequestFailedCallback {

    void onPhyChange(Request request, int txPhy, int rxPhy);

}
