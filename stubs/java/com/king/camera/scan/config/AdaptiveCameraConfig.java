// Stand-in for camera-scan (com.github.jenly1314:camera-scan, an AAR on CameraX).
package com.king.camera.scan.config;

import android.content.Context;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

/** Builds the use cases as they are; there is no screen size to adapt to. */
public class AdaptiveCameraConfig {
    public AdaptiveCameraConfig(Context context) {
    }

    public Preview options(Preview.Builder builder) {
        return builder.build();
    }

    public ImageAnalysis options(ImageAnalysis.Builder builder) {
        return builder.build();
    }
}
