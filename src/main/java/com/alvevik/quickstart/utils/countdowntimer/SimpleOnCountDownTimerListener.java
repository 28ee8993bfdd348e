/*
 * Implements every listener callback as an empty method, so subclasses override only the ones they
 * need.
 */
package com.alvevik.quickstart.utils.countdowntimer;

/**
 * 倒计时扩展
 */

public abstract class SimpleOnCountDownTimerListener implements OnCountDownTimerListener {

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCancel() {

    }
}
