/*
 * Computes the Modbus CRC-16 checksum of a byte array, one bit at a time.
 */
package com.renveto.sdk.utils;

/**
 * CRC 校验
 */
public class CrcUtils {

    /**
     * Modbus CRC-16（初值 0xFFFF，多项式 0xA001），返回 0..0xFFFF，帧中以小端存放
     */
    public static int modbusCRC(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            // Masking with 0xFF stops sign extension, so byte -1 is folded in as 0xFF.
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
