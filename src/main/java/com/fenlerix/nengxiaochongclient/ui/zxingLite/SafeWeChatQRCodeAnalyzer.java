/*
 * Wraps a QR code analyzer that scans the full frame and also tries inverted luminance, so
 * light-on-dark codes can decode. A RuntimeException thrown during analysis becomes a call to the
 * listener's onFailure, so the caller gets a failure callback instead of an exception.
 */
package com.fenlerix.nengxiaochongclient.ui.zxingLite;

import androidx.camera.core.ImageProxy;

import com.google.zxing.Result;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.QRCodeAnalyzer;

public final class SafeWeChatQRCodeAnalyzer implements Analyzer<Result> {

    private final Analyzer<Result> delegate;

    public SafeWeChatQRCodeAnalyzer() {
        delegate = new QRCodeAnalyzer(createDecodeConfig());
    }

    /**
     * Package-private and static, so this config can be built without creating an analyzer.
     * Multi-decode with inversion tries both the normal and the inverted image for each frame.
     */
    static DecodeConfig createDecodeConfig() {
        return new DecodeConfig()
                .setHints(DecodeFormatManager.QR_CODE_HINTS)
                .setFullAreaScan(true)
                .setSupportLuminanceInvert(true)
                .setSupportLuminanceInvertMultiDecode(true);
    }

    @Override
    public void analyze(ImageProxy imageProxy, OnAnalyzeListener<Result> onAnalyzeListener) {
        try {
            delegate.analyze(imageProxy, onAnalyzeListener);
        } catch (RuntimeException e) {
            // Only RuntimeException is converted. Errors and checked exceptions wrapped by the
            // delegate behave as they would without this wrapper.
            onAnalyzeListener.onFailure(e);
        }
    }
}
