// Stand-in for AMap (com.amap.api 3D map, location and search SDKs: native AARs no registry serves as a jar).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * No geocoding service here: a point's address is the snippet of the nearest of
 * {@link PoiSearch#places} within the query's radius, else empty (code 1000, on the main thread).
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws Exception {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        PoiItem nearest = null;
        double best = query.radius;
        for (PoiItem p : PoiSearch.places) {
            double d = query.point.distanceTo(p.getLatLonPoint());
            if (d <= best) {
                best = d;
                nearest = p;
            }
        }
        RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(nearest == null ? "" : nearest.getSnippet()));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, 1000);
        });
    }
}
