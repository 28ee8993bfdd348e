// Stand-in for androidx.recyclerview (an AAR that needs the rest of androidx).
package androidx.recyclerview.widget;

import android.content.Context;

/** Rows one under another. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0, VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }
}
