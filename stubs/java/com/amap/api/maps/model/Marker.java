// Stand-in for AMap (com.amap.api 3D map, location and search SDKs: native AARs no registry serves as a jar).
package com.amap.api.maps.model;

public class Marker {
    private LatLng position;

    public Marker(MarkerOptions options) {
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
