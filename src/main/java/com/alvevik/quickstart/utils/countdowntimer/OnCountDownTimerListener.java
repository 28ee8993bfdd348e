package com.alvevik.quickstart.utils.countdowntimer;

/**
 * Receives remaining milliseconds on each tick, then either finish or cancel.
 */
public interface OnCountDownTimerListener {
    /*
     * 由于 CountDownTimer 机制，
     * 最后一个周期返回的毫秒数实际上是初始值
     * 与最后一次回调的倒计时间隔。
     * 所以最后一次回调倒计时的毫秒值为0，也就必然要走 onFinish 逻辑
     */
    void onTick(long l);

    void onFinish();

    void onCancel();
}
