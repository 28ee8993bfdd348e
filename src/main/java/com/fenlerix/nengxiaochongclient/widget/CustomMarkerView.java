/*
 * Fills the tooltip of an MPAndroidChart line chart when a point is highlighted. It shows the x
 * label from xValues, then one "label：value unit" line for each data set at the same index. The
 * type constant picks the label and unit for each data-set index through getLabelByIndex and
 * getUnitByIndex. Those same labels are used to look up the data sets in the chart, so the chart's
 * data-set labels must match these strings. getOffset centers the marker horizontally over the
 * point.
 */
package com.fenlerix.nengxiaochongclient.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.fenlerix.nengxiaochongclient.R;

import java.util.ArrayList;
import java.util.List;

public class CustomMarkerView extends MarkerView {

    /**
     * These keys select the label and unit tables. Any other type makes both lookups return null.
     */
    public static final String VAP = "voltageAndCurrentAndPower";
    public static final String SP = "socAndPower";
    public static final String VD = "voltageAndDemand";
    public static final String AD = "currentAndDemand";

    private Context mContext;
    /**
     * Indexed by the entry's X value cast to int, so X values have to be zero-based positions into
     * this list.
     */
    private List<String> xValues;
    private TextView tvContent;
    private String type;

    public CustomMarkerView(Context context, List<String> xValues, String type) {
        super(context, R.layout.custom_marker_view);
        mContext = context;
        this.xValues = xValues;
        this.type = type;
        tvContent = findViewById(R.id.tvContent);
    }

    // 每次MarkerView回调重绘时执行
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // A CandleEntry skips the text update and only runs super. For other entries, the chart
        // view is cast to LineChart, so the marker must be attached to a line chart.
        if (!(e instanceof CandleEntry)) {
            LineData lineData = (LineData) ((LineChart) getChartView()).getLineData();
            StringBuilder sb = null;
            // X is truncated, so 3.0 and 3.7 both read index 3.
            int xIndex = (int) e.getX();
            if (lineData != null && lineData.getDataSetCount() > 0 && xValues.size() > xIndex) {
                sb = new StringBuilder(xValues.get(xIndex) + "\n");
                List<Entry> entries = new ArrayList<>();
                for (int i = 0; i < lineData.getDataSetCount(); i++) {
                    // The data set at position i is found by its expected label, ignoring case,
                    // not by its position.
                    LineDataSet pointValues = (LineDataSet) lineData.getDataSetByLabel(getLabelByIndex(i), true);
                    if (pointValues != null) {
                        List<Entry> vals = pointValues.getValues();
                        if (vals != null && vals.size() > xIndex && xValues.size() > xIndex) {
                            entries.add(vals.get(xIndex));
                        }
                    }
                }

                // If any data set lacks a value at this index, sb still holds the x label, so only
                // that first line is shown.
                if (entries.size() == lineData.getDataSetCount()) {
                    for (int i = 0; i < entries.size(); i++) {
                        // Each value line is built from the label, a full-width colon, the float's
                        // default formatting and the unit. For example, a Y of 220.5 shows as
                        // 220.5 between the colon and the unit.
                        sb.append(getLabelByIndex(i)).append("：").append(entries.get(i).getY()).append(getUnitByIndex(i));
                        if (entries.size() - 1 != i) {
                            sb.append("\n");
                        }
                    }

                }
            }
            // sb stays null when there is no data or the index is beyond xValues, and then the
            // text is hidden.
            if (sb != null) {
                tvContent.setText(sb.toString());
                tvContent.setVisibility(VISIBLE);
            } else {
                tvContent.setVisibility(GONE);
            }
        }
        // super runs for every entry type, including candle entries.
        super.refreshContent(e, highlight);

    }

    /**
     * For VAP, every index from 2 up maps to 功率. For the other types, every index from 1 up maps
     * to the second label.
     */
    private String getLabelByIndex(int index) {
        switch (type) {
            case VAP:
                if (index == 0) {
                    return mContext.getString(R.string.电压);
                } else if (index == 1) {
                    return mContext.getString(R.string.电流);
                } else {
                    return mContext.getString(R.string.功率);
                }
            case SP:
                if (index == 0) {
                    return mContext.getString(R.string.SOC);
                } else {
                    return mContext.getString(R.string.功率);
                }
            case VD:
                if (index == 0) {
                    return mContext.getString(R.string.电压);
                } else {
                    return mContext.getString(R.string.需求电压);
                }
            case AD:
                if (index == 0) {
                    return mContext.getString(R.string.电流);
                } else {
                    return mContext.getString(R.string.需求电流);
                }
        }
        return null;
    }

    /**
     * VD and AD use one unit for both of their lines.
     */
    private String getUnitByIndex(int index) {
        switch (type) {
            case VAP:
                if (index == 0) {
                    return mContext.getString(R.string.电压单位);
                } else if (index == 1) {
                    return mContext.getString(R.string.电流单位);
                } else {
                    return mContext.getString(R.string.功率单位);
                }
            case SP:
                if (index == 0) {
                    return "%";
                } else {
                    return mContext.getString(R.string.功率单位);
                }
            case VD:
                return mContext.getString(R.string.电压单位);
            case AD:
                return mContext.getString(R.string.电流单位);
        }
        return null;
    }

    @Override
    public MPPointF getOffset() {
        // Integer division of the width, then negation, shifts the marker left by half its width.
        // For a width of 121 the shift is -60. The vertical offset is 0, so the marker's top sits
        // at the point.
        return new MPPointF(-(getWidth() / 2), 0);
    }
}
