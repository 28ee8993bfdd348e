// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack); it draws nothing.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
