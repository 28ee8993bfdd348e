// Stand-in for Material Components (com.google.android.material, an AAR that needs androidx).
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A row of tabs made from its TabItem children, one of them selected. */
public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof TabItem) {
            TextView view = new TextView(getContext());
            view.setText(((TabItem) child).text);
            Tab tab = new Tab(view);
            view.setOnClickListener(v -> tab.select());
            tabs.add(tab);
            super.addView(view, -1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (selected == null) tab.select();
        } else {
            super.addView(child, index, params);
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return tabs.indexOf(selected);
    }

    public class Tab {
        final TextView view;

        Tab(TextView view) {
            this.view = view;
        }

        /**
         * Only the two views' selected state changes here, while Material's TabLayout also tells
         * its tab-selected listeners, which this stub does not have.
         */
        public void select() {
            if (selected != null) selected.view.setSelected(false);
            selected = this;
            view.setSelected(true);
        }
    }
}
