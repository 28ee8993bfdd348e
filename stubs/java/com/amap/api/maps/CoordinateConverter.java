// Stand-in for AMap (com.amap.api 3D map, location and search SDKs: native AARs no registry serves as a jar).
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

/** No map datum here: a point converts to itself. */
public class CoordinateConverter {
    public enum CoordType { GPS }

    private LatLng point;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        point = latLng;
        return this;
    }

    public LatLng convert() {
        return point;
    }
}
