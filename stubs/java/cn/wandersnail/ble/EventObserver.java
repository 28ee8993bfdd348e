// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

import java.util.UUID;

/** Told of adapter, connection and characteristic events. */
public interface EventObserver {
    default void onBluetoothAdapterStateChanged(int state) {
    }

    default void onCharacteristicChanged(Device device, UUID service, UUID characteristic, byte[] value) {
    }

    default void onCharacteristicWrite(Request request, byte[] value) {
    }

    default void onNotificationChanged(Request request, boolean isEnabled) {
    }

    default void onConnectionStateChanged(Device device) {
    }
}
