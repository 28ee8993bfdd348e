/*
 * Writes an H.265 stream into an MP4 through MediaMuxer without re-encoding. start opens a new
 * timestamped file and resets the shared state. handleFrame scans each frame's NAL units, keeps
 * the latest VPS, SPS and PPS, spots IDR pictures, and adds the track on the first key frame that
 * comes once all three parameter sets are known. stop finishes the muxer, or deletes the file and
 * throws when no track was added. The three public state-changing methods are synchronized;
 * recording is volatile, so isRecording reads it without the lock.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.recorder;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Environment;

import com.fenlerix.nengxiaochongclient.ijkplayer.util.H265SpsParser;
import com.fenlerix.nengxiaochongclient.ijkplayer.util.NALUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 直播录像：把收到的 H.265 帧原样封装进 MP4（不重新编码），存到应用的 Movies 目录。
 * 轨道在收到 VPS、SPS、PPS 之后才建立，之前的帧丢弃。
 */
public class VideoRecorder {

    private final Context context;
    private final int bitRate;
    private final int frameRate;
    private MediaMuxer muxer;
    private File file;
    /**
     * -1 means no track yet. The muxer is started in the same step that sets the track, so stop
     * uses this to decide whether muxer.stop may be called.
     */
    private int track = -1;
    private long frameCount;
    private byte[] vps, sps, pps;
    private volatile boolean recording;

    public VideoRecorder(Context context, int bitRate, int frameRate) {
        // Holds the application context, so the recorder does not keep a passed-in activity alive.
        this.context = context.getApplicationContext();
        this.bitRate = bitRate;
        this.frameRate = frameRate;
    }

    public boolean isRecording() {
        return recording;
    }

    public synchronized void start() throws IOException {
        if (recording) {
            return;
        }
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files directory is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        file = new File(dir, "record_" + System.currentTimeMillis() + ".mp4");
        muxer = new MediaMuxer(file.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // Every field is reset here, so parameter sets from an earlier recording are not reused.
        track = -1;
        frameCount = 0;
        vps = sps = pps = null;
        recording = true;
    }

    /**
     * Stops and closes the file. With no frame written, the empty file is removed and an
     * IOException tells the caller nothing was recorded.
     */
    public synchronized void stop() throws IOException {
        if (!recording) {
            return;
        }
        recording = false;
        // MediaMuxer.stop throws on a muxer that was never started, so it runs only once a track
        // exists. release runs in finally, so the muxer is freed even if stop fails.
        boolean written = track >= 0;
        try {
            if (written) {
                muxer.stop();
            }
        } finally {
            muxer.release();
            muxer = null;
        }
        if (!written) {
            file.delete();
            throw new IOException("no video recorded");
        }
    }

    /**
     * One frame as the live view hands it over: its own copy of the frame's bytes (the first size
     * of them count), with the frame type the stream gave.
     */
    public synchronized void handleFrame(byte[] frame, int frameType, int size) {
        if (!recording) {
            return;
        }
        // Clamps size to the buffer, so a size larger than the array cannot read past its end.
        int length = Math.min(size, frame.length);
        boolean keyFrame = false;
        for (byte[] nal : NALUtil.splitH265NALUs(frame, 0, length)) {
            int type = nalType(nal);
            // NAL types 32, 33 and 34 are VPS, SPS and PPS; 19 and 20 are IDR pictures. Later
            // parameter sets replace earlier ones.
            if (type == 32) vps = nal;
            else if (type == 33) sps = nal;
            else if (type == 34) pps = nal;
            else if (type == 19 || type == 20) keyFrame = true;
        }
        if (track < 0) {
            // Frames are dropped until a key frame arrives with all three parameter sets known, so
            // the file begins at a decodable picture.
            if (vps == null || sps == null || pps == null || !keyFrame) {
                return;
            }
            H265SpsParser.SpsInfo picture = H265SpsParser.getHevcWidthHeight(sps);
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, picture.width, picture.height);
            // csd-0 is the three parameter sets joined in order, each still carrying the start
            // code that splitH265NALUs leaves on it.
            ByteArrayOutputStream csd = new ByteArrayOutputStream();
            csd.write(vps, 0, vps.length);
            csd.write(sps, 0, sps.length);
            csd.write(pps, 0, pps.length);
            format.setByteBuffer("csd-0", ByteBuffer.wrap(csd.toByteArray()));
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            track = muxer.addTrack(format);
            muxer.start();
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Timestamps come from the frame count and frame rate, not from the stream. At 25 fps,
        // frame 50 gets 50 × 1,000,000 / 25 = 2,000,000 µs. The long literal keeps the product
        // from overflowing int. frameRate must not be zero.
        info.set(0, length, frameCount * 1_000_000L / frameRate, keyFrame ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
        // The whole frame, parameter sets included, is written as one sample.
        muxer.writeSampleData(track, ByteBuffer.wrap(frame, 0, length), info);
        frameCount++;
    }

    private static int nalType(byte[] nal) {
        // Skips a 3-byte start code when the third byte is 1, and otherwise assumes 4 bytes. The
        // type is bits 1–6 of the first header byte: 0x40 gives (0x40 >> 1) & 0x3F = 32. A unit
        // too short to hold that byte yields -1.
        int i = nal.length > 3 && nal[2] == 1 ? 3 : 4;
        return i < nal.length ? (nal[i] >> 1) & 0x3F : -1;
    }
}
