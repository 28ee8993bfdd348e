// Stand-in for zxing-lite (com.github.jenly1314:zxing-lite, an AAR); the decoding is the served zxing core.
package com.king.zxing.analyze;

import androidx.camera.core.ImageProxy;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.DecodeConfig;

import java.nio.ByteBuffer;

/**
 * Reads a QR code from the frame's Y plane: the whole frame, or the centred square of the
 * configured ratio (moved by the offsets); then inverted, if the config says so.
 */
public class QRCodeAnalyzer implements Analyzer<Result> {
    private final DecodeConfig config;

    public QRCodeAnalyzer(DecodeConfig config) {
        this.config = config;
    }

    @Override
    public void analyze(ImageProxy image, OnAnalyzeListener<Result> listener) {
        ImageProxy.PlaneProxy plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] y = new byte[buffer.remaining()];
        buffer.get(y);
        int w = image.getWidth(), h = image.getHeight();
        int left = 0, top = 0, cw = w, ch = h;
        if (!config.fullAreaScan) {
            cw = ch = (int) (Math.min(w, h) * config.areaRectRatio);
            left = Math.max(0, Math.min(w - cw, (w - cw) / 2 + config.areaRectHorizontalOffset));
            top = Math.max(0, Math.min(h - ch, (h - ch) / 2 + config.areaRectVerticalOffset));
        }
        LuminanceSource source = new PlanarYUVLuminanceSource(y, plane.getRowStride(), h, left, top, cw, ch, false);
        Result result = decode(source);
        if (result == null && config.luminanceInvert) result = decode(new InvertedLuminanceSource(source));
        if (result != null) listener.onSuccess(new AnalyzeResult<>(result));
        else listener.onFailure(null);
    }

    private Result decode(LuminanceSource source) {
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), config.hints);
        } catch (ReaderException e) {
            return null;
        }
    }
}
