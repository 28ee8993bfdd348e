/*
 * Two byte helpers: an additive checksum over a buffer and a big-endian 4-byte encoding of an int.
 */
package com.alvevik.quickstart.utils;

/**
 * 字节工具
 */
public class ByteUtils {

    /**
     * 所有字节的累加和，取低 8 位
     */
    public static byte checkSum(byte[] data) {
        int sum = 0;
        for (byte b : data) {
            // Masking with 0xFF adds each byte as 0 to 255; bytes 0xFF and 0x02 sum to 257, which
            // casts to 0x01.
            sum += b & 0xFF;
        }
        return (byte) sum;
    }

    /**
     * 整数转 4 字节，高位在前
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
