// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90:refresh-header-classics, an AAR).
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

import java.text.DateFormat;
import java.util.Date;

/** The default header: a progress image and the time of the last update. */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    public static final int ID_IMAGE_PROGRESS = View.generateViewId();

    private final TextView lastUpdate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Builds only a progress image and a date line; the library's header also shows a title
        // text and an arrow.
        ImageView progress = new ImageView(context);
        progress.setId(ID_IMAGE_PROGRESS);
        progress.setImageDrawable(new ProgressBar(context).getIndeterminateDrawable());
        addView(progress);
        lastUpdate = new TextView(context);
        addView(lastUpdate);
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        lastUpdate.setText(DateFormat.getDateTimeInstance().format(time));
        return this;
    }
}
