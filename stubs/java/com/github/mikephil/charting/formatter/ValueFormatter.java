// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack); it draws nothing.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
