/*
 * A chart marker that shows the same fixed unit text for every highlighted point, whatever the
 * entry.
 */
package com.fenlerix.nengxiaochongclient.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.fenlerix.nengxiaochongclient.R;

public class LeftAxisUnitMarkerView extends MarkerView {


    private TextView tvMarker;

    private MPPointF offset = new MPPointF();

    public LeftAxisUnitMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvMarker = findViewById(R.id.tvMarker);
        // The offset is computed once from the size at construction and then reused by getOffset.
        offset = new MPPointF(-getWidth() / 2f, -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        // The text is set after super and does not use the entry or the highlight.
        tvMarker.setText("单位: C");
    }

    @Override
    public MPPointF getOffset() {
        return offset;
    }
}
