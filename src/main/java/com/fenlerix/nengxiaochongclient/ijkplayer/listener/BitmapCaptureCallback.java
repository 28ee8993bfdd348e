/*
 * Receives the PixelCopy outcome of H265Decoder.captureBitmap(callback) on the main thread.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.listener;

import android.graphics.Bitmap;

public interface BitmapCaptureCallback {
    void onBitmapCaptured(Bitmap bitmap);
    void onCaptureFailed(int errorCode);
}
