/*
 * Receives the data of a completed characteristic write, or onRequestFailed on failure.
 */
package com.fenlerix.nengxiaochongclient.ble.callback;

import com.fenlerix.nengxiaochongclient.ble.Request;

public interface WriteCharacteristicCallback extends RequestFailedCallback {

    void onCharacteristicWrite(Request request, byte[] data);

}
