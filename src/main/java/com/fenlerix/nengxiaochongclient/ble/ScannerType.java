/*
 * Kinds of Bluetooth scanning that a Scanner reports through getType.
 */
package com.fenlerix.nengxiaochongclient.ble;

public enum ScannerType {
    /**
     * 低功耗蓝牙
     */
    LE,
    /**
     * 低功耗蓝牙(旧版本)
     */
    LEGACY,
    /**
     * 传统蓝牙
     */
    CLASSIC
}
