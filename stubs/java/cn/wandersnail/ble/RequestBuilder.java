// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

/** Builds one request; T is the type of its callback. */
public class RequestBuilder<T> {
    private final RequestType type;

    RequestBuilder(RequestType type) {
        this.type = type;
    }

    public Request build() {
        return new Request(type);
    }
}
