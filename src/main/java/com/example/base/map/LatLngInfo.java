package com.example.base.map;

import com.amap.api.maps.model.LatLng;

/**
 * One point of the trace with the colour it is drawn in ("#RRGGBB").
 */
public class LatLngInfo {
	private final LatLng latLng;
	private final String color;

	public LatLngInfo(LatLng latLng, String color) {
		this.latLng = latLng;
		this.color = color;
	}

	public LatLng getLatLng() {
		return latLng;
	}

	public String getColor() {
		return color;
	}
}
