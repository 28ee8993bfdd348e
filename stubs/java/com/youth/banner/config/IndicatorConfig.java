// Stand-in for banner 2.x (io.github.youth5201314:banner, an AAR).
package com.youth.banner.config;

import android.view.Gravity;

public class IndicatorConfig {
    public interface Direction {
        int CENTER = Gravity.CENTER_HORIZONTAL;
    }
}
