/*
 * Prepares the OpenCV-backed WeChat QR detector once per process: it loads OpenCV, copies the
 * model files from assets into app storage when they are missing or the wrong size, initialises
 * the detector and runs one warm-up detection. initialize is synchronized and caches success in a
 * static flag, so repeated or concurrent callers do the work only once. On failure the flag stays
 * false and the cause is kept for getLastError, so the next call tries again from the start.
 */
package com.fenlerix.nengxiaochongclient.ui.zxingLite;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.king.wechat.qrcode.WeChatQRCodeDetector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.opencv.OpenCV;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

public final class WeChatQRCodeInitializer {

    private static final String TAG = "WeChatQRCodeInit";
    private static final String MODEL_DIR = "models";
    /**
     * Each name is read from assets under models/ and written under the same name into the model
     * directory.
     */
    private static final String[] MODELS = {
            "detect.prototxt",
            "detect.caffemodel",
            "sr.prototxt",
            "sr.caffemodel"
    };

    /**
     * getLastError reads lastError outside the lock, and volatile makes writes from initialize
     * visible there.
     */
    private static volatile boolean initialized = false;
    private static volatile Throwable lastError = null;

    private WeChatQRCodeInitializer() {
    }

    public static synchronized boolean initialize(Context context) {
        if (initialized) {
            return true;
        }

        Mat warmupMat = null;
        try {
            if (!OpenCV.initOpenCV()) {
                throw new IllegalStateException("OpenCV initialization returned false");
            }

            Context appContext = context.getApplicationContext();
            // Any I/O failure while checking or copying models aborts initialisation and is
            // recorded like any other error.
            repairModelFiles(appContext);
            WeChatQRCodeDetector.init(appContext);

            // Run one detection on a tiny blank image as a warm-up check.
            warmupMat = new Mat(2, 2, CvType.CV_8UC3);
            // A throw here fails initialisation just as a load error would, so initialized is set
            // only after a detection has actually run.
            WeChatQRCodeDetector.detectAndDecode(warmupMat);

            initialized = true;
            lastError = null;
            Log.i(TAG, "WeChat QR detector initialized");
            return true;
        } catch (Throwable throwable) {
            initialized = false;
            lastError = throwable;
            Log.e(TAG, "WeChat QR detector initialization failed", throwable);
            return false;
        } finally {
            // The native Mat is released on both success and failure.
            if (warmupMat != null) {
                warmupMat.release();
            }
        }
    }

    public static Throwable getLastError() {
        return lastError;
    }

    private static void repairModelFiles(Context context) throws IOException {
        File modelDir = getModelDir(context);
        // If the directory is still absent after mkdirs fails, this is reported as an IOException
        // and ends initialisation.
        if (!modelDir.exists() && !modelDir.mkdirs()) {
            throw new IOException("Cannot create model directory: " + modelDir);
        }

        AssetManager assets = context.getAssets();
        for (String modelName : MODELS) {
            String assetPath = MODEL_DIR + '/' + modelName;
            long expectedSize = getAssetSize(assets, assetPath);
            File outFile = new File(modelDir, modelName);

            // A file is rewritten when it is absent or when its length differs from the asset's; a
            // matching length is taken as up to date.
            if (!outFile.isFile() || outFile.length() != expectedSize) {
                copyAsset(assets, assetPath, outFile);
            }
        }
    }

    private static File getModelDir(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is used then.
        File externalDir = context.getExternalFilesDir(MODEL_DIR);
        if (externalDir != null) {
            return externalDir;
        }
        return new File(context.getFilesDir(), MODEL_DIR);
    }

    private static long getAssetSize(AssetManager assets, String assetPath)
            throws IOException {
        // Counts bytes by reading the whole stream, which works whether or not the asset is stored
        // compressed.
        byte[] buffer = new byte[8192];
        long size = 0;

        try (InputStream inputStream = assets.open(assetPath)) {
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                size += read;
            }
        }

        return size;
    }

    private static void copyAsset(AssetManager assets, String assetPath, File outFile)
            throws IOException {
        byte[] buffer = new byte[8192];

        try (InputStream inputStream = assets.open(assetPath);
             FileOutputStream outputStream = new FileOutputStream(outFile, false)) {
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // sync forces the bytes to disk before the stream closes, so a later size check sees
            // the complete copy.
            outputStream.getFD().sync();
        }
    }
}
