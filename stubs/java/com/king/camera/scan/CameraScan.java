// Stand-in for camera-scan (com.github.jenly1314:camera-scan, an AAR on CameraX).
package com.king.camera.scan;

import android.content.Intent;

/** A camera scan; a scanner screen returns what it read under SCAN_RESULT. */
public abstract class CameraScan<T> {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    public static String parseScanResult(Intent data) {
        return data == null ? null : data.getStringExtra(SCAN_RESULT);
    }

    /** Whether frames are analysed. */
    public abstract CameraScan<T> setAnalyzeImage(boolean analyze);

    /** Whether a result beeps (no sound here). */
    public abstract CameraScan<T> setPlayBeep(boolean playBeep);
}
