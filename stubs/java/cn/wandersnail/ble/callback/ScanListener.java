// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble.callback;

import cn.wandersnail.ble.Device;

public interface ScanListener {
    void onScanStart();

    void onScanStop();

    void onScanResult(Device device, boolean isConnectedDevice);

    void onScanError(int errorCode, String errorMsg);
}
