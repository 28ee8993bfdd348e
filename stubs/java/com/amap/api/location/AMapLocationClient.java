// Stand-in for AMap (com.amap.api 3D map, location and search SDKs: native AARs no registry serves as a jar).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * No positioning here: a started client reports one fix at {@link #fixedLatitude},
 * {@link #fixedLongitude} (a test sets them) to its listener on the main thread.
 */
public class AMapLocationClient {
    public static double fixedLatitude = 22.5431, fixedLongitude = 114.0579;
    public static String fixedAddress = "";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (started && listener != null) listener.onLocationChanged(fix());
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The fixed location as a fix. */
    public static AMapLocation fix() {
        AMapLocation l = new AMapLocation("lbs");
        l.setLatitude(fixedLatitude);
        l.setLongitude(fixedLongitude);
        l.setAddress(fixedAddress);
        return l;
    }
}
