// Stand-in for androidx.fragment (an AAR that needs the rest of androidx).
package androidx.fragment.app;

import androidx.viewpager.widget.PagerAdapter;

/** A pager adapter whose pages are fragments. */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    public FragmentStatePagerAdapter(FragmentManager fm) {
    }

    public abstract Fragment getItem(int position);
}
