// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

import cn.wandersnail.commons.poster.ThreadMode;

/** Settings of the EasyBLE instance; build() makes it the one getInstance() returns. */
public class EasyBLEBuilder {
    public EasyBLEBuilder setScanConfiguration(ScanConfiguration configuration) {
        return this;
    }

    public EasyBLEBuilder setScannerType(ScannerType type) {
        return this;
    }

    public EasyBLEBuilder setObserveAnnotationRequired(boolean required) {
        return this;
    }

    /** Observers are always called on the main thread here. */
    public EasyBLEBuilder setMethodDefaultThreadMode(ThreadMode mode) {
        return this;
    }

    public EasyBLE build() {
        EasyBLE ble = new EasyBLE();
        EasyBLE.setInstance(ble);
        return ble;
    }
}
