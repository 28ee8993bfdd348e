/*
 * Pager adapter that keeps fragments alive by detaching and reattaching them under position-based
 * tags, with an optional one-shot mode that swaps in fresh fragment instances. instantiateItem and
 * destroyItem share one lazily opened transaction, which finishUpdate commits (allowing state
 * loss) and then clears. setPrimaryItem moves the user-visible hint and menu visibility to the
 * current page. Replace mode needs both setReplace(true) and a fragment that implements
 * OnReplaceable; getItemPosition then reports POSITION_NONE, so the pager rebuilds that page.
 */
package com.alvevik.quickstart.base;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * viewpager（FragmentStatePagerAdapter）、fragment也适用
 */
public class MainViewPagerAdapter extends FragmentStatePagerAdapter {

  private List<Fragment> mList;

  /**
   * 当前fragment在父容器中的位置小于offscreenPageLimit时，
   * 且后续执行了notifyDatasetChanged()方法，需要在getItemPosition()中返回POSITION_NONE并实现如下接口：
   * 强行replace
   */
  public interface OnReplaceable {
  }

  private FragmentManager mFragmentManager;
  private FragmentTransaction mFragmentTransaction = null;
  private Fragment mCurrentPrimaryFragment = null;
  private boolean isReplace = false;

  public MainViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
    super(fm);
    mList = list;
    mFragmentManager = fm;
  }

  /**
   * 是否强制替换该fragment
   */
  public void setReplace(boolean replace) {
    isReplace = replace;
  }

  private boolean isFragmentReplaceable(Object object) {
    return isReplace && object instanceof OnReplaceable;
  }

  @Override
  public Fragment getItem(int i) {
    return mList.get(i);
  }

  @Override
  public int getCount() {
    return mList == null ? 0 : mList.size();
  }

  /**
   * Returning null means no page state is kept for restore.
   */
  @Override
  public Parcelable saveState() {
    return null;
  }

  @Override
  public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    final Fragment fragment = (Fragment) object;
    if (fragment != mCurrentPrimaryFragment) {
      if (mCurrentPrimaryFragment != null) {
        mCurrentPrimaryFragment.setUserVisibleHint(false);
        mCurrentPrimaryFragment.setMenuVisibility(false);
      }
      if (fragment != null) {
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
      }
      mCurrentPrimaryFragment = fragment;
    }
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    if (mFragmentTransaction == null) {
      mFragmentTransaction = mFragmentManager.beginTransaction();
    }
    // Replaceable fragments are removed outright so a fresh instance can be added; the others are
    // only detached and keep their instance in the FragmentManager.
    if (isFragmentReplaceable(object)) {
      mFragmentTransaction.remove((Fragment) object);
    } else {
      mFragmentTransaction.detach((Fragment) object);
    }
  }

  /**
   * 获取当前的ID
   */
  public long getCurrentItemId(int position) {
    // Ids equal positions, so tags are keyed on position only.
    return position;
  }

  /**
   * 复用已有的fragment，或在需要强行replace时添加新的fragment
   */
  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    if (mFragmentTransaction == null) {
      mFragmentTransaction = mFragmentManager.beginTransaction();
    }
    long itemId = getCurrentItemId(position);
    // Do we already have this fragment?
    String name = makeFragmentName(container.getId(), itemId);
    Fragment fragment;
    // 若该fragment需要强行replace,而position当前存在，那么走以下逻辑。
    if ((fragment = mFragmentManager.findFragmentByTag(name)) != null && !isFragmentReplaceable(fragment)) {
      mFragmentTransaction.attach(fragment);
    } else {
      fragment = getItem(position);
      mFragmentTransaction.add(container.getId(), fragment,
          makeFragmentName(container.getId(), itemId));
    }
    //实现懒加载
    if (fragment != mCurrentPrimaryFragment) {
      fragment.setMenuVisibility(false);
      fragment.setUserVisibleHint(false);
    }
    // Replace mode turns itself off after the first replaceable fragment is instantiated, so later
    // pages are reused normally until setReplace(true) is called again.
    if (isFragmentReplaceable(fragment)) {
      isReplace = false;
    }
    return fragment;
  }

  @Override
  public void finishUpdate(@NonNull ViewGroup container) {
    if (mFragmentTransaction != null) {
      mFragmentTransaction.commitAllowingStateLoss();
      mFragmentTransaction = null;
    }
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return ((Fragment) object).getView() == view;
  }

  @Override
  public int getItemPosition(Object object) {
    if (isFragmentReplaceable(object)) {
      return POSITION_NONE;
    }
    return POSITION_UNCHANGED;
  }

  private String makeFragmentName(int viewId, long id) {
    // For container id 42 and position 3 this gives android:switcher:42:3.
    return "android:switcher:" + viewId + ":" + id;
  }


}
