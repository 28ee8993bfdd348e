/*
 * Wraps a click listener and drops any click that comes too soon after the last accepted one.
 */
package com.alvevik.quickstart.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：包住一个点击监听，两次点击间隔不足 MIN_INTERVAL 时忽略后一次
 */
public class ClickProxy implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;

    private final View.OnClickListener origin;
    private long lastClick;

    public ClickProxy(View.OnClickListener origin) {
        this.origin = origin;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        // lastClick of 0 means no click yet, so the first always passes; with clicks at 1000 and
        // 1300 ms the second is dropped, and a dropped click does not move the timer.
        if (lastClick != 0 && now - lastClick < MIN_INTERVAL) {
            return;
        }
        lastClick = now;
        origin.onClick(v);
    }
}
