/*
 * Describes a map marker that cannot change once built and is assembled step by step through its
 * nested Builder. Any field not set on the Builder keeps the Java default: null for title, snippet
 * and place, 0 for the hue, and false for draggable.
 */
package com.example.base.map;

import com.amap.api.maps.model.LatLng;

/**
 * A marker to put on the map: title, snippet, icon hue (bitmapDescriptorType), place and whether
 * it can be dragged.
 */
public class MyMarker {
	private final String title;
	private final String snippet;
	private final float bitmapDescriptorType;
	private final LatLng lating;
	private final boolean draggable;

	/**
	 * Copies each Builder field once, so later changes to the Builder do not reach a marker
	 * already built.
	 */
	private MyMarker(Builder builder) {
		this.title = builder.title;
		this.snippet = builder.snippet;
		this.bitmapDescriptorType = builder.bitmapDescriptorType;
		this.lating = builder.lating;
		this.draggable = builder.draggable;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public float getBitmapDescriptorType() {
		return bitmapDescriptorType;
	}

	public LatLng getLating() {
		return lating;
	}

	public boolean isDraggable() {
		return draggable;
	}

	/**
	 * Each setter returns the same Builder for chaining; build can be called repeatedly, each time
	 * making a new marker from the current values.
	 */
	public static class Builder {
		private String title;
		private String snippet;
		private float bitmapDescriptorType;
		private LatLng lating;
		private boolean draggable;

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder snippet(String snippet) {
			this.snippet = snippet;
			return this;
		}

		public Builder bitmapDescriptorType(float bitmapDescriptorType) {
			this.bitmapDescriptorType = bitmapDescriptorType;
			return this;
		}

		public Builder lating(LatLng lating) {
			this.lating = lating;
			return this;
		}

		public Builder draggable(boolean draggable) {
			this.draggable = draggable;
			return this;
		}

		public MyMarker build() {
			return new MyMarker(this);
		}
	}
}
