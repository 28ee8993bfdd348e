// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import simcharger.SimCharger;

/**
 * A connection to one device. With a simulated charger at the other end it reaches
 * SERVICE_DISCOVERED; requests executed on it go to that charger.
 */
public class Connection {
    final Device device;
    final SimCharger charger;
    BluetoothGatt gatt;
    int mtu = 23;
    final Set<UUID> notifying = new HashSet<>();

    Connection(Device device, SimCharger charger) {
        this.device = device;
        this.charger = charger;
    }

    void setState(ConnectionState state, List<EventObserver> observers) {
        device.connectionState = state;
        for (EventObserver o : new ArrayList<>(observers)) o.onConnectionStateChanged(device);
    }

    public Device getDevice() {
        return device;
    }

    public ConnectionState getConnectionState() {
        return device.connectionState;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public BluetoothGattService getService(UUID service) {
        return gatt == null ? null : gatt.getService(service);
    }

    public boolean hasProperty(UUID service, UUID characteristic, int property) {
        BluetoothGattService s = getService(service);
        BluetoothGattCharacteristic c = s == null ? null : s.getCharacteristic(characteristic);
        return c != null && (c.getProperties() & property) != 0;
    }

    /**
     * Only the characteristic UUID is looked up here, so the service argument is ignored. The real
     * library finds the characteristic under that service and reads its notification state.
     */
    public boolean isNotificationOrIndicationEnabled(UUID service, UUID characteristic) {
        return notifying.contains(characteristic);
    }

    public int getMtu() {
        return mtu;
    }
}
