// Stand-in for AMap (com.amap.api 3D map, location and search SDKs: native AARs no registry serves as a jar).
package com.amap.api.maps;

public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
