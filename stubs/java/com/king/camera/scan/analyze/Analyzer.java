// Stand-in for camera-scan (com.github.jenly1314:camera-scan, an AAR on CameraX).
package com.king.camera.scan.analyze;

import androidx.camera.core.ImageProxy;

import com.king.camera.scan.AnalyzeResult;

/** Reads a frame; tells its listener what it found, or onFailure(null) when it found nothing. */
public interface Analyzer<T> {
    void analyze(ImageProxy imageProxy, OnAnalyzeListener<T> listener);

    interface OnAnalyzeListener<T> {
        void onSuccess(AnalyzeResult<T> result);

        void onFailure(Exception e);
    }
}
