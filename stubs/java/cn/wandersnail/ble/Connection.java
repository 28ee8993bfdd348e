// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A connection to one device. None reaches SERVICE_DISCOVERED here, so it offers no services. */
public class Connection {
    private final Device device;

    Connection(Device device) {
        this.device = device;
    }

    void setState(ConnectionState state, List<EventObserver> observers) {
        device.connectionState = state;
        for (EventObserver o : new ArrayList<>(observers)) o.onConnectionStateChanged(device);
    }

    public ConnectionState getConnectionState() {
        return device.connectionState;
    }

    public BluetoothGatt getGatt() {
        return null;
    }

    public BluetoothGattService getService(UUID service) {
        return null;
    }

    public boolean hasProperty(UUID service, UUID characteristic, int property) {
        return false;
    }

    public boolean isNotificationOrIndicationEnabled(UUID service, UUID characteristic) {
        return false;
    }

    public int getMtu() {
        return 23;
    }
}
