/*
 * Fluent builder for a characteristic write request. The constructor fixes the request type to
 * WRITE_CHARACTERISTIC, and each setter delegates to RequestBuilder or stores its value, then
 * returns this so calls chain without casts.
 */
package com.fenlerix.nengxiaochongclient.ble;

import com.fenlerix.nengxiaochongclient.ble.callback.WriteCharacteristicCallback;

public final class WriteCharacteristicBuilder extends RequestBuilder<WriteCharacteristicCallback> {

    /**
     * Package-private, so only code in the ble package can create this builder.
     */
    WriteCharacteristicBuilder() {
        super(RequestType.WRITE_CHARACTERISTIC);
    }

    @Override
    public WriteCharacteristicBuilder setTag(String tag) {
        super.setTag(tag);
        return this;
    }

    @Override
    public WriteCharacteristicBuilder setPriority(int priority) {
        super.setPriority(priority);
        return this;
    }

    @Override
    public WriteCharacteristicBuilder setCallback(WriteCharacteristicCallback callback) {
        super.setCallback(callback);
        return this;
    }

    public WriteCharacteristicBuilder setWriteOptions(WriteOptions writeOptions) {
        this.writeOptions = writeOptions;
        return this;
    }

}
