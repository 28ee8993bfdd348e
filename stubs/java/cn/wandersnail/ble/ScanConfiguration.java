// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import java.util.List;

/** What a scan looks for; no radio scans here, so it is only kept. */
public class ScanConfiguration {
    public ScanConfiguration setScanSettings(ScanSettings settings) {
        return this;
    }

    public ScanConfiguration setFilters(List<ScanFilter> filters) {
        return this;
    }

    public ScanConfiguration setScanPeriodMillis(int millis) {
        return this;
    }

    public ScanConfiguration setAcceptSysConnectedDevice(boolean accept) {
        return this;
    }

    public ScanConfiguration setOnlyAcceptBleDevice(boolean only) {
        return this;
    }
}
