/*
 * FrameLayout that gives every child the same window insets and asks for a fresh insets pass
 * whenever a child is added. Because of this, views added after the first layout still receive the
 * current insets.
 */
package com.fenlerix.nengxiaochongclient.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.Logger;

public class MyFrameLayout extends FrameLayout {
    /**
     * This constructor installs no hierarchy listener, so children added later do not trigger an
     * insets request here.
     */
    public MyFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        MyFrameLayout.this.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                Logger.d("onChildViewAdded");
                // Without this call, a child added after the last dispatch would get no insets
                // until something else requested a new pass.
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MyFrameLayout.this.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    @NonNull
    @Override
    public WindowInsets onApplyWindowInsets(@NonNull WindowInsets insets) {
        // Each child receives the same incoming insets, whatever earlier children consume, so one
        // child cannot starve its siblings.
        for (int i = 0, count = getChildCount(); i < count; ++i)
            getChildAt(i).dispatchApplyWindowInsets(insets);
        // The layout then applies the insets to itself, and super's result is what is returned to
        // the parent.
        return super.onApplyWindowInsets(insets);
    }
}
