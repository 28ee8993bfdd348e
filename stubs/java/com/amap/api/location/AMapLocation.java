// Stand-in for AMap (com.amap.api 3D map, location and search SDKs: native AARs no registry serves as a jar).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** Every stand-in fix succeeded. */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "";
    }

    /** 1, a satellite fix. */
    public int getLocationType() {
        return 1;
    }
}
