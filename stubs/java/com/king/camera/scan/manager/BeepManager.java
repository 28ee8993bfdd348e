// Stand-in for camera-scan (com.github.jenly1314:camera-scan, an AAR on CameraX).
package com.king.camera.scan.manager;

import android.content.Context;

/** No sound or vibration here. */
public class BeepManager {
    public BeepManager(Context context) {
    }

    public void setPlayBeep(boolean playBeep) {
    }

    public void playBeepSoundAndVibrate() {
    }

    public void close() {
    }
}
