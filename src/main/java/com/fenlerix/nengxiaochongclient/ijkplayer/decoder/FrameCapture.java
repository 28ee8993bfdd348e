/*
 * Decodes single H.265 frames to Bitmaps with MediaCodec, and saves screenshots of a SurfaceView
 * to the device gallery. setParameter must supply VPS/SPS/PPS before decodeFrame. The first
 * decodeFrame after that builds the decoder from those units, and every frame is queued with them
 * prefixed, so each frame decodes on its own. Output images are converted through NV21 and JPEG
 * into a Bitmap. captureBitmap uses PixelCopy and hands its result to saveBitmapToGallery, which
 * picks the MediaStore or file path by SDK level. release frees the codec and forces a rebuild on
 * the next decode.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.decoder;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.widget.Toast;

import com.fenlerix.nengxiaochongclient.ijkplayer.util.H265SpsParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FrameCapture {
    private static final String TAG = "FrameCapture";
    private Context mContext;

    private MediaCodec decoder;
    private boolean isConfigured = false;

    /**
     * Parameter-set NAL units, used as given. They form csd-0 and are also copied ahead of every
     * frame.
     */
    private byte[] vps, sps, pps;

    public FrameCapture(Context context) {
        mContext = context;
    }

    /**
     * Only clears isConfigured. The old codec stays alive until the next decodeFrame calls
     * initDecoder, which releases it first.
     */
    public void setParameter(byte[] vps, byte[] sps, byte[] pps) {
        this.vps = vps;
        this.sps = sps;
        this.pps = pps;
        isConfigured = false;
    }


    // ====================== 对外接口 ======================
    /**
     * 对外提供一个接口：
     * 传入一帧的字节数组（不含VPS/SPS/PPS前缀），返回一张解码后的 Bitmap
     */
    public Bitmap decodeFrame(byte[] frameData) {
        // 检查必要信息
        if (vps == null || sps == null || pps == null) {
            Log.e(TAG, "缺少 VPS/SPS/PPS");
            return null;
        }

        try {
            // 如果还未初始化解码器，先初始化
            if (!isConfigured) {
                // isConfigured becomes true only after initDecoder returns, so a failure here
                // leaves it false and the next call retries.
                initDecoder();
                isConfigured = true;
            }

            // 将数据送进去解码
            int inputBufferIndex = decoder.dequeueInputBuffer(100_000); // 超时0.1s
            // If no input buffer frees up within 100 ms, the frame is not queued, but output is
            // still polled. The returned bitmap may then come from an earlier frame.
            if (inputBufferIndex >= 0) {
                java.nio.ByteBuffer inputBuffer = decoder.getInputBuffer(inputBufferIndex);
                ((Buffer) inputBuffer).clear();

                // 1) 送VPS
                inputBuffer.put(vps);
                // 2) 送SPS
                inputBuffer.put(sps);
                // 3) 送PPS
                inputBuffer.put(pps);
                // 4) 当前帧数据
                inputBuffer.put(frameData);

                // The input buffer must hold all four parts. Otherwise a put above throws a
                // BufferOverflowException, which the catch turns into a null return.
                int totalLength = vps.length + sps.length + pps.length + frameData.length;

                decoder.queueInputBuffer(
                    inputBufferIndex,
                    0,
                    totalLength,
                    0,
                    0
                );
            }

            // 从解码器中取出解码后的 Image
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

            // 尝试多次轮询
            long startTime = System.currentTimeMillis();
            // Each dequeue blocks up to 100 ms, giving roughly ten tries within the 1-second
            // window. Other negative codes, such as a format change, just loop again.
            while (System.currentTimeMillis() - startTime < 1000) {
                int outIndex = decoder.dequeueOutputBuffer(bufferInfo, 100_000);
                if (outIndex >= 0) {
                    Image image = decoder.getOutputImage(outIndex);
                    Bitmap resultBitmap = null;
                    if (image != null) {
                        resultBitmap = imageToBitmap(image);
                        image.close();
                    }
                    // Only the first available output is returned per call. Its buffer goes back
                    // to the codec without rendering, since no surface is configured.
                    decoder.releaseOutputBuffer(outIndex, false);
                    return resultBitmap;
                } else if (outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // 继续等待
                    Log.d(TAG, "等待解码器输出...");
                }
            }

            Log.w(TAG, "1 秒内没有拿到解码输出");

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "解码失败...");
        }
        // Reached on timeout, on any exception, or after a missing VPS/SPS/PPS, so callers must
        // handle null.
        return null;
    }


    // ====================== 内部方法 ======================
    private void initDecoder() throws IOException {
        // Width and height come from the SPS, and any existing codec is released before a new one
        // is created.
        H265SpsParser.SpsInfo spsInfo = H265SpsParser.getHevcWidthHeight(sps);
        release();

        // 创建 H.265 解码器
        decoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);

        // 准备 csd-0: VPS + SPS + PPS
        ByteBuffer csd0 = ByteBuffer.allocate(vps.length + sps.length + pps.length);
        csd0.put(vps);
        csd0.put(sps);
        csd0.put(pps);
        ((Buffer) csd0).flip();

        MediaFormat format = MediaFormat.createVideoFormat(
            MediaFormat.MIMETYPE_VIDEO_HEVC,
            spsInfo.width,
            spsInfo.height
        );
        // csd-0 was flipped above so the codec reads the packed VPS+SPS+PPS from position 0.
        format.setByteBuffer("csd-0", csd0);

        // 指定输出为 YUV420 Flexible
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);

        // Configuring without a surface keeps output in ByteBuffers, which getOutputImage needs.
        decoder.configure(format, null, null, 0);
        decoder.start();

        Log.d(TAG, "MediaCodec H.265 解码器已初始化");
    }

    /**
     * 将 YUV420 Image 转换为 Bitmap
     */
    private static Bitmap imageToBitmap(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();

        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();

        int ySize = yBuffer.remaining();
        int uSize = uBuffer.remaining();
        int vSize = vBuffer.remaining();

        // 按行步长和像素步长取出 Y，再交错取出 V、U，组成 NV21 交给 YuvImage
        byte[] nv21 = new byte[width * height + 2 * (width / 2) * (height / 2)];
        int pos = 0;
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Absolute get with row and pixel strides skips row padding and leaves the buffer
                // position unchanged.
                nv21[pos++] = yBuffer.get(yBuffer.position() + row * yRowStride + col * yPixelStride);
            }
        }
        int uRowStride = planes[1].getRowStride();
        int uPixelStride = planes[1].getPixelStride();
        int vRowStride = planes[2].getRowStride();
        int vPixelStride = planes[2].getPixelStride();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                // V is written before U because NV21 orders chroma as V then U.
                nv21[pos++] = vBuffer.get(vBuffer.position() + row * vRowStride + col * vPixelStride);
                nv21[pos++] = uBuffer.get(uBuffer.position() + row * uRowStride + col * uPixelStride);
            }
        }

        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Compresses the whole frame to JPEG at quality 100, then decodes it again to obtain a
        // Bitmap.
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, stream);
        byte[] jpegData = stream.toByteArray();

        return BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
    }

    // ======= 释放资源 =======
    public void release() {
        // Safe to call repeatedly: the null check makes later calls no-ops, and setting decoder to
        // null and clearing isConfigured forces a rebuild on the next decodeFrame.
        if (decoder != null) {
            decoder.stop();
            decoder.release();
            decoder = null;
            isConfigured = false;
        }
    }


    public void captureBitmap(SurfaceView surfaceView) {
        // The bitmap matches the view's current size. A view that has not been laid out yet (0×0)
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(
                surfaceView.getWidth(),
                surfaceView.getHeight(),
                Bitmap.Config.ARGB_8888);

        // 使用 PixelCopy
        PixelCopy.request(surfaceView, bitmap, (code) -> {
            // The callback runs on the main looper, so the Toast calls here and in
            // saveBitmapToGallery are on the UI thread.
            if (code == PixelCopy.SUCCESS) {
                saveBitmapToGallery(bitmap);
            } else {
                Log.e("Capture", "截图失败，code=" + code);
                Toast.makeText(mContext, "截图失败，code=" + code, Toast.LENGTH_SHORT).show();
            }
        }, new Handler(Looper.getMainLooper()));
    }

    public void saveBitmapToGallery(Bitmap bitmap) {
        // Names the file by local date and time to the second.
        String filename = "VIDEO_FRAME_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        
        try {
            // Android 10及以上版本使用MediaStore API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImageApi29AndAbove(bitmap, filename);
            } else {
                // Android 9及以下版本使用传统方式
                saveImageApi28AndBelow(bitmap, filename);
            }
            
            // 通知系统媒体库更新
            MediaScannerConnection.scanFile(
                mContext,
                new String[]{new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), filename).getAbsolutePath()},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
            
            // Shown whenever neither save path throws, including when MediaStore insert returned
            // null and nothing was written.
            Toast.makeText(mContext, "图片已保存到相册", Toast.LENGTH_SHORT).show();
            
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "保存图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveImageApi29AndAbove(Bitmap bitmap, String filename) throws IOException {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // Places the image in a subfolder of Pictures through MediaStore, with no file path or
        // storage permission needed.
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/WattCharge");
        
        ContentResolver resolver = mContext.getContentResolver();
        // A null Uri skips writing without any error.
        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        
        if (imageUri != null) {
            try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                }
            }
        }
    }

    private void saveImageApi28AndBelow(Bitmap bitmap, String filename) throws IOException {
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Writes straight into the public Pictures directory, which on these SDK levels needs
        // external-storage write permission.
        File imageFile = new File(picturesDir.toString(), filename);

        try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        }
    }
}
