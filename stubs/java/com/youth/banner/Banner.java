// Stand-in for banner 2.x (io.github.youth5201314:banner, an AAR).
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.Indicator;

/**
 * Shows one page of its adapter at a time; while started it turns to the next page every few
 * seconds, and it stops when the lifecycle it observes is destroyed.
 */
public class Banner extends FrameLayout {
    private static final long LOOP_TIME = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = this::turnPage;
    private BannerAdapter<?, ?> adapter;
    private RecyclerView.ViewHolder shown;
    private View indicator;
    private int currentItem;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setAdapter(BannerAdapter<?, ?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        showPage();
        return this;
    }

    public Banner addBannerLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                // Only destroy is observed; the library's observer also starts the loop on start
                // and stops it on stop.
                stop();
            }
        });
        return this;
    }

    public Banner setIndicator(Indicator indicator) {
        if (this.indicator != null) removeView(this.indicator);
        this.indicator = indicator.getIndicatorView();
        addView(this.indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        if (indicator != null) ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        return this;
    }

    public Banner setCurrentItem(int position, boolean smoothScroll) {
        // smoothScroll is ignored; the page is swapped at once, with no scroll.
        currentItem = position;
        showPage();
        return this;
    }

    public Banner start() {
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, LOOP_TIME);
        return this;
    }

    public Banner stop() {
        handler.removeCallbacks(turn);
        return this;
    }

    private void turnPage() {
        if (adapter != null && adapter.getItemCount() > 0) setCurrentItem((currentItem + 1) % adapter.getItemCount(), true);
        start();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void showPage() {
        if (shown != null) removeView(shown.itemView);
        shown = null;
        if (adapter == null || currentItem >= adapter.getItemCount()) return;
        RecyclerView.Adapter a = adapter;
        // A new holder is created for each page shown, rather than paging between holders as the
        // library does.
        shown = a.onCreateViewHolder(this, 0);
        a.onBindViewHolder(shown, currentItem);
        addView(shown.itemView, 0);
    }
}
