package com.fenlerix.nengxiaochongclient.ble.callback;

/**
 * Specifies a callback when a certain Request is executed and completed
 */
public interface RequestCallback {

}
