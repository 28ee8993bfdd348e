/*
 * Shows shared stations and shared devices as two tabs, each a fragment paged by a ViewPager tied
 * to a custom TabLayout. The fragment and title lists are filled in parallel, so index i holds
 * both the fragment and the title of tab i. The pager adapter reads these lists for pages, titles
 * and positions. When the state adapter restores a different fragment instance, that instance is
 * written back into the list, so later lookups find it. When the screen is closed, a
 * REFRESH_STATION_INFO event is posted.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityShareManageBinding;
import com.fenlerix.nengxiaochongclient.ui.fragment.ShareDeviceFragment;
import com.fenlerix.nengxiaochongclient.ui.fragment.ShareStationFragment;
import com.fenlerix.nengxiaochongclient.ui.model.ShareManageModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ShareManagePresenter;
import com.fenlerix.nengxiaochongclient.widget.TabLayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 共享管理Activity
 */
public class ShareManageActivity extends BaseActivity<ShareManagePresenter, ShareManageModel> implements View.OnClickListener {

    private ActivityShareManageBinding mBinding;
    private List<String> titles = new ArrayList<>();
    private ShareDeviceFragment shareDeviceFragment;
    private ShareStationFragment shareStationFragment;
    /**
     * Read directly by MyPagerAdapter; its order sets the tab order, stations first, then devices.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MyPagerAdapter adapter;

    @Override
    public ActivityShareManageBinding getBinding() {
        return mBinding = ActivityShareManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        initFragment();
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        mBinding.viewpager.setAdapter(adapter);
        // A limit equal to the page count keeps both tabs' fragments alive when switching.
        mBinding.viewpager.setOffscreenPageLimit(fragments.size());
        mBinding.tabLayout.setViewPager(mBinding.viewpager);
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Each fragment is added only while its field is still null, so a second call would leave
        // both lists empty.
        fragments.clear();
        titles.clear();
        if (shareStationFragment == null) {
            shareStationFragment = new ShareStationFragment();
            fragments.add(shareStationFragment);
            titles.add(getString(R.string.共享场站));
        }
        if (shareDeviceFragment == null) {
            shareDeviceFragment = new ShareDeviceFragment();
            fragments.add(shareDeviceFragment);
            titles.add(getString(R.string.已共享的设备));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switches pages without the smooth-scroll animation.
                mBinding.viewpager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Same result as the back listener set in initView: finishes on iv_back.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private final FragmentManager mFragmentManager;

        public MyPagerAdapter(FragmentManager fm) {
            // Uses the legacy behaviour, in which off-screen fragments are told about visibility
            // through setUserVisibleHint.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
            mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Gives the size of the fragment list; Math.max with 0 never changes it.
            return Math.max(fragments.size(), 0);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.size() > 0 ? titles.get(position) : "";
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // A fragment keeps its slot only if it is attached and still in the list; otherwise
            // POSITION_NONE makes the pager drop it.
            boolean isAdded = ((Fragment) object).isAdded();
            boolean contains = fragments.contains(object);
            return isAdded && contains ? fragments.indexOf(object) : POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // If the state adapter restored a different fragment for this slot, the restored
            // instance takes the list's place. This way the pager always shows fragments.get(position).
            Fragment result = (Fragment) super.instantiateItem(container, position);
            Fragment newFragment = fragments.get(position);
            if (result == newFragment) {
                return result;
            }
            // Overwrites the list slot with the restored instance.
            fragments.set(position, result);
            return result;

        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            Fragment existFragment = (Fragment) object;
            // Fragments still in the list go through the state adapter, which saves their state.
            // Others are removed right away with a synchronous commit that does not fail after
            // state is saved.
            boolean contains = fragments.contains(existFragment);
            if (contains) {
                super.destroyItem(container, position, existFragment);
            } else {
                mFragmentManager.beginTransaction().remove(existFragment).commitNowAllowingStateLoss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, each time this screen is destroyed.
        EventBusHelper.postEvent(EventIndex.REFRESH_STATION_INFO);
    }
}
