// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

import java.util.UUID;

/** Builds one request; T is the type of its callback. */
public class RequestBuilder<T> {
    private final RequestType type;
    private final UUID service, characteristic;
    private final byte[] value;
    private final int mtu;
    private final boolean enable;

    RequestBuilder(RequestType type, UUID service, UUID characteristic, byte[] value, int mtu, boolean enable) {
        this.type = type;
        this.service = service;
        this.characteristic = characteristic;
        this.value = value;
        this.mtu = mtu;
        this.enable = enable;
    }

    public Request build() {
        return new Request(type, service, characteristic, value, mtu, enable);
    }
}
