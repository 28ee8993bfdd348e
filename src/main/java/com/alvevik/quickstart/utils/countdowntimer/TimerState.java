package com.alvevik.quickstart.utils.countdowntimer;

/**
 * 计时器状态
 */

public enum TimerState {

    START,//开始状态

    PAUSE,//暂停状态

    /**
     * FINISH is the only state that is neither running nor paused.
     */
    FINISH//停止状态
}
