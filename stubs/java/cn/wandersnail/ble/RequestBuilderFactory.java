// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

import cn.wandersnail.ble.callback.NotificationChangeCallback;

import java.util.UUID;

public class RequestBuilderFactory {
    public RequestBuilder<Object> getChangeMtuBuilder(int mtu) {
        return new RequestBuilder<>(RequestType.CHANGE_MTU);
    }

    public RequestBuilder<NotificationChangeCallback> getSetNotificationBuilder(UUID service, UUID characteristic, boolean enable) {
        return new RequestBuilder<>(RequestType.SET_NOTIFICATION);
    }

    public WriteCharacteristicBuilder getWriteCharacteristicBuilder(UUID service, UUID characteristic, byte[] value) {
        return new WriteCharacteristicBuilder();
    }
}
