// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

import java.util.UUID;

/** Builds a characteristic write; the value reaches the device whole. */
public class WriteCharacteristicBuilder extends RequestBuilder<Object> {
    WriteCharacteristicBuilder(UUID service, UUID characteristic, byte[] value) {
        super(RequestType.WRITE_CHARACTERISTIC, service, characteristic, value, 0, false);
    }

    public WriteCharacteristicBuilder setWriteOptions(WriteOptions options) {
        return this;
    }
}
