// Stand-in for zxing-lite (com.github.jenly1314:zxing-lite, an AAR); the decoding is the served zxing core.
package com.king.zxing;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A scanner screen: shows getLayoutId(), then, with the camera permission (asked for if missing),
 * binds the camera and hands its frames to createAnalyzer()'s analyzer while analysing is on; a
 * read code goes to onScanResultCallback on the main thread.
 */
public abstract class BarcodeCameraScanActivity extends AppCompatActivity {
    private static final int REQUEST_CAMERA = 0x86;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Scan cameraScan;

    private class Scan extends CameraScan<Result> {
        volatile boolean analyzeImage = true;
        Analyzer<Result> analyzer;

        @Override
        public CameraScan<Result> setAnalyzeImage(boolean analyze) {
            analyzeImage = analyze;
            return this;
        }

        @Override
        public CameraScan<Result> setPlayBeep(boolean playBeep) {
            // Ignored in this stub, so no beep sounds, whereas the library's scan keeps the flag
            // and plays a beep on each result.
            return this;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public void initUI() {
        cameraScan = new Scan();
        initCameraScan(cameraScan);
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    public void initCameraScan(CameraScan<Result> cameraScan) {
        ((Scan) cameraScan).analyzer = createAnalyzer();
    }

    private void startCamera() {
        ImageAnalysis analysis = new ImageAnalysis.Builder().build();
        analysis.setAnalyzer(executor, image -> {
            if (cameraScan.analyzeImage && cameraScan.analyzer != null) {
                cameraScan.analyzer.analyze(image, new Analyzer.OnAnalyzeListener<Result>() {
                    @Override
                    public void onSuccess(AnalyzeResult<Result> result) {
                        runOnUiThread(() -> onScanResultCallback(result));
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            }
            image.close();
        });
        ProcessCameraProvider.getInstance(this).addListener(() -> {
            try {
                // The preview gets no surface provider here, so no camera picture appears, while
                // the library shows the preview in the layout's preview view.
                ProcessCameraProvider.getInstance(this).get().bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, new Preview.Builder().build(), analysis);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, getMainExecutor());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    public CameraScan<Result> getCameraScan() {
        return cameraScan;
    }

    public abstract Analyzer<Result> createAnalyzer();

    public abstract int getLayoutId();

    public abstract void onScanResultCallback(AnalyzeResult<Result> result);

    @Override
    protected void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }
}
