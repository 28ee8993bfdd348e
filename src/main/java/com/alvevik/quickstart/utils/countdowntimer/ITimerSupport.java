package com.alvevik.quickstart.utils.countdowntimer;

/**
 * 计时器支持的基本操作
 */

public interface ITimerSupport {

    /**
     * 开始计次并回调计次
     */
    void start();

    /**
     * 暂停计次
     */
    void pause();

    /**
     * 从暂停继续开始计次
     */
    void resume();

    /**
     * 停止计次，直接走finish方法，然后重置状态
     */
    void stop();

    /**
     * 重置计时器状态，添加初始状态
     */
    void reset();

}
