/*
 * Decodes an H.265 byte stream with MediaCodec and renders it onto a SurfaceView's Surface.
 * Callers push buffers with addFrame, and a worker thread started when the surface is created
 * takes them from the queue into handleFrame. handleFrame splits the buffer into NAL units, keeps
 * the latest VPS, SPS, PPS and IDR, and configures the codec at the first IDR once all three
 * parameter sets have been seen. The surface callback drives the lifecycle: creation stores the
 * surface, starts the worker and creates the codec, and destruction calls release. handleFrame,
 * configure, decodeFrame and release are synchronized on the instance, so decoding and teardown
 * never interleave.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fenlerix.nengxiaochongclient.ijkplayer.listener.BitmapCaptureCallback;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.OnDecoderListener;
import com.fenlerix.nengxiaochongclient.ijkplayer.util.H265SpsParser;
import com.fenlerix.nengxiaochongclient.ijkplayer.util.NALUtil;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.videoview.WsVideoView;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class H265Decoder {
    private static final String TAG = "H265Decoder";
    private Context mContext;
    private WsVideoView wsVideoView;
    private FrameCapture frameCapture;
    private MediaCodec decoder;
    /**
     * Unbounded, so addFrame's offer never blocks or drops a frame.
     */
    private final BlockingQueue<byte[]> frameQueue = new LinkedBlockingQueue<>();
    /**
     * Gates decodeFrame. Set only after a successful start and cleared first thing in release.
     */
    private boolean isDecoderConfigured = false;
    private byte[] vps = null;
    private byte[] sps = null;
    private byte[] pps = null;
    /**
     * The most recent IDR NAL, which captureBitmap() re-decodes for a snapshot.
     */
    private byte[] lastIdr = null;
    private Thread mVideoThread;
    private SurfaceView surfaceView;
    private Surface surface;
    private OnDecoderListener decoderListener;

    /**
     * No decoding can begin until the holder reports surfaceCreated, which supplies the Surface
     * and the codec.
     */
    public H265Decoder(Context context, WsVideoView wsVideoView) {
        mContext = context;
        this.wsVideoView = wsVideoView;
        surfaceView = wsVideoView.getSurfaceView();
        surfaceView.getHolder().addCallback(surfaceHolderCallback);
        frameCapture = new FrameCapture(mContext);
    }

    /**
     * Leaves wsVideoView null, so configure pushes no video size.
     */
    public H265Decoder(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        surfaceView.getHolder().addCallback(surfaceHolderCallback);
        frameCapture = new FrameCapture(surfaceView.getContext());
    }

    /**
     * 初始化解码器
     **/
    private void initDecoder() {
        try {
            if (decoder != null) {
                return;  // 已创建，不再重复创建
            }
            decoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
            Log.d(TAG, "✅ 成功创建 H.265 解码器");
        } catch (Exception e) {
            Log.e(TAG, "❌ 创建解码器失败", e);
            if (decoderListener != null)
                decoderListener.onError("initDecoder", -1, "创建解码器失败");
        }
    }

    /**
     * 设置 SPS/PPS 并配置解码器
     **/
    public synchronized void configure(byte[] sps, byte[] pps) {
        // Returns silently while the codec or surface is missing, leaving the flag false, so
        // handleFrame retries at the next IDR.
        if (decoder == null || surface == null) {
            return;
        }
        try {
            H265SpsParser.SpsInfo spsInfo = H265SpsParser.getHevcWidthHeight(sps);
            Log.d("SPS", "Width = " + spsInfo.width + ", Height = " + spsInfo.height);
            if (wsVideoView != null) {
                wsVideoView.setVideoSize(spsInfo.width, spsInfo.height);
            }
            // csd-0 carries VPS followed by SPS and csd-1 carries PPS. The VPS comes from the
            // field, while SPS and PPS come from the arguments.
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, spsInfo.width, spsInfo.height);
            // 分配一个 ByteBuffer，大小为 VPS 和 SPS 字节数组的总和
            ByteBuffer csd0Buffer = ByteBuffer.allocate(vps.length + sps.length);
            // 将 VPS 和 SPS 字节数组添加到 ByteBuffer
            csd0Buffer.put(vps);
            csd0Buffer.put(sps);
            // 设置 csd-0，将 VPS 和 SPS 字节数组合并为一个 ByteBuffer
            csd0Buffer.flip();
            format.setByteBuffer("csd-0", csd0Buffer);
            format.setByteBuffer("csd-1", ByteBuffer.wrap(pps));
            decoder.configure(format, surface, null, 0);
            decoder.start();
            // Any exception above skips this line, so the decoder stays unconfigured and the error
            // goes to the listener.
            isDecoderConfigured = true;
            Log.d(TAG, "✅ 解码器已配置并启动");
        } catch (Exception e) {
            Log.e(TAG, "❌ 配置解码器失败", e);
            if (decoderListener != null)
                decoderListener.onError("configure", -1, "配置解码器失败");
        }
    }

    public void addFrame(final byte[] frame) {
        frameQueue.offer(frame);
    }

    /**
     * 吃队列里面的数据
     */
    public void readAt() {
        mVideoThread = new Thread(() -> {
            // take blocks while the queue is empty. Restoring the interrupt flag in the catch ends
            // the loop when release interrupts the thread.
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    byte[] frame = frameQueue.take();
                    handleFrame(frame, 0, frame.length);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        mVideoThread.start();
    }

    public synchronized void handleFrame(final byte[] buffer, final int offset, final int length) {
        for (byte[] nal : NALUtil.splitH265NALUs(buffer, offset, length)) {
            int nalType = getNalUnitType(nal);
            switch (nalType) {
                // H.265 NAL types 32, 33 and 34 are VPS, SPS and PPS. Each new one replaces the
                // stored copy.
                case 32:
                    vps = nal;
                    break;
                case 33:
                    sps = nal;
                    break;
                case 34:
                    pps = nal;
                    break;
            }

            // 保存最后一个关键帧
            if (isIDR(nal)) {
                lastIdr = nal;
            }
            // When configuration happens, this IDR is decoded and the rest of this buffer's NALs are
            // not; decoding continues with the next buffer.
            if (!isDecoderConfigured && vps != null && sps != null && pps != null && isIDR(nal)) {
                configure(sps, pps);
                if (isDecoderConfigured) {
                    // The presentation time is wall-clock microseconds, for example 5,000,000,000
                    // ns / 1000 = 5,000,000 µs.
                    decodeFrame(nal, System.nanoTime() / 1000);
                }
                break;
            }
            if (isDecoderConfigured) {
                decodeFrame(nal, System.nanoTime() / 1000);
            }
        }
    }

    /**
     * 解码视频帧
     **/
    public synchronized void decodeFrame(byte[] frame, long presentationTimeUs) {
        if (!isDecoderConfigured) {
            Log.w(TAG, "⚠️ 解码器尚未配置，丢弃帧");
            return;
        }
        try {
            // Waits up to 10,000 µs (10 ms) for an input slot. If none is free, this NAL is
            // dropped, but output is still drained below.
            int inputBufferId = decoder.dequeueInputBuffer(10000);
            if (inputBufferId >= 0) {
                ByteBuffer inputBuffer = decoder.getInputBuffer(inputBufferId);
                if (inputBuffer != null) {
                    inputBuffer.clear();
                    inputBuffer.put(frame);
                    decoder.queueInputBuffer(inputBufferId, 0, frame.length, presentationTimeUs, 0);
                }
            } else {
                Log.w(TAG, "⚠️ 无可用输入缓冲区");
            }

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // Only the first dequeue waits 10 ms. The loop then polls with a zero timeout until no
            // output is ready, and render=true sends each buffer to the surface.
            int outputBufferId = decoder.dequeueOutputBuffer(bufferInfo, 10000);

            while (outputBufferId >= 0) {
                decoder.releaseOutputBuffer(outputBufferId, true);
                outputBufferId = decoder.dequeueOutputBuffer(bufferInfo, 0);
            }
            // Reported after every pass that does not throw, whether or not an output buffer was
            // rendered.
            if (decoderListener != null)
                decoderListener.onFrameDecoded("decodeFrame", 0, "帧已解码");
        } catch (Exception e) {
            Log.e(TAG, "❌ 解码帧异常", e);
            if (decoderListener != null)
                decoderListener.onError("decodeFrame", -1, "解码帧异常");
        }
    }

    public void setDecoderListener(OnDecoderListener decoderListener) {
        this.decoderListener = decoderListener;
    }

    SurfaceHolder.Callback surfaceHolderCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.d(TAG, "✅ Surface 已创建");
            surface = holder.getSurface();
            // The consumer thread starts before the codec exists. Frames taken in that window
            // still update the parameter sets, but configure returns early because decoder is
            // null.
            readAt();
            initDecoder();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // A new surfaceCreated starts a new worker thread and creates a new codec.
            release();
        }
    };

    /**
     * 释放解码器资源
     **/
    public synchronized void release() {
        // Cleared before teardown so that any later decodeFrame call rejects frames instead of
        // touching a stopped codec.
        isDecoderConfigured = false;
        try {
            if (decoder != null) {
                decoder.stop();
                decoder.release();
                // Nulling the codec lets initDecoder create a fresh one on the next
                // surfaceCreated. The stored parameter sets and lastIdr are kept.
                decoder = null;
                Log.d(TAG, "🧹 解码器已释放");
            }
            if (frameCapture != null) {
                frameCapture.release();
            }
            if (frameQueue != null) {
                frameQueue.clear();
            }
            if (mVideoThread != null) {
                mVideoThread.interrupt();
            }
            mVideoThread = null;
        } catch (Exception e) {
            Log.e(TAG, "❌ 释放解码器失败", e);
        }
    }

    /**
     * 判断是否为关键帧
     **/
    private boolean isIDR(byte[] nal) {
        int nalType = getNalUnitType(nal);
        // Types 19 and 20 are IDR_W_RADL and IDR_N_LP.
        return nalType == 19 || nalType == 20; // H.265 IDR 类型
    }

    private int getNalUnitType(byte[] nal) {
        int offset = findStartCodeOffset(nal);
        // 至少要有一个字节可以读
        if (offset + 1 >= nal.length) {
            return -1;
        }
        byte headerByte = nal[offset];
        // The type sits in bits 1–6 of the first header byte. For example, 0x40 gives
        // (0x40>>1)&0x3F = 32 (VPS), and 0x26 gives 19 (IDR).
        return (headerByte >> 1) & 0x3F;
    }


    //  找到 NAL 单元起始码（00 00 01 或 00 00 00 01）的偏移
    private int findStartCodeOffset(byte[] nal) {
        // 检查是否是 00 00 01 或 00 00 00 01
        if (nal[2] == 0x01) return 3;
        if (nal[3] == 0x01) return 4;
        // With no start code, the returned length makes getNalUnitType return -1.
        return nal.length;
    }

    //  截图逻辑
    public Bitmap captureBitmap() {
        // Needs all four stored units. The result is whatever frameCapture.decodeFrame returns for
        // the last IDR.
        if (vps != null && sps != null && pps != null && lastIdr != null) {
            frameCapture.setParameter(vps, sps, pps);
            return frameCapture.decodeFrame(lastIdr);
        } else {
            Log.e(TAG, "缺少 VPS/SPS/PPS/IDR，无法截图");
            return null;
        }
    }

    /**
     * 截图
     */
    public void captureBitmap(BitmapCaptureCallback callback) {
        // Sized to the view's current layout, so the view must already be laid out with a non-zero
        // width and height.
        Bitmap bitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
        // The result is delivered on the main thread, and failures pass the PixelCopy result code
        // to the callback.
        PixelCopy.request(surfaceView, bitmap, result -> {
            if (result == PixelCopy.SUCCESS) {
                // 截图成功，可以保存 bitmap 或显示
                callback.onBitmapCaptured(bitmap);
            } else {
                callback.onCaptureFailed(result);
            }
        }, new Handler(Looper.getMainLooper()));
    }

    public void saveBitmapToGallery() {
        // Uses the decoder-based capture, and nothing is saved when it returns null.
        Bitmap bitmap = captureBitmap();
        if (bitmap != null) {
            frameCapture.saveBitmapToGallery(bitmap);
        }
    }

    public void saveBitmapToGallery1() {
        frameCapture.captureBitmap(surfaceView);
    }

    /**
     * Returns true at the first non-encoder codec that lists the HEVC MIME type, matched
     * case-insensitively, in MediaCodecList.ALL_CODECS.
     */
    public static boolean isHevcHardwareDecoderAvailable() {
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        for (MediaCodecInfo codecInfo : codecList.getCodecInfos()) {
            if (codecInfo.isEncoder()) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
                    Log.d("CodecCheck", "✅ 找到 HEVC 硬解码器: " + codecInfo.getName());
                    return true;
                }
            }
        }
        Log.w("CodecCheck", "❌ 设备不支持 H.265 硬解码");
        return false;
    }
}
