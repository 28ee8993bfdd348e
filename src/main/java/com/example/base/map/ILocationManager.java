/*
 * Process-wide entry point to location features: a lazily created singleton that owns one
 * LocationClient and forwards tracking, listener, trace and marker calls to it, plus AMap POI
 * search and reverse geocoding. init must run first; until then the forwarding calls return early
 * or yield null, and the start and stop calls also need the init flag. Start and stop calls are
 * serialized on mLock, while the other forwarding calls read mLocationClient without that lock.
 * Search results go only to listeners set before query or getLocationAddressFormLocal is called.
 */
package com.example.base.map;

import android.content.Context;
import android.util.Pair;

import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

public class ILocationManager implements ILocationService {

	/**
	 * Cleared by exit, so the next getInstance builds a fresh manager with no client.
	 */
	private static ILocationManager instance;
	private Context mContext;
	private LocationClient mLocationClient;
	/**
	 * Zero-length array used only as a monitor for init and the start and stop calls.
	 */
	private final byte[] mLock = new byte[0];
	/**
	 * Set in the same step that creates the client; the start and stop methods require both.
	 */
	private boolean mHasInit = false;

	private PoiSearch.OnPoiSearchListener onPoiSearchListener;
	private GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener;

	private ILocationManager() {
	}

	/**
	 * Locks on the class on every call, so concurrent first calls still create only one instance.
	 */
	public static ILocationManager getInstance() {
		synchronized (ILocationManager.class) {
			if (instance == null) instance = new ILocationManager();
		}
		return instance;
	}

	/**
	 * The context is replaced on every call, but the client is created only on the first call; a
	 * later init with another context keeps the old client.
	 */
	public void init(Context context) {
		this.mContext = context;
		synchronized (mLock) {
			if (mLocationClient == null) {
				mHasInit = true;
				mLocationClient = new LocationClient(context);
			}
		}
	}

	/**
	 * LocationClient.start begins the device GPS path; the interval is handed on but not used
	 * there.
	 */
	public void start(long interval) {
		synchronized (mLock) {
			if (!mHasInit || mLocationClient == null) return;
			mLocationClient.start(interval);
		}
	}

	public void startAMap(long interval) {
		synchronized (mLock) {
			if (!mHasInit || mLocationClient == null) return;
			mLocationClient.startAMap(interval);
		}
	}

	public void startSelfGps() {
		synchronized (mLock) {
			if (!mHasInit || mLocationClient == null) return;
			mLocationClient.startSelfGps();
		}
	}

	public void stop() {
		synchronized (mLock) {
			if (!mHasInit || mLocationClient == null) return;
			mLocationClient.stop();
		}
	}

	public void stopAMap() {
		synchronized (mLock) {
			if (!mHasInit || mLocationClient == null) return;
			mLocationClient.stopAMap();
		}
	}

	public void stopSelfGps() {
		synchronized (mLock) {
			if (!mHasInit || mLocationClient == null) return;
			mLocationClient.stopSelfGps();
		}
	}

	/**
	 * Stores the latest value-and-timestamp pair that the client uses to color trace points; see
	 * getRxColor.
	 */
	public void updateDirectRx(Pair<Integer, Long> rxData) {
		if (mLocationClient == null) return;
		mLocationClient.updateDirectRx(rxData);
	}

	public void addListener(LocationListener listener) {
		if (mLocationClient == null) return;
		if (listener != null) {
			mLocationClient.addListener(listener);
		}
	}

	public LatLng getCurrentLocation() {
		if (mLocationClient == null) return null;
		return mLocationClient.getCurrentLocation();
	}

	public void removeListener(LocationListener listener) {
		if (mLocationClient == null) return;
		if (listener != null) {
			mLocationClient.removeListener(listener);
		}
	}

	/**
	 * Feeds an externally obtained raw GPS coordinate through the same conversion and filtering as
	 * device readings, with an assumed accuracy of 50 m, so any move shorter than 50 m is dropped.
	 */
	public void updateLocation(LatLng latLng) {
		if (mLocationClient == null) return;
		mLocationClient.updateGPS(latLng, 50, 10);
	}

	/**
	 * The client already stops after clearing its listeners; the second stop here finds the
	 * sources released and only resets the reading state.
	 */
	public void removeAllListener() {
		if (mLocationClient == null) return;
		mLocationClient.removeAllListener();
		stop();
	}

	public void setOnLocationChangedListener(LocationSource.OnLocationChangedListener listener) {
		if (mLocationClient == null) return;
		mLocationClient.setOnLocationChangedListener(listener);
	}

	public void addMarker(String title, String snippet, int signal, boolean draggable) {
		if (mLocationClient == null) return;
		mLocationClient.addMarker(title, snippet, signal, draggable);
	}

	public void addMarker(LatLng latLng, String title, String snippet, float bitmapType, boolean draggable) {
		if (mLocationClient == null) return;
		mLocationClient.addMarker(latLng, title, snippet, bitmapType, draggable);
	}

	public void addCellMarker(LatLng latLng, String title, String snippet, float bitmapType, boolean draggable) {
		if (mLocationClient == null) return;
		mLocationClient.addCellMarker(latLng, title, snippet, bitmapType, draggable);
	}

	/**
	 * Returns the client's own list rather than a copy; null before init.
	 */
	public List<LatLng> getLatings() {
		if (mLocationClient == null) return null;
		return mLocationClient.getLatings();
	}

	public List<LatLngInfo> getLatLngInfos() {
		if (mLocationClient == null) return null;
		return mLocationClient.getLatLngInfos();
	}

	/**
	 * Clears both the plain points and the colored trace entries.
	 */
	public void clearLatings() {
		if (mLocationClient == null) return;
		mLocationClient.clearLatings();
		mLocationClient.clearLatLngInfos();
	}

	public List<MyMarker> getMarkers() {
		if (mLocationClient == null) return null;
		return mLocationClient.getMarkers();
	}

	public List<MyMarker> getCellMarkers() {
		if (mLocationClient == null) return null;
		return mLocationClient.getCellMarkers();
	}

	public void clearMarkers() {
		if (mLocationClient == null) return;
		mLocationClient.clearMarkers();
	}

	public void clearCellMarkers() {
		if (mLocationClient == null) return;
		mLocationClient.clearCellMarkers();
	}

	/**
	 * Asynchronous POI keyword search for the first page of up to 50 results within 800 m of the
	 * given point. Constructor failures are rethrown unchecked, and results reach only the
	 * listener set beforehand.
	 */
	public void query(String searchText, double lat, double lon) {
		PoiSearch.Query query = new PoiSearch.Query(searchText, "", "");
		query.setPageSize(50);
		query.setPageNum(0);
		PoiSearch poiSearch;
		try {
			poiSearch = new PoiSearch(mContext, query);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 800));
		if (onPoiSearchListener != null) {
			poiSearch.setOnPoiSearchListener(onPoiSearchListener);
		}
		poiSearch.searchPOIAsyn();
	}

	/**
	 * Asynchronous reverse geocode of latLng with a radius of 200 in AMap coordinates; the result
	 * reaches only the geocode listener set beforehand.
	 */
	public void getLocationAddressFormLocal(LatLng latLng) {
		GeocodeSearch geocodeSearch;
		try {
			geocodeSearch = new GeocodeSearch(mContext);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (onGeocodeSearchListener != null) {
			geocodeSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);
		}
		LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
		RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
		geocodeSearch.getFromLocationAsyn(regeocodeQuery);

	}

	public void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener poiSearchListener) {
		this.onPoiSearchListener = poiSearchListener;

	}

	public void setOnOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener) {
		this.onGeocodeSearchListener = onGeocodeSearchListener;
	}

	/**
	 * Drops the singleton reference before stopping, so code that still holds this object keeps a
	 * working client. Each stop call does nothing if init never ran.
	 */
	public void exit() {
		if (instance != null) {
			instance = null;
		}
		stop();
		stopAMap();
		stopSelfGps();
	}
}
