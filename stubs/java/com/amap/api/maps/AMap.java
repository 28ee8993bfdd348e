// Stand-in for AMap (com.amap.api 3D map, location and search SDKs: native AARs no registry serves as a jar).
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's state without drawing: camera, markers and the my-location layer. An enabled layer
 * with a listener locates once at the location client's fixed spot, on the main thread.
 */
public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(null, 10, 0, 0);
    private OnMyLocationChangeListener myLocationListener;
    private boolean myLocationEnabled, located;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        return m;
    }

    /**
     * All markers ever added, as the live list, on screen or not; the real method gives only those
     * in the current screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    public void setMapType(int type) {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationType(int type) {
    }

    public void setMapTextZIndex(int zIndex) {
    }

    public void showIndoorMap(boolean show) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        locateOnce();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
        locateOnce();
    }

    private void locateOnce() {
        // located is never reset, so a map gives at most one fix, even after re-enabling; the real
        // layer locates as its style sets, which may be continuous.
        if (!myLocationEnabled || myLocationListener == null || located) return;
        located = true;
        handler.post(() -> {
            if (!myLocationEnabled || myLocationListener == null) return;
            Location fix = AMapLocationClient.fix();
            moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(fix.getLatitude(), fix.getLongitude())));
            myLocationListener.onMyLocationChange(fix);
        });
    }
}
