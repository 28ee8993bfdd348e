/*
 * Common view of a parsed message; the device encoding defaults to a new array of four zero bytes.
 */
package com.renveto.sdk.bean;

import java.io.Serializable;

public interface IWSMessage extends Serializable {

    int UNKNOWN = 0;

    int getMessageType();

    int getPlugNo();

    default byte[] getDeviceEncode() {
        return new byte[]{0, 0, 0, 0};
    }
}
