/*
 * Receives the RSSI read for a request, or onRequestFailed on failure.
 */
package com.fenlerix.nengxiaochongclient.ble.callback;

import com.fenlerix.nengxiaochongclient.ble.Request;

public interface ReadRssiCallback extends RequestFailedCallback {

    void onRssiRead(Request request, int rssi);

}
