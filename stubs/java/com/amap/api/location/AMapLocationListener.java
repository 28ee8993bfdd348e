// Stand-in for AMap (com.amap.api 3D map, location and search SDKs: native AARs no registry serves as a jar).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
