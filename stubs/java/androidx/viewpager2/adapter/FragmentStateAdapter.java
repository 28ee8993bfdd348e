// Stand-in for androidx.viewpager2 (an AAR that needs the rest of androidx).
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages that are fragments: each page is a container, and when it is shown the fragment for its
 * item (created once by createFragment) is added into it through the activity's FragmentManager.
 * Only the page shown is resumed; a page moved away from is held at STARTED (paused), as
 * ViewPager2 does with the fragments' max lifecycle.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final FragmentManager fragmentManager;
    private final Map<Long, Fragment> fragments = new HashMap<>();

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        return new FragmentViewHolder(container);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        holder.itemId = getItemId(position);
        if (!fragments.containsKey(holder.itemId)) fragments.put(holder.itemId, createFragment(position));
    }

    @Override
    public final void onViewAttachedToWindow(FragmentViewHolder holder) {
        Fragment fragment = fragments.get(holder.itemId);
        if (fragment == null) return;
        FragmentTransaction t = fragmentManager.beginTransaction();
        if (!fragment.isAdded()) t.add(holder.itemView.getId(), fragment, "f" + holder.itemId);
        t.setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNowAllowingStateLoss();
    }

    @Override
    public final void onViewDetachedFromWindow(FragmentViewHolder holder) {
        Fragment fragment = fragments.get(holder.itemId);
        if (fragment != null) fragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNowAllowingStateLoss();
    }
}
