package com.fenlerix.nengxiaochongclient.bean;

/**
 * A Bluetooth device found by a scan: its name, address, signal strength and whether it is
 * connected.
 */
public class DeviceBean {

    public String name;
    private final String deviceAddress;
    private int rssi;
    public boolean isBleConn;

    public DeviceBean(String name, String deviceAddress) {
        this.name = name;
        this.deviceAddress = deviceAddress;
    }

    public String getName() {
        return name;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setBleConn(boolean bleConn) {
        isBleConn = bleConn;
    }
}
