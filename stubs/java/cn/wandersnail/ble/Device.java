// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

/** A BLE device by its address, with the state of its connection. */
public class Device {
    private final String address;
    ConnectionState connectionState = ConnectionState.DISCONNECTED;

    Device(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return "";
    }

    public int getRssi() {
        return 0;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    public boolean isConnected() {
        return connectionState == ConnectionState.CONNECTED || connectionState == ConnectionState.SERVICE_DISCOVERED;
    }

    @Override
    public String toString() {
        return "Device{" + address + ", " + connectionState + "}";
    }
}
