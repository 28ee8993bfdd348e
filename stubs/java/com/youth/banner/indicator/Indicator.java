// Stand-in for banner 2.x (io.github.youth5201314:banner, an AAR).
package com.youth.banner.indicator;

import android.view.View;

/** The page marks drawn over a banner. */
public interface Indicator {
    View getIndicatorView();
}
