// Stand-in for wheelview (com.contrarywind:wheelview, an AAR).
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;

/**
 * A wheel of items with one selected; it shows the selected item's text. Scrolling the wheel
 * comes down to setCurrentItem.
 */
public class WheelView extends TextView {
    private WheelAdapter<?> adapter;
    private int currentItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        Object item = adapter == null ? null : adapter.getItem(index);
        setText(item == null ? "" : item.toString());
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
    }

    public void setDividerColor(int color) {
    }
}
