/*
 * Holds one device's name, image, station and state strings plus selection and show-update flags.
 * These are exposed both as public fields and through getter/setter pairs, and toString prints
 * every field.
 */
package com.fenlerix.nengxiaochongclient.bean;

public class DeviceFirmwareUpdateBean {
    /**
     * The fields are public, so code can bypass the accessors; both routes read and write the same
     * values.
     */
    public String deviceName;
    public String deviceImage;
    public String deviceStation;
    public String deviceState;
    /**
     * Both flags default to false. The setters are named setSelect and setShowUpdate without the
     * "is" prefix, while isSelect() and isShowUpdate() read the values.
     */
    public boolean isSelect;
    public boolean isShowUpdate;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceImage() {
        return deviceImage;
    }

    public void setDeviceImage(String deviceImage) {
        this.deviceImage = deviceImage;
    }

    public String getDeviceStation() {
        return deviceStation;
    }

    public void setDeviceStation(String deviceStation) {
        this.deviceStation = deviceStation;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isShowUpdate() {
        return isShowUpdate;
    }

    public void setShowUpdate(boolean showUpdate) {
        isShowUpdate = showUpdate;
    }

    @Override
    public String toString() {
        return "DeviceFirmwareUpdateBean{" +
                "deviceName='" + deviceName + '\'' +
                ", deviceImage='" + deviceImage + '\'' +
                ", deviceStation='" + deviceStation + '\'' +
                ", deviceState='" + deviceState + '\'' +
                ", isSelect=" + isSelect +
                ", isShowUpdate=" + isShowUpdate +
                '}';
    }
}
