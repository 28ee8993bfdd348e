// Stand-in for androidx.viewpager2 (an AAR that needs the rest of androidx).
package androidx.viewpager2.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** A page: the container its fragment's view goes into. */
public final class FragmentViewHolder extends RecyclerView.ViewHolder {
    long itemId;

    FragmentViewHolder(FrameLayout container) {
        super(container);
    }
}
