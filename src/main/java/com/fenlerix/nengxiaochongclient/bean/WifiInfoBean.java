/*
 * Holds a wifi name and a wifiNumber string, exposed both as public fields and through getters and
 * setters; toString prints both in quotes.
 */
package com.fenlerix.nengxiaochongclient.bean;

public class WifiInfoBean {
    public String wifiName;
    public String wifiNumber;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiNumber() {
        return wifiNumber;
    }

    public void setWifiNumber(String wifiNumber) {
        this.wifiNumber = wifiNumber;
    }

    @Override
    public String toString() {
        return "WifiInfoBean{" +
                "wifiName='" + wifiName + '\'' +
                ", wifiNumber='" + wifiNumber + '\'' +
                '}';
    }
}
