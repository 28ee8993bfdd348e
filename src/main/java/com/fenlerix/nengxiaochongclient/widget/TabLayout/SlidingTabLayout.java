/*
 * A scrolling tab row kept in step with a ViewPager. setViewPager builds one tab per adapter page
 * and registers this view as the pager's page listener; taps go through onTabClick to the pager,
 * and the pager's onPageSelected then recolours the titles and scrolls the row. The pager's
 * current item is the only selection state; no index is stored here.
 */
package com.fenlerix.nengxiaochongclient.widget.TabLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.databinding.LayoutTabBinding;
import com.fenlerix.nengxiaochongclient.widget.TabLayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 与 ViewPager 联动的标签栏：每页一个标签（标题取 getPageTitle），可横向滚动。
 * A tap on another tab turns the pager to that page; turning the pager moves the selection.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private final List<LayoutTabBinding> tabs = new ArrayList<>();
    private final int textSelectColor;
    private final int textUnselectColor;
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport lets the container stretch to the full width when the tabs fit, so the
        // weights below can share that width.
        setFillViewport(true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        textSelectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, Color.BLACK);
        textUnselectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, Color.GRAY);
        ta.recycle();
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pager must have its adapter set first: the tabs are made from it.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        tabs.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the row stays empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            LayoutTabBinding tab = LayoutTabBinding.inflate(LayoutInflater.from(getContext()), tabsContainer, false);
            CharSequence title = adapter.getPageTitle(i);
            // A null page title is shown as empty text.
            tab.tvTabTitle.setText(title == null ? "" : title);
            tab.rtvMsgTip.setVisibility(GONE);
            int position = i;
            tab.getRoot().setOnClickListener(v -> onTabClick(position));
            // Width 0 and weight 1 give every tab an equal share of the container.
            tabsContainer.addView(tab.getRoot(), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        updateTabSelection(viewPager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void onTabClick(int position) {
        if (viewPager.getCurrentItem() == position) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
        } else {
            // false jumps without animation; the pager's onPageSelected then recolours the tabs.
            viewPager.setCurrentItem(position, false);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Fires for swipes and for setCurrentItem calls, so the tab state follows the pager either
        // way.
        updateTabSelection(position);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).tvTabTitle.setTextColor(i == position ? textSelectColor : textUnselectColor);
        }
        // Skips scrolling when the position has no tab.
        if (position < tabs.size()) {
            View tab = tabs.get(position).getRoot();
            // Scrolls so the selected tab's left edge sits at the row's left, as far as the scroll
            // range allows.
            smoothScrollTo(tab.getLeft(), 0);
        }
    }
}
