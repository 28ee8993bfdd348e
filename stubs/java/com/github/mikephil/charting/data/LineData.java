// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack); it draws nothing.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets of a line chart. */
public class LineData {
    private final List<LineDataSet> sets;

    public LineData(LineDataSet... sets) {
        this.sets = new ArrayList<>(Arrays.asList(sets));
    }

    public int getDataSetCount() {
        return sets.size();
    }

    public List<LineDataSet> getDataSets() {
        return sets;
    }

    public LineDataSet getDataSetByLabel(String label, boolean ignoreCase) {
        for (LineDataSet s : sets) {
            if (ignoreCase ? s.getLabel().equalsIgnoreCase(label) : s.getLabel().equals(label)) return s;
        }
        return null;
    }
}
