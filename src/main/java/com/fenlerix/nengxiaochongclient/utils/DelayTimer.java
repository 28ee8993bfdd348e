/*
 * Runs a callback repeatedly on one java.util.Timer: the constructor stores the delay and period,
 * setOnTimer schedules the task with them, and cancel stops the timer.
 */
package com.fenlerix.nengxiaochongclient.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时器：延时 delay 毫秒后，每隔 period 毫秒在后台线程回调一次，直到 cancel
 */
public class DelayTimer {
    /**
     * A daemon thread, so the timer alone does not keep the process running.
     */
    private final Timer timer = new Timer(true);

    private final long delay;
    private final long period;

    public interface OnTimer {
        void onTimer();
    }

    public DelayTimer(long delay, long period) {
        this.delay = delay;
        this.period = period;
    }

    public void setOnTimer(OnTimer onTimer) {
        // Each call adds another repeating task to the same timer; after cancel, Timer throws
        // IllegalStateException here.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                onTimer.onTimer();
            }
        }, delay, period);
    }

    public void cancel() {
        timer.cancel();
    }
}
