/*
 * Receives scan events: start, stop, each discovered device with whether it is connected, and
 * errors with a code and message.
 */
package com.fenlerix.nengxiaochongclient.ble.callback;

import com.fenlerix.nengxiaochongclient.ble.Device;

//扫描状态回调
public interface ScanListener {
    /**
     * Error codes passed to onScanError as errorCode.
     */
    int ERROR_LACK_LOCATION_PERMISSION = 0;
    int ERROR_LOCATION_SERVICE_CLOSED = 1;
    int ERROR_SCAN_FAILED = 2;

    void onScanStart();

    void onScanStop();

    /**
     * 扫描到设备回调
     *
     * @param device      BLE设备
     * @param isConnected 是否已连接
     */
    void onScanResult(Device device, boolean isConnected);

    void onScanError(int errorCode, String errorMessage);

}
