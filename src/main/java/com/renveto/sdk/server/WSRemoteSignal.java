/*
 * Base for remote-signal messages, sharing type 0x15 and a helper that finds the highest set bit
 * of a little-endian byte array.
 */
package com.renveto.sdk.server;

import com.renveto.sdk.bean.IWSMessage;

public abstract class WSRemoteSignal implements IWSMessage {

    public static final int MESSAGE_TYPE = 0x15;

    // 返回小端字节序中最高置位的位序号（从1开始），全为0时返回0
    protected static int findHighestOneBitLE(byte[] bytes) {
        for (int i = bytes.length - 1; i >= 0; i--) {
            byte b = bytes[i];
            for (int j = 7; j >= 0; j--) {
                if ((b & 0xFF & (1 << j)) != 0) {
                    // Example: only bytes[1] = 0x04 set gives 1*8 + 2 + 1 = 11.
                    return i * 8 + j + 1;
                }
            }
        }
        return 0;
    }

}
