// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

import cn.wandersnail.ble.callback.NotificationChangeCallback;

import java.util.UUID;

public class RequestBuilderFactory {
    /**
     * The callback type is Object here. The real library types this builder with its MTU-change
     * callback.
     */
    public RequestBuilder<Object> getChangeMtuBuilder(int mtu) {
        return new RequestBuilder<>(RequestType.CHANGE_MTU, null, null, null, mtu, false);
    }

    public RequestBuilder<NotificationChangeCallback> getSetNotificationBuilder(UUID service, UUID characteristic, boolean enable) {
        return new RequestBuilder<>(RequestType.SET_NOTIFICATION, service, characteristic, null, 0, enable);
    }

    public WriteCharacteristicBuilder getWriteCharacteristicBuilder(UUID service, UUID characteristic, byte[] value) {
        return new WriteCharacteristicBuilder(service, characteristic, value);
    }
}
