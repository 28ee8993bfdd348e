/*
 * Supplies the three pages of a ViewPager2: home, recharge and profile fragments at positions 0, 1
 * and 2. The adapter keeps weak references to the fragments it creates, so other code can fetch a
 * live page by position through getFragment. Positions 0 and 2 reuse a cached fragment while it is
 * still reachable. Position 1 is rebuilt on every createFragment call.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenlerix.nengxiaochongclient.ui.fragment.HomeFragment;
import com.fenlerix.nengxiaochongclient.ui.fragment.MeFragment;
import com.fenlerix.nengxiaochongclient.ui.fragment.RechargeFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DynamicFragmentAdapter extends FragmentStateAdapter {
  /**
   * Weak references let fragments the pager drops be garbage collected. A cleared reference is
   * treated like a missing entry in both createFragment and getFragment.
   */
  private final Map<Integer, WeakReference<Fragment>> fragmentCache = new HashMap<>();
  /**
   * Only setSecondFragmentType reads this field, and it uses it to skip calls that do not change
   * the type.
   */
  private Class<? extends Fragment> secondFragmentType = RechargeFragment.class;

  public DynamicFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
    super(fragmentActivity);
  }

  public void setSecondFragmentType(Class<? extends Fragment> type) {
    if (!Objects.equals(secondFragmentType, type)) {
      secondFragmentType = type;
      // Marking position 1 as changed asks the pager to rebind that page. The call is skipped when
      // the type is unchanged.
      notifyItemChanged(1);
    }
  }

  @NonNull
  @Override
  public Fragment createFragment(int position) {
    WeakReference<Fragment> ref = fragmentCache.get(position);
    Fragment fragment = ref != null ? ref.get() : null;

    // Position 1 bypasses the cache, so each request gets a new RechargeFragment that then
    // replaces the cached reference.
    if (fragment == null || position == 1) {
      switch (position) {
        case 0:
          fragment = new HomeFragment();
          break;
        case 1:
          fragment = new RechargeFragment();
          break;
        case 2:
          fragment = new MeFragment();
          break;
        default:
          Log.e("TAG", "createFragment: " + position);
          break;
      }
      fragmentCache.put(position, new WeakReference<>(fragment));
    }

    return fragment;
  }

  public Fragment getFragment(int position) {
    WeakReference<Fragment> ref = fragmentCache.get(position);
    return ref != null ? ref.get() : null;
  }

  @Override
  public int getItemCount() {
    // The count is fixed at three pages, matching the three cases in createFragment.
    return 3;
  }
}
