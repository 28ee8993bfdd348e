/*
 * Builds a row of equal-width bottom tabs from titles and two icon arrays and keeps one tab
 * selected. setTabData inflates the tabs, a tap goes through onTabClick, and every path that
 * changes the selection ends in updateTabSelection, which recolours titles and swaps icons. The
 * currentTab index is shared by these methods, and the listener hears only taps, not setCurrentTab
 * calls.
 */
package com.fenlerix.nengxiaochongclient.widget.TabLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.databinding.LayoutTabBottomBinding;
import com.fenlerix.nengxiaochongclient.widget.TabLayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航：每个标签一个图标加标题（layout_tab_bottom），标签等宽排开。
 * The current tab shows its selected icon and tl_textSelectColor, the others their unselected icon
 * and tl_textUnselectColor.
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * Bindings in the same order as the child views, so a list index is a tab position.
     */
    private final List<LayoutTabBottomBinding> tabs = new ArrayList<>();
    private final int textSelectColor;
    private final int textUnselectColor;
    private int[] selectedIcons;
    private int[] unselectedIcons;
    /**
     * Starts at 0 and is not checked against the tab count; an out-of-range value leaves every tab
     * unselected.
     */
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout);
        textSelectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textSelectColor, Color.BLACK);
        textUnselectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textUnselectColor, Color.GRAY);
        ta.recycle();
    }

    /**
     * One tab per title; the icon arrays give each tab's selected and unselected icon.
     */
    public void setTabData(String[] titles, int[] selectedIcons, int[] unselectedIcons) {
        this.selectedIcons = selectedIcons;
        this.unselectedIcons = unselectedIcons;
        // Clearing both the children and the list keeps them in step when the data is set again.
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.length; i++) {
            LayoutTabBottomBinding tab = LayoutTabBottomBinding.inflate(LayoutInflater.from(getContext()), this, false);
            tab.tvTabTitle.setText(titles[i]);
            tab.rtvMsgTip.setVisibility(GONE);
            // A per-iteration copy, since the lambda needs an effectively final value.
            int position = i;
            tab.getRoot().setOnClickListener(v -> onTabClick(position));
            // Width 0 with weight 1 splits the row equally among the tabs.
            addView(tab.getRoot(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        // The old currentTab is kept, so a new set of tabs opens on the same index.
        updateTabSelection();
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
        } else {
            // The selection is updated before the listener runs, so getCurrentTab already returns
            // the new position there.
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        }
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public TextView getTitleView(int position) {
        // Throws IndexOutOfBoundsException for a position without a tab, including before
        // setTabData.
        return tabs.get(position).tvTabTitle;
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == currentTab;
            LayoutTabBottomBinding tab = tabs.get(i);
            tab.tvTabTitle.setTextColor(selected ? textSelectColor : textUnselectColor);
            int[] icons = selected ? selectedIcons : unselectedIcons;
            // A null or too-short icon array hides that tab's icon; with two selected icons, for
            // example, a selected third tab shows none.
            if (icons != null && i < icons.length) {
                tab.ivTabIcon.setImageResource(icons[i]);
                tab.ivTabIcon.setVisibility(View.VISIBLE);
            } else {
                tab.ivTabIcon.setVisibility(View.GONE);
            }
        }
    }
}
