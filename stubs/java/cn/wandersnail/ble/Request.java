// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

/** A GATT operation; it runs only on a connection whose services were discovered. */
public class Request {
    private final RequestType type;

    Request(RequestType type) {
        this.type = type;
    }

    public RequestType getType() {
        return type;
    }

    /** The device it was run on; none here, as no request runs. */
    public Device getDevice() {
        return null;
    }

    /** No connection reaches SERVICE_DISCOVERED here, so nothing is ever sent. */
    public void execute(Connection connection) {
    }
}
