// Stand-in for banner 2.x (io.github.youth5201314:banner, an AAR).
package com.youth.banner.indicator;

import android.content.Context;
import android.view.View;

/** Round page marks. */
public class CircleIndicator extends View implements Indicator {
    public CircleIndicator(Context context) {
        super(context);
    }

    @Override
    public View getIndicatorView() {
        return this;
    }
}
