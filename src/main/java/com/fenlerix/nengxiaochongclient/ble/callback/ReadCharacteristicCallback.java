/*
 * Receives the bytes read from a characteristic, or onRequestFailed if the read fails.
 */
package com.fenlerix.nengxiaochongclient.ble.callback;

import com.fenlerix.nengxiaochongclient.ble.Request;

public interface ReadCharacteristicCallback extends RequestFailedCallback {

    void onCharacteristicRead(Request request, byte[] data);

}
