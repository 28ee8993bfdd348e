// Stand-in for zxing-lite (com.github.jenly1314:zxing-lite, an AAR); the decoding is the served zxing core.
package com.king.zxing;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/** How frames are decoded: hints, the part of the frame read, and whether light-on-dark is tried. */
public class DecodeConfig {
    public Map<DecodeHintType, Object> hints;
    public boolean fullAreaScan = true;
    public float areaRectRatio = 0.8f;
    public int areaRectVerticalOffset, areaRectHorizontalOffset;
    public boolean luminanceInvert;

    public DecodeConfig setHints(Map<DecodeHintType, Object> hints) {
        this.hints = hints;
        return this;
    }

    public DecodeConfig setFullAreaScan(boolean fullAreaScan) {
        this.fullAreaScan = fullAreaScan;
        return this;
    }

    public DecodeConfig setAreaRectRatio(float ratio) {
        this.areaRectRatio = ratio;
        return this;
    }

    public DecodeConfig setAreaRectVerticalOffset(int offset) {
        this.areaRectVerticalOffset = offset;
        return this;
    }

    public DecodeConfig setAreaRectHorizontalOffset(int offset) {
        this.areaRectHorizontalOffset = offset;
        return this;
    }

    public DecodeConfig setSupportLuminanceInvert(boolean invert) {
        this.luminanceInvert = invert;
        return this;
    }

    /** Decoding once more inverted is all the stand-in does for either switch. */
    public DecodeConfig setSupportLuminanceInvertMultiDecode(boolean invert) {
        this.luminanceInvert |= invert;
        return this;
    }
}
