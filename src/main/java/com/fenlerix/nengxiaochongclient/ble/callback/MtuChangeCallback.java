/*
 * Receives the new MTU of a request, or onRequestFailed on failure.
 */
package com.fenlerix.nengxiaochongclient.ble.callback;

import com.fenlerix.nengxiaochongclient.ble.Request;

public interface MtuChangeCallback extends RequestFailedCallback {

    void onMtuChanged(Request request, int mtu);

}
