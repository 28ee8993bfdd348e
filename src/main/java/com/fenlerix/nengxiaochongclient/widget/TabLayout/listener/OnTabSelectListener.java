/*
 * Callback contract for tab taps, which passes back the tapped tab's position.
 */
package com.fenlerix.nengxiaochongclient.widget.TabLayout.listener;

/**
 * 标签点击监听：点到另一个标签时 onTabSelect，点到当前标签时 onTabReselect
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
