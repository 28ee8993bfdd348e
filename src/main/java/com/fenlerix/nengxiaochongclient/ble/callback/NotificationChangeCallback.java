/*
 * Receives the result of a notification change request, or onRequestFailed on failure.
 */
package com.fenlerix.nengxiaochongclient.ble.callback;

import com.fenlerix.nengxiaochongclient.ble.Request;

public interface NotificationChangeCallback extends RequestFailedCallback {

    void onNotificationChanged(Request request, boolean result);

}
