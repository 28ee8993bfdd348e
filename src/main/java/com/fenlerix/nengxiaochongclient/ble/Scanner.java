/*
 * Contract for a Bluetooth scanner: starting and stopping scans, reporting its state and
 * ScannerType, managing ScanListener subscribers, reacting to Bluetooth turning off, and release.
 */
package com.fenlerix.nengxiaochongclient.ble;

import android.content.Context;

import com.fenlerix.nengxiaochongclient.ble.callback.ScanListener;

interface Scanner {
    void startScan(Context context);

    void stopScan(boolean isStartFail);

    boolean isScanning();

    void addScanListener(ScanListener scanListener);

    void removeScanListener(ScanListener scanListener);

    void release();

    ScannerType getType();

    void onBluetoothOff();

}
