/*
 * Collects locations from two sources, the AMap location SDK and the Android GPS provider, filters
 * them, and passes accepted points and markers to registered LocationListeners. Both sources feed
 * updateLocation, with device GPS first converted by updateGPS; it drops short, inaccurate or
 * implausibly fast moves and records each accepted point with a color chosen from the latest rx
 * data. The first reading after construction or stop is always reported, with no previous point.
 * stop releases both sources and resets the reading state, while stopAMap and stopSelfGps only
 * pause their own source.
 */
package com.example.base.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private static final String TAG = "LocationClient";
	private static final String COLOR_STRONGE = "#FF0000";
	private static final String COLOR_NORMAL = "#E9967A";
	private static final String COLOR_WEAK = "#FFFF00";
	private static final String COLOR_GREEN = "#00FF00";
	private static final String COLOR_TRACE = "#5587F8";
	private List<LocationListener> mListeners = new ArrayList<LocationListener>();
	private Context mContext = null;
	private LocationSource.OnLocationChangedListener mOnLocationChangedListener;
	private double ACCURACY = 0.00001;
	/**
	 * Last accepted point, from which distances are measured; null before the first reading and
	 * after stop.
	 */
	private LatLng mCurrentLating;
	private MyLocationListener mListener = new MyLocationListener();
	/**
	 * Every point passed to notifyLocation, with its trace color; cleared only by
	 * clearLatLngInfos.
	 */
	private List<LatLngInfo> mLatLngInfos = new ArrayList<LatLngInfo>();
	private List<LatLng> mLatings = new ArrayList<LatLng>();
	private List<MyMarker> mMarkers = new ArrayList<MyMarker>();
	private List<MyMarker> mCellMarkers = new ArrayList<MyMarker>();
	private LatLng mOldLatLng;
	/**
	 * True until the first reading after construction or stop, which is reported without
	 * filtering.
	 */
	private boolean mIsFirstLatLng;
	private LocationManager mGpsLocationManager;
	private AMapLocationClient mLocationClient;
	private AMapLocationClientOption mLocationOption;
	/**
	 * Time of the last accepted point, used as the start of the speed interval.
	 */
	private long mCacheTimeStamp;
	private GpsLocationListener mGpsLocationListener = new GpsLocationListener();
	/**
	 * These two flags make repeated start calls do nothing while a source is running.
	 */
	private boolean mIsAMapStart = false;
	private boolean mIsSelfGpsStart = false;
	/**
	 * Latest value-and-timestamp pair from updateDirectRx, read by getRxColor.
	 */
	private Pair<Integer, Long> mRxData;

	protected LocationClient(Context context) {
		this.mContext = context;
		this.mIsFirstLatLng = true;
	}

	protected void addListener(LocationListener listener) {
		// Duplicates are ignored, so a listener is never notified twice for one event.
		if (mListeners.contains(listener)) return;
		mListeners.add(listener);
	}

	protected void removeListener(LocationListener listener) {
		if (mListeners.contains(listener)) {
			mListeners.remove(listener);
		}
		// Runs whenever the list ends up empty, even if this listener was not registered, and
		// releases both sources.
		if (mListeners.isEmpty()) {
			stop();
		}
	}

	protected void removeAllListener() {
		mListeners.clear();
		stop();
	}


	protected void clearLatings() {
		mLatings.clear();
	}

	protected void clearLatLngInfos() {
		mLatLngInfos.clear();
	}

	/**
	 * The getters return the live internal lists, so callers see later changes and their own
	 * changes affect this client.
	 */
	protected List<LatLng> getLatings() {
		return mLatings;
	}


	protected List<LatLngInfo> getLatLngInfos() {
		if (mLatLngInfos == null) {
			mLatLngInfos = new ArrayList<LatLngInfo>();
		}
		return mLatLngInfos;
	}

	protected List<MyMarker> getMarkers() {
		if (mMarkers == null) {
			mMarkers = new ArrayList<MyMarker>();
		}
		return mMarkers;
	}

	protected List<MyMarker> getCellMarkers() {
		return mCellMarkers;
	}

	protected void clearMarkers() {
		mMarkers.clear();
	}

	protected void clearCellMarkers() {
		mCellMarkers.clear();
	}

	protected void setOnLocationChangedListener(LocationSource.OnLocationChangedListener listener) {
		this.mOnLocationChangedListener = listener;
	}

	/**
	 * Places the marker at the current point, which is null before the first reading; signal picks
	 * the bitmap type through getBitmapDescriptorType.
	 */
	protected void addMarker(String title, String snippet, int signal,
	                         boolean draggable) {
		MyMarker myMarker = new MyMarker.Builder().title(title).snippet(snippet)
			.bitmapDescriptorType(getBitmapDescriptorType(signal)).lating(getCurrentLocation())
			.draggable(draggable).build();
		mMarkers.add(myMarker);
		notifyMarkerUpdate(myMarker);
	}

	public void updateDirectRx(Pair<Integer, Long> rxData) {
		this.mRxData = rxData;
	}

	protected void addMarker(LatLng latLng, String title, String snippet, float bitmapType,
	                         boolean draggable) {
		MyMarker marker = new MyMarker.Builder().title(title).snippet(snippet)
			.bitmapDescriptorType(bitmapType).lating(latLng)
			.draggable(draggable).build();
		mMarkers.add(marker);
		notifyMarkerUpdate(marker);
	}

	protected void addCellMarker(LatLng latLng, String title, String snippet, float bitmapType,
	                             boolean draggable) {
		MyMarker marker = new MyMarker.Builder().title(title).snippet(snippet)
			.bitmapDescriptorType(bitmapType).lating(latLng)
			.draggable(draggable).build();
		mCellMarkers.add(marker);
		notifyCellMarkerUpdate(marker);
	}

	protected LatLng getCurrentLocation() {
		return mCurrentLating;
	}

	/**
	 * Full release: destroys the AMap client, removes GPS updates, drops the map callback and
	 * resets the reading state so the next reading counts as first. A later startAMap then builds
	 * a new client.
	 */
	protected void stop() {
		if (this.mOnLocationChangedListener != null) {
			this.mOnLocationChangedListener = null;
		}
		if (mLocationClient != null) {
			mLocationClient.stopLocation();
			mLocationClient.onDestroy();
			mLocationClient = null;
			mIsAMapStart = false;
		}
		if (mLocationOption != null) {
			mLocationOption = null;
		}

		if (mGpsLocationManager != null) {
			mGpsLocationManager.removeUpdates(mGpsLocationListener);
			mGpsLocationManager = null;
			mIsSelfGpsStart = false;
		}
		mIsFirstLatLng = true;
		mCurrentLating = null;
		mOldLatLng = null;
	}

	/**
	 * Keeps the manager so that startSelfGps can request updates again.
	 */
	protected void stopSelfGps() {
		if (mGpsLocationManager != null) {
			mGpsLocationManager.removeUpdates(mGpsLocationListener);
			mIsSelfGpsStart = false;
		}
	}

	/**
	 * Keeps the client and option, so a later startAMap takes the restart branch.
	 */
	protected void stopAMap() {
		if (mLocationClient != null) {
			mIsAMapStart = false;
			mLocationClient.stopLocation();
		}
	}

	/**
	 * Starts only the device GPS source; the interval is not passed on, and GPS uses fixed 2000
	 * ms, 0 m updates.
	 */
	protected void start(long interval) {
		startSelfGps();
	}

	protected void startAMap(long interval) {
		Log.e(TAG, "<<<startAMap");
		if (mIsAMapStart) return;
		if (mLocationClient == null) {
			// The flag is set before construction, so a second call while running returns at the
			// check above.
			mIsAMapStart = true;
			try {
				mLocationClient = new AMapLocationClient(mContext);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			mLocationOption = new AMapLocationClientOption();
			mLocationClient.setLocationListener(mListener);
			// High-accuracy mode, continuous readings, GPS preferred, at the caller's interval.
			mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			mLocationClient.setLocationOption(mLocationOption);
			mLocationOption.setOnceLocation(false);
			mLocationOption.setGpsFirst(true);
			mLocationOption.setInterval(interval);
			mLocationClient.startLocation();

		} else {
			mLocationClient.startLocation();
		}
		Log.e(TAG, "startAMap>>>");
	}

	protected void startSelfGps() {
		Log.e(TAG, "<<<startSelfGps");
		if (mIsSelfGpsStart) return;
		if (mGpsLocationManager == null) {
			mGpsLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		}
		if (mGpsLocationManager != null) {
			LocationProvider locationProvider = mGpsLocationManager.getProvider(LocationManager.GPS_PROVIDER);
			// If there is no GPS provider or it is switched off, listeners get onGPSDisabled and
			// the flag stays false, so a later call tries again.
			if (locationProvider == null || !mGpsLocationManager.isProviderEnabled(locationProvider.getName())) {
				notifyGpsDisable();
				return;
			}
			mIsSelfGpsStart = true;
			mGpsLocationManager.requestLocationUpdates(locationProvider.getName(), 2000, 0, mGpsLocationListener);
		}
		Log.e(TAG, "startSelfGps>>>");
	}

	private void notifyLocation(LatLng latLng, LatLng oldLatLng) {
		// The point is recorded even when there are no listeners, and getRxColor is evaluated
		// again for each listener.
		mLatLngInfos.add(new LatLngInfo(latLng, getRxColor()));
		if (mListeners.size() <= 0) return;
		for (LocationListener locationListener : mListeners) {
			if (locationListener == null) continue;
			locationListener.onLocationReceived(latLng, oldLatLng, getRxColor());
		}
	}

	/**
	 * Only rx data no older than 2500 ms in either direction counts: a value above 80 gives
	 * COLOR_STRONGE, 0 to 80 gives COLOR_GREEN, and negative or stale values keep COLOR_TRACE.
	 * Example: value 85 set 1 s ago gives COLOR_STRONGE; set 3 s ago it gives COLOR_TRACE.
	 */
	private String getRxColor() {
		String result = COLOR_TRACE;
		if (mRxData != null && Math.abs(System.currentTimeMillis() - mRxData.second) < 2500) {
			if (mRxData.first > 80) {
				result = COLOR_STRONGE;
			} else if (mRxData.first >= 0) {
				result = COLOR_GREEN;
			}
		}
		return result;
	}

	private void notifyGpsDisable() {
		if (mListeners.size() <= 0) return;
		for (LocationListener locationListener : mListeners) {
			if (locationListener == null) continue;
			locationListener.onGPSDisabled();
		}
	}

	private void notifyMarkerUpdate(MyMarker myMarker) {
		if (mListeners.size() <= 0) return;
		for (LocationListener locationListener : mListeners) {
			if (locationListener == null) continue;
			locationListener.onMarkerReceived(myMarker);
		}
	}

	private void notifyCellMarkerUpdate(MyMarker myMarker) {
		if (mListeners.size() <= 0) return;
		for (LocationListener locationListener : mListeners) {
			if (locationListener == null) continue;
			locationListener.onCellMarkerReceived(myMarker);
		}
	}

	/**
	 * Converts raw GPS coordinates to AMap coordinates before filtering. It is synchronized on the
	 * same monitor as updateLocation, so readings from both sources are processed one at a time.
	 */
	protected synchronized void updateGPS(LatLng gpsLatLng, float accuracy, int type) {
		CoordinateConverter converter = new CoordinateConverter(mContext);
		converter.from(CoordinateConverter.CoordType.GPS);
		converter.coord(gpsLatLng);
		LatLng latLng = converter.convert();
		updateLocation(latLng, accuracy, 1);
		Logger.i("Location longitude:" + latLng.longitude + " latitude: " + latLng.latitude);
	}

	/**
	 * The first reading is stored and reported with a null old point, then falls through, measures
	 * zero distance to itself and returns at the distance check.
	 */
	protected synchronized void updateLocation(LatLng latLng, float accuracy, int type) {
		if (mIsFirstLatLng) {
			mIsFirstLatLng = false;
			mCurrentLating = latLng;
			mOldLatLng = latLng;
			mCacheTimeStamp = System.currentTimeMillis();
			notifyLocation(latLng, null);
		}

		float distance = AMapUtils.calculateLineDistance(mCurrentLating, latLng);
		Logger.i("Location longitude:" + latLng.longitude + " latitude: " + latLng.latitude + " accuracy:" + accuracy);
		// Drops moves under 20 m, readings with accuracy worse than 100 m, and moves shorter than
		// the accuracy radius. Example: with accuracy 30, a 25 m move is dropped and a 45 m move
		// passes.
		if (distance < 20 || accuracy > 100 || distance < accuracy) {
			Logger.i("移动距离小于精度:" + distance + "米 accuracy:" + accuracy);
			return;
		}
		long curTimeStamp = System.currentTimeMillis();
		// Integer division gives whole seconds since the last accepted point. Under one second the
		// time is 0, the speed becomes infinite and the point is dropped below. Example: 60 m in 5
		// s gives 12 m/s, which is accepted.
		float time = Math.abs(mCacheTimeStamp - curTimeStamp) / 1000;
		float speed = distance / time;
		Log.e(TAG, "distance = " + distance + " , time = " + time + " , speed = " + speed);
		Logger.i("更新位置 , 移动距离 = " + distance + " , 移动时间 = " + time + " , 速度 = " + speed);
		// 30 m/s equals 108 km/h.
		if (speed > 30) {
			Log.e(TAG, "移动速度>108km/h,此点过滤掉");
			Logger.i("更新位置 , 移动速度>108km/h,此点过滤掉");
			return;
		}
		mCacheTimeStamp = curTimeStamp;
		// Compares references, not coordinates.
		if (mOldLatLng != latLng) {
			notifyLocation(latLng, mOldLatLng);
			mOldLatLng = latLng;
			mCurrentLating = latLng;
		}
	}

	private class MyLocationListener implements AMapLocationListener {

		@Override
		public void onLocationChanged(AMapLocation aMapLocation) {
			if (aMapLocation != null) {
				Log.e(LocationClient.TAG, "onLocationChanged , " + aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
				// Error code 0 means success; failures are only logged and never reach
				// updateLocation.
				if (aMapLocation.getErrorCode() == 0) {
					LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
					updateLocation(latLng, aMapLocation.getAccuracy(), aMapLocation.getLocationType());
					Logger.i("定位精度：" + aMapLocation.getAccuracy() + "    ,定位来源：" + aMapLocation.getLocationType());
					Logger.i("高德" + " , " + aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
				} else {
					String errorInfo = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
					Log.e(TAG, errorInfo);
				}
			}
		}

	}

	private class GpsLocationListener implements android.location.LocationListener {

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			// Status changes are only logged.
			switch (status) {
				case LocationProvider.AVAILABLE:
					Log.e(TAG, "当前GPS状态为可见状态");
					break;
				case LocationProvider.OUT_OF_SERVICE:
					Log.e(TAG, "当前GPS状态为服务区外状态");
					break;
				case LocationProvider.TEMPORARILY_UNAVAILABLE:
					Log.e(TAG, "当前GPS状态为暂停服务状态");
					break;
			}
		}

		@Override
		public void onProviderEnabled(String provider) {
			Log.e(TAG, "onProviderEnabled");
		}

		@Override
		public void onProviderDisabled(String provider) {
			Log.e(TAG, "onProviderDisabled");
		}

		@Override
		public void onLocationChanged(Location location) {
			// Raw device coordinates, which updateGPS converts before filtering.
			LatLng gpsLatLng = new LatLng(location.getLatitude(), location.getLongitude());
			updateGPS(gpsLatLng, location.getAccuracy(), 1);
		}
	}

	/**
	 * Maps signal to a marker bitmap type by threshold: above 70 gives 270, 41 to 70 gives 30, 19
	 * to 40 gives 330, and 18 or less gives 120. Example: signal 50 gives 30.
	 */
	private float getBitmapDescriptorType(int signal) {
		if (signal > 70) {
			return 270f;
		} else if (signal > 40) {
			return 30f;
		} else if (signal > 18) {
			return 330f;
		} else {
			return 120;
		}
	}
}
