/*
 * Scans a QR code from the back camera's live frames or from a photo the user picks, and returns
 * the decoded text to the caller as a RESULT_OK extra under CameraScan.SCAN_RESULT. onCreate wires
 * the views and two single-thread executors, then binds CameraX once camera permission is granted;
 * frames go through the analyzer to analyzeListener. Picking a photo unbinds the camera and
 * decodes on the photo executor, trying several sizes and rotations, and rebinds the camera if
 * nothing is found. The success path and the fatal-error path share resultDelivered, so the
 * activity finishes only once.
 */
package com.fenlerix.nengxiaochongclient.ui.zxingLite;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.config.AdaptiveCameraConfig;
import com.king.camera.scan.manager.BeepManager;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.util.CodeUtils;
import com.fenlerix.nengxiaochongclient.R;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class WeChatQRCodeActivity extends AppCompatActivity {

    private static final String TAG = "WeChatQRCodeActivity";
    private static final int REQUEST_CAMERA_PERMISSION = 134;
    private static final int REQUEST_PICK_IMAGE = 32;
    /**
     * Errors end the scan only when this many arrive in a row; any success or null-exception
     * failure resets the count to zero, so occasional bad frames are tolerated.
     */
    private static final int MAX_CONSECUTIVE_ANALYSIS_ERRORS = 3;
    /**
     * Longest side, in pixels, that decodePhoto asks ImageDecoder to produce on API 28 and up;
     * older devices decode at full size.
     */
    private static final int MAX_PHOTO_DIMENSION = 2048;
    /**
     * Fallback longest-side sizes, tried in this order after a full-size pass fails;
     * parsePhotoCode skips any that are not smaller than the photo.
     */
    private static final int[] PHOTO_DOWNSCALE_DIMENSIONS = {1700, 1400, 1100};
    /**
     * Built once at class load and shared by every photo decode; nothing modifies it after
     * creation.
     */
    private static final Map<DecodeHintType, Object> PHOTO_DECODE_HINTS = createPhotoDecodeHints();

    private PreviewView previewView;
    private ImageView flashlightView;
    private ScaleGestureDetector scaleGestureDetector;
    private BeepManager beepManager;
    private ProcessCameraProvider cameraProvider;
    private ExecutorService analysisExecutor;
    private ExecutorService photoExecutor;
    private Camera camera;

    /**
     * Set once, by whichever of deliverResult or showFatalError wins the compare-and-set; the
     * frame analyzer also checks it and stops analyzing once it is set.
     */
    private final AtomicBoolean resultDelivered = new AtomicBoolean(false);
    /**
     * Lets the analyzer log frame size, rotation and Y-plane strides for the first frame only.
     */
    private final AtomicBoolean frameMetadataLogged = new AtomicBoolean(false);
    private final AtomicInteger consecutiveAnalysisErrors = new AtomicInteger();
    private final Analyzer<Result> analyzer = new SafeWeChatQRCodeAnalyzer();
    /**
     * Receives analyzer outcomes; all UI work goes through deliverResult or showFatalError, which
     * post to the UI thread.
     */
    private final Analyzer.OnAnalyzeListener<Result> analyzeListener = new Analyzer.OnAnalyzeListener<Result>() {
        @Override
        public void onSuccess(AnalyzeResult<Result> result) {
            consecutiveAnalysisErrors.set(0);
            Result codeResult = result.getResult();
            // A success with no Result or no text is ignored, so scanning continues with later
            // frames.
            if (codeResult != null && codeResult.getText() != null) {
                deliverResult(codeResult.getText());
            }
        }

        @Override
        public void onFailure(Exception exception) {
            // A null exception is counted as a frame without a code rather than an error, so it
            // clears the streak.
            if (exception == null) {
                consecutiveAnalysisErrors.set(0);
                return;
            }

            // With the limit of 3, two bad frames followed by a good one reset the streak; only a
            // third failure in a row ends the activity.
            int failures = consecutiveAnalysisErrors.incrementAndGet();
            if (failures >= MAX_CONSECUTIVE_ANALYSIS_ERRORS) {
                Log.e(TAG, "QR analysis failed repeatedly", exception);
                showFatalError(R.string.qr_code_analyze_failed);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_qrcode);

        previewView = findViewById(R.id.previewView);
        flashlightView = findViewById(R.id.ivFlashlight);
        ImageView photoView = findViewById(R.id.ivPhoto);

        photoView.setOnClickListener(view -> pickPhoto());
        flashlightView.setOnClickListener(view -> toggleTorch());

        beepManager = new BeepManager(getApplicationContext());
        beepManager.setPlayBeep(true);

        // Separate single threads keep frame analysis and photo decoding off the UI thread and run
        // each kind of work one task at a time; onDestroy shuts both down.
        analysisExecutor = Executors.newSingleThreadExecutor();
        photoExecutor = Executors.newSingleThreadExecutor();
        // Gestures can be registered before a camera exists because the zoom and focus handlers
        // return early while camera is null.
        configurePreviewGestures();
        startCameraWithPermission();
    }

    private void startCameraWithPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            bindCamera();
        } else {
            // The answer comes back in onRequestPermissionsResult, which either binds the camera
            // or ends the activity.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION
            );
        }
    }

    private void bindCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so camera and cameraProvider are assigned on the
        // UI thread, which is where the gesture and torch handlers read them.
        cameraProviderFuture.addListener(() -> {
            // The provider can complete after the user has left; binding to the lifecycle of a
            // finishing activity is skipped.
            if (isFinishing() || isDestroyed()) {
                return;
            }

            try {
                cameraProvider = cameraProviderFuture.get();

                AdaptiveCameraConfig cameraConfig = new AdaptiveCameraConfig(this);

                Preview preview = cameraConfig.options(new Preview.Builder());
                preview.setSurfaceProvider(previewView.getSurfaceProvider());

                // KEEP_ONLY_LATEST drops frames that arrive while one is still being analyzed, so
                // the single analysis thread never builds a backlog.
                ImageAnalysis imageAnalysis = cameraConfig.options(new ImageAnalysis.Builder()
                        .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST));
                imageAnalysis.setAnalyzer(analysisExecutor, imageProxy -> {
                    try {
                        if (frameMetadataLogged.compareAndSet(false, true)) {
                            ImageProxy.PlaneProxy plane = imageProxy.getPlanes()[0];
                            Log.i(TAG, "QR frame: width=" + imageProxy.getWidth()
                                    + ", height=" + imageProxy.getHeight()
                                    + ", rotation=" + imageProxy.getImageInfo().getRotationDegrees()
                                    + ", yRowStride=" + plane.getRowStride()
                                    + ", yPixelStride=" + plane.getPixelStride());
                        }

                        // Once a result or fatal error is recorded, later frames are closed
                        // without analysis until the camera is unbound.
                        if (!resultDelivered.get()) {
                            analyzer.analyze(imageProxy, analyzeListener);
                        }
                    } finally {
                        // Closing in finally, even when analysis throws, is required because
                        // CameraX delivers no further frames until each ImageProxy is closed.
                        imageProxy.close();
                    }
                });

                // Unbinding first lets this method run again, as it does from showPhotoError,
                // without binding duplicate use cases.
                cameraProvider.unbindAll();
                camera = cameraProvider.bindToLifecycle(
                        this,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        preview,
                        imageAnalysis
                );
            } catch (Exception exception) {
                // Any failure while getting the provider or binding ends the scan with a canceled
                // result.
                showFatalError(R.string.qr_code_camera_failed);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void deliverResult(String text) {
        // Only the first caller, from the live camera or the photo thread, gets past this check;
        // later results and errors are dropped, so the beep and finish happen once.
        if (!resultDelivered.compareAndSet(false, true)) {
            return;
        }

        runOnUiThread(() -> {
            if (beepManager != null) {
                beepManager.playBeepSoundAndVibrate();
            }

            Intent intent = new Intent();
            intent.putExtra(CameraScan.SCAN_RESULT, text);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void showFatalError(int messageResId) {
        // Shares the flag with deliverResult, so an error after a successful scan, or a second
        // error, does nothing.
        if (!resultDelivered.compareAndSet(false, true)) {
            return;
        }

        runOnUiThread(() -> {
            Toast.makeText(this, messageResId, Toast.LENGTH_LONG).show();
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE
                || resultCode != RESULT_OK
                || data == null
                || data.getData() == null) {
            return;
        }

        // The live preview stops while the photo is decoded; clearing camera makes zoom, focus and
        // torch taps no-ops, and the torch indicator is reset to off.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
            camera = null;
            flashlightView.setTag(false);
            flashlightView.setSelected(false);
        }

        processPhoto(data.getData());
    }

    private void processPhoto(Uri uri) {
        // This task owns the decoded bitmap and recycles it in finally after every outcome,
        // including exceptions.
        photoExecutor.execute(() -> {
            Bitmap bitmap = null;
            try {
                long startTime = System.currentTimeMillis();
                bitmap = decodePhoto(uri);
                String code = parsePhotoCode(bitmap);
                long elapsedTime = System.currentTimeMillis() - startTime;
                Log.i(TAG, "QR photo analyzed: width=" + bitmap.getWidth()
                        + ", height=" + bitmap.getHeight()
                        + ", elapsedMs=" + elapsedTime
                        + ", found=" + (code != null && !code.isEmpty()));
                // An empty string counts as no code; showPhotoError rebinds the camera so the user
                // can keep scanning live.
                if (code == null || code.isEmpty()) {
                    showPhotoError(R.string.qr_code_not_found);
                } else {
                    deliverResult(code);
                }
            } catch (Throwable throwable) {
                Log.e(TAG, "QR photo analysis failed", throwable);
                showPhotoError(R.string.qr_code_photo_failed);
            } finally {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        });
    }

    private String parsePhotoCode(Bitmap bitmap) {
        // For a 1500 by 1000 photo, the passes run at 1500, then at 1400 (scale about 0.933) and
        // 1100 (scale about 0.733), skipping 1700; each pass tries four rotations, so at most
        // twelve decodes.
        int originalMaxDimension = Math.max(bitmap.getWidth(), bitmap.getHeight());
        String code = parsePhotoAtDimension(bitmap, originalMaxDimension, 1f);
        if (code != null) {
            return code;
        }

        for (int targetDimension : PHOTO_DOWNSCALE_DIMENSIONS) {
            // Sizes not smaller than the photo are skipped, so a small image is never upscaled or
            // decoded twice at the same size.
            if (targetDimension >= originalMaxDimension) {
                continue;
            }

            float scale = targetDimension / (float) originalMaxDimension;
            code = parsePhotoAtDimension(bitmap, targetDimension, scale);
            if (code != null) {
                return code;
            }
        }

        return null;
    }

    /**
     * dimension is used only for logging; a scale below 1 makes a downscaled copy that is recycled
     * here, while the caller's bitmap is left for the caller to recycle.
     */
    private String parsePhotoAtDimension(Bitmap bitmap, int dimension, float scale) {
        Bitmap scaledBitmap = bitmap;
        try {
            if (scale < 1f) {
                // Math.max(1, ...) keeps each side at least one pixel wide for very thin images.
                scaledBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)),
                        true
                );
            }

            // Rotations of 0, 90, 180 and 270 degrees are tried in order, stopping at the first
            // non-empty decode.
            for (int rotation = 0; rotation < 360; rotation += 90) {
                Bitmap rotatedBitmap = scaledBitmap;
                try {
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        rotatedBitmap = Bitmap.createBitmap(
                                scaledBitmap,
                                0,
                                0,
                                scaledBitmap.getWidth(),
                                scaledBitmap.getHeight(),
                                matrix,
                                true
                        );
                    }

                    String code = CodeUtils.parseCode(rotatedBitmap, PHOTO_DECODE_HINTS);
                    if (code != null && !code.isEmpty()) {
                        Log.i(TAG, "QR photo matched: dimension=" + dimension
                                + ", rotation=" + rotation);
                        return code;
                    }
                } finally {
                    // Each rotated copy is freed before the next rotation or the return; the
                    // unrotated pass reuses scaledBitmap, which is not recycled here.
                    if (rotatedBitmap != scaledBitmap) {
                        rotatedBitmap.recycle();
                    }
                }
            }

            return null;
        } finally {
            if (scaledBitmap != bitmap) {
                scaledBitmap.recycle();
            }
        }
    }

    private static Map<DecodeHintType, Object> createPhotoDecodeHints() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.putAll(DecodeFormatManager.QR_CODE_HINTS);
        // Adds TRY_HARDER on top of the library's QR hints, which asks ZXing for a slower, more
        // thorough search of the still image.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return hints;
    }

    private Bitmap decodePhoto(Uri uri) throws IOException {
        // ImageDecoder is unavailable below API 28, so MediaStore decodes at full size there,
        // without the MAX_PHOTO_DIMENSION cap.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        }

        ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), uri);
        return ImageDecoder.decodeBitmap(
                source,
                (decoder, info, imageSource) -> {
                    int width = info.getSize().getWidth();
                    int height = info.getSize().getHeight();
                    int maxDimension = Math.max(width, height);
                    // For a 4000 by 3000 photo, the scale is 0.512, giving a 2048 by 1536 target;
                    // images at or under 2048 keep their size.
                    if (maxDimension > MAX_PHOTO_DIMENSION) {
                        float scale = MAX_PHOTO_DIMENSION / (float) maxDimension;
                        int targetWidth = Math.max(1, Math.round(width * scale));
                        int targetHeight = Math.max(1, Math.round(height * scale));
                        decoder.setTargetSize(targetWidth, targetHeight);
                    }
                    // A software allocator gives a bitmap whose pixels the scaling, rotation and
                    // ZXing steps can read; hardware bitmaps do not allow pixel access.
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                }
        );
    }

    private void showPhotoError(int messageResId) {
        runOnUiThread(() -> {
            Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show();
            // Rebinding is skipped if the activity is already finishing or destroyed.
            if (!isFinishing() && !isDestroyed()) {
                bindCamera();
            }
        });
    }

    private void configurePreviewGestures() {
        scaleGestureDetector = new ScaleGestureDetector(this,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        if (camera == null) {
                            return false;
                        }

                        ZoomState zoomState = camera.getCameraInfo().getZoomState().getValue();
                        if (zoomState == null) {
                            return false;
                        }

                        // The scale factor multiplies the current ratio: at 2.0x, a pinch factor
                        // of 1.5 asks for 3.0x, which is then clamped to the camera's min and max.
                        float newRatio = zoomState.getZoomRatio() * detector.getScaleFactor();
                        newRatio = Math.max(zoomState.getMinZoomRatio(),
                                Math.min(newRatio, zoomState.getMaxZoomRatio()));
                        camera.getCameraControl().setZoomRatio(newRatio);
                        return true;
                    }
                });

        previewView.setOnTouchListener((view, event) -> {
            boolean scaleHandled = scaleGestureDetector.onTouchEvent(event);
            // A lift that ends a pinch does not also trigger tap-to-focus.
            if (event.getAction() == MotionEvent.ACTION_UP && !scaleGestureDetector.isInProgress()) {
                focusAt(event.getX(), event.getY());
                view.performClick();
            }
            // Every event except ACTION_UP is consumed so the gesture stream keeps arriving; an UP
            // is reported as handled only when the scale detector used it.
            return scaleHandled || event.getAction() != MotionEvent.ACTION_UP;
        });
    }

    private void focusAt(float x, float y) {
        if (camera == null) {
            return;
        }

        MeteringPoint point = previewView.getMeteringPointFactory().createPoint(x, y);
        FocusMeteringAction action = new FocusMeteringAction.Builder(point).build();
        // Devices that cannot meter at that point skip focusing instead of failing.
        if (camera.getCameraInfo().isFocusMeteringSupported(action)) {
            camera.getCameraControl().startFocusAndMetering(action);
        }
    }

    private void toggleTorch() {
        if (camera == null || !camera.getCameraInfo().hasFlashUnit()) {
            return;
        }

        // The view's tag holds the torch state; a missing tag counts as off, so the first tap
        // turns the torch on.
        boolean enabled = Boolean.TRUE.equals(flashlightView.getTag());
        camera.getCameraControl().enableTorch(!enabled);
        flashlightView.setTag(!enabled);
        flashlightView.setSelected(!enabled);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }

        // An empty grant array, which is returned when the request is interrupted, is treated as a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            bindCamera();
        } else {
            showFatalError(R.string.qr_code_camera_permission_denied);
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding and stopping both executors ends frame and photo work tied to this activity;
        // shutdownNow interrupts running tasks rather than waiting for them.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (analysisExecutor != null) {
            analysisExecutor.shutdownNow();
        }
        if (photoExecutor != null) {
            photoExecutor.shutdownNow();
        }
        if (beepManager != null) {
            beepManager.close();
        }
        super.onDestroy();
    }
}
