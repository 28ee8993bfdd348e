// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack); it draws nothing.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
