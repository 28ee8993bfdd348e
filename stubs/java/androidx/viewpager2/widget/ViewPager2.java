// Stand-in for androidx.viewpager2 (an AAR that needs the rest of androidx).
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page of its adapter at a time. A page's view is created and bound the first time it
 * is shown and then kept, hidden while another page is current.
 */
public class ViewPager2 extends FrameLayout {
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onChanged() {
            RecyclerView.Adapter a = adapter;
            for (int i = 0; i < pages.size(); i++) {
                if (pages.keyAt(i) < a.getItemCount()) a.onBindViewHolder(pages.valueAt(i), pages.keyAt(i));
            }
        }
    };
    private RecyclerView.Adapter<?> adapter;
    private int currentItem;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            showPage(0);
        }
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || item < 0 || item >= adapter.getItemCount()) return;
        boolean changed = item != currentItem;
        currentItem = item;
        showPage(item);
        if (changed) {
            for (OnPageChangeCallback c : new ArrayList<>(callbacks)) c.onPageSelected(item);
        }
    }

    /** Pages change only through setCurrentItem here: there are no swipe gestures to turn off. */
    public void setUserInputEnabled(boolean enabled) {
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    /** The page shown is attached to the window; the page left is detached (its view kept). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void showPage(int position) {
        RecyclerView.Adapter a = adapter;
        if (position >= a.getItemCount()) return;
        RecyclerView.ViewHolder holder = pages.get(position);
        for (int i = 0; i < pages.size(); i++) {
            RecyclerView.ViewHolder other = pages.valueAt(i);
            if (other != holder && other.itemView.getVisibility() == VISIBLE) {
                other.itemView.setVisibility(GONE);
                a.onViewDetachedFromWindow(other);
            }
        }
        if (holder == null) {
            holder = a.onCreateViewHolder(this, a.getItemViewType(position));
            pages.put(position, holder);
            a.onBindViewHolder(holder, position);
            addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else if (holder.itemView.getVisibility() == VISIBLE) {
            return;
        }
        holder.itemView.setVisibility(VISIBLE);
        a.onViewAttachedToWindow(holder);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
