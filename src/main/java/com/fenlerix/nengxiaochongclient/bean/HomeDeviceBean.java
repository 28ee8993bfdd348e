package com.fenlerix.nengxiaochongclient.bean;

/**
 * A row of the vehicle (VIN) list; deviceType holds the VIN text.
 */
public class HomeDeviceBean {

    private String deviceType;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
