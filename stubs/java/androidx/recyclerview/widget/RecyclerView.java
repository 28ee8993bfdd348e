// Stand-in for androidx.recyclerview (an AAR that needs the rest of androidx).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list that creates and binds a row view for every item of its adapter, and does so
 * again whenever the adapter reports a change to its observers (no recycling, no scrolling of its
 * own, no layout managers or item decorations at work).
 */
public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;

    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebind();
        }
    };

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        rebind();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    /** The rows are always stacked here. */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    /** Each item's row is the child at its position. */
    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    /** No space is put around the stacked rows. */
    public void addItemDecoration(ItemDecoration decoration) {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebind() {
        removeAllViews();
        if (adapter == null) return;
        Adapter a = adapter;
        for (int i = 0; i < a.getItemCount(); i++) {
            ViewHolder holder = a.onCreateViewHolder(this, a.getItemViewType(i));
            holder.position = i;
            a.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return position;
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        private void changed() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged();
        }

        public final void notifyDataSetChanged() {
            changed();
        }

        public final void notifyItemChanged(int position) {
            changed();
        }

        public final void notifyItemChanged(int position, Object payload) {
            changed();
        }

        public final void notifyItemInserted(int position) {
            changed();
        }

        public final void notifyItemRemoved(int position) {
            changed();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            changed();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            changed();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            changed();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getAbsoluteAdapterPosition() {
            return position;
        }
    }

    /** Told of every change an adapter reports. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    /** Places the rows; here the list always stacks them. */
    public abstract static class LayoutManager {
    }

    /** Space around rows; kept by the list, which stacks rows without it. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }
}
