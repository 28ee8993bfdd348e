// Stand-in for androidx.recyclerview (an AAR that needs the rest of androidx).
package androidx.recyclerview.widget;

import android.content.Context;

/** Rows in a grid of spanCount columns (the stand-in list still stacks them). */
public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context);
    }

    /** Rows are always measured in full here. */
    public void setAutoMeasureEnabled(boolean enabled) {
    }
}
