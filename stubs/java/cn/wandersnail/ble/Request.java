// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

import java.util.ArrayList;
import java.util.UUID;

/**
 * A GATT operation. On a connection whose services were discovered it runs against the device
 * at the other end, and its result reaches the observers on the main thread.
 */
public class Request {
    private final RequestType type;
    final UUID service, characteristic;
    final byte[] value;
    final int mtu;
    final boolean enable;
    private Device device;

    Request(RequestType type, UUID service, UUID characteristic, byte[] value, int mtu, boolean enable) {
        this.type = type;
        this.service = service;
        this.characteristic = characteristic;
        this.value = value;
        this.mtu = mtu;
        this.enable = enable;
    }

    public RequestType getType() {
        return type;
    }

    /** The device it was run on. */
    public Device getDevice() {
        return device;
    }

    public void execute(Connection connection) {
        if (connection.getConnectionState() != ConnectionState.SERVICE_DISCOVERED) return;
        device = connection.device;
        EasyBLE ble = EasyBLE.getInstance();
        switch (type) {
            case CHANGE_MTU:
                connection.mtu = mtu;
                break;
            case SET_NOTIFICATION:
                if (enable) connection.notifying.add(characteristic);
                else connection.notifying.remove(characteristic);
                ble.post(() -> {
                    for (EventObserver o : new ArrayList<>(ble.observers)) o.onNotificationChanged(this, enable);
                });
                connection.charger.notifications(enable ? frame -> ble.notify(connection, service, characteristic, frame) : null);
                break;
            case WRITE_CHARACTERISTIC:
                connection.charger.write(value);
                ble.post(() -> {
                    for (EventObserver o : new ArrayList<>(ble.observers)) o.onCharacteristicWrite(this, value);
                });
                break;
        }
    }

    @Override
    public String toString() {
        return "Request{" + type + ", " + characteristic + "}";
    }
}
