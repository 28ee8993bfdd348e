// Stand-in for androidx.recyclerview (an AAR that needs the rest of androidx).
package androidx.recyclerview.widget;

import android.content.Context;

/** A line between rows; the stand-in list stacks rows without it. */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0, VERTICAL = 1;

    public DividerItemDecoration(Context context, int orientation) {
    }
}
