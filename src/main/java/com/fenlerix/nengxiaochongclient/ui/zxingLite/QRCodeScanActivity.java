/*
 * QR code scanning screen built on the library's camera scan activity. Decoding takes two paths:
 * the camera analyzer decodes QR codes inside a central area, and a photo button lets the user
 * pick a gallery image, which is decoded on a single-thread executor. Either path puts the decoded
 * text under CameraScan.SCAN_RESULT, sets RESULT_OK and finishes. The executor is shut down in
 * onDestroy.
 */
package com.fenlerix.nengxiaochongclient.ui.zxingLite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.BarcodeCameraScanActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.QRCodeAnalyzer;
import com.king.zxing.util.CodeUtils;
import com.fenlerix.nengxiaochongclient.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QRCodeScanActivity extends BarcodeCameraScanActivity {

    protected View ivPhoto;

    public static final int REQUEST_CODE_PHOTO = 2;

    /**
     * A single thread runs gallery decodes one at a time, off the main thread.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void initUI() {
        int photoId = getPhotoId();
        // An id of 0 or -1 means the layout has no photo button, so subclasses can override
        // getPhotoId to turn it off.
        if (photoId != -1 && photoId != 0) {
            ivPhoto = findViewById(photoId);
            if (ivPhoto != null) {
                ivPhoto.setOnClickListener(v -> onClickPhoto());
            }
        }
        super.initUI();
    }

    @Override
    public void initCameraScan(@NonNull CameraScan<Result> cameraScan) {
        super.initCameraScan(cameraScan);
        // A beep plays on each successful camera decode.
        cameraScan.setPlayBeep(true);
    }

    @Override
    public Analyzer<Result> createAnalyzer() {
        DecodeConfig decodeConfig = new DecodeConfig();
        // With full-area scanning off, only a rectangle 0.8 times the preview size is decoded,
        // centred because both offsets are 0.
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)
                .setFullAreaScan(false)
                .setAreaRectRatio(0.8f)
                .setAreaRectVerticalOffset(0)
                .setAreaRectHorizontalOffset(0);

        return new QRCodeAnalyzer(decodeConfig);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_scan;
    }


    public int getPhotoId() {
        return R.id.ivPhoto;
    }

    protected void onClickPhoto() {
        startPickPhoto();
    }

    @Override
    protected void onDestroy() {
        // Shutdown still runs decodes that were already submitted but accepts no new ones.
        executor.shutdown();
        super.onDestroy();
    }

    private void startPickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    @Override
    public void onScanResultCallback(@NonNull AnalyzeResult<Result> result) {
        // 停止分析
        getCameraScan().setAnalyzeImage(false);

        Intent intent = new Intent();
        // Only the decoded text is returned, not the format or other result metadata.
        intent.putExtra(CameraScan.SCAN_RESULT, result.getResult().getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing intent or any other request code is ignored.
        if(resultCode == RESULT_OK && data != null){
            if (requestCode == REQUEST_CODE_PHOTO) {
                parsePhoto(data);
            }
        }
    }

    /**
     * 开启线程
     * @param run Runnable
     */
    private void asyncThread(Runnable run) {
        executor.execute(run);
    }

    /**
     * 解析Bitmap
     * @param data Intent
     */
    private void parsePhoto(Intent data) {
        try {
            // The whole image is loaded on the calling thread. A failure here, or a rejected task
            // after shutdown, is caught and printed, and the screen stays open.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            asyncThread(() -> {
                // A decoded text is sent back with RESULT_OK, and a failed decode keeps the screen
                // open. setResult and finish run on the executor thread.
                String result = CodeUtils.parseCode(bitmap);
                if (result == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(CameraScan.SCAN_RESULT, result);
                setResult(RESULT_OK, intent);
                finish();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
