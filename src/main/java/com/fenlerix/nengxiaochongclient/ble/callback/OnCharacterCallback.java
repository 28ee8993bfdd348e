/*
 * Receives data bytes from a device, together with the service and characteristic UUIDs.
 */
package com.fenlerix.nengxiaochongclient.ble.callback;

import cn.wandersnail.ble.Device;

import java.util.UUID;

public interface OnCharacterCallback {
    void onCharacterCallback(Device device, UUID service, UUID character, byte[] data);
}
