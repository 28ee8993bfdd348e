/*
 * Callbacks LocationClient sends each listener: accepted points with color, GPS unavailable, new
 * markers.
 */
package com.example.base.map;

import com.amap.api.maps.model.LatLng;

public interface LocationListener {
	void onLocationReceived(LatLng currentLatLng, LatLng oldLatLng, String color);

	void onGPSDisabled();

	void onMarkerReceived(MyMarker marker);

	void onCellMarkerReceived(MyMarker marker);
}
