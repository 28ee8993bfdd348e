/*
 * Copies a search-service point's latitude and longitude into a new map LatLng; a null point
 * throws NullPointerException.
 */
package com.fenlerix.nengxiaochongclient.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 搜索服务的坐标（LatLonPoint）与地图的坐标（LatLng）互转
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
