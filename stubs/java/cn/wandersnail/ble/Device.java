// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

/** A BLE device by its address, with its advertised name and the state of its connection. */
public class Device {
    private final String address;
    private final String name;
    private final int rssi;
    ConnectionState connectionState = ConnectionState.DISCONNECTED;

    Device(String address, String name, int rssi) {
        this.address = address;
        this.name = name;
        this.rssi = rssi;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    public boolean isConnected() {
        return connectionState == ConnectionState.CONNECTED || connectionState == ConnectionState.SERVICE_DISCOVERED;
    }

    @Override
    public String toString() {
        return "Device{" + name + ", " + address + ", " + connectionState + "}";
    }
}
