// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

/** Builds a characteristic write. */
public class WriteCharacteristicBuilder extends RequestBuilder<Object> {
    WriteCharacteristicBuilder() {
        super(RequestType.WRITE_CHARACTERISTIC);
    }

    public WriteCharacteristicBuilder setWriteOptions(WriteOptions options) {
        return this;
    }
}
