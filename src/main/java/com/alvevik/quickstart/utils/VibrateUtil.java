/*
 * Starts and stops device vibration through the Vibrator system service fetched from the given
 * Activity or Service. Each call fetches the service anew, so no state is shared between calls.
 * The looping and count-based overloads cancel any running vibration first, and the looping one
 * keeps going until virateCancle or another cancel stops it. The duration, looping and
 * custom-pattern overloads tag the vibration with alarm-usage sonification attributes, while the
 * count-based ones pass none.
 */
package com.alvevik.quickstart.utils;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.media.AudioAttributes;
import android.os.Vibrator;

/**
 * 介绍：Activity 可以被替换为 Service 使用
 */
public class VibrateUtil {
    /**
     * 手机震动指定时长（毫秒）
     */
    public static void vibrate(Activity mContext, long duration) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();
        // Vibrates for duration milliseconds with no pattern and no cancel of an earlier
        // vibration.
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(duration, audioAttributes);
    }


    /**
     * 手机循环震动
     */
    public static void vibrate(Activity mContext) {
        long[] pattern = {700, 300};  //静默700毫秒，震动300毫秒
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
        AudioAttributes audioAttribute = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();
        // Repeat index 0 restarts the pattern from its first element after each pass, so the
        // device buzzes 300 ms of every second until cancelled.
        vibrator.vibrate(pattern, 0, audioAttribute);   //0：从下标0开始无限循环

    }


    /**
     * 手机震动指定次数
     */

    public static void vibrate(Activity mContext, int times) {
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();

        // Each repetition takes two slots, a 700 ms pause then 300 ms on: times = 3 gives
        // {700,300,700,300,700,300}, about 3 s. times = 0 yields an empty pattern, and a negative
        // count throws NegativeArraySizeException.
        long pattern[] = new long[times * 2];
        for (int i = 0; i < times; i++) {
            pattern[i * 2] = 700;   //静默700毫秒
            pattern[i * 2 + 1] = 300;   //震动300毫秒
        }
        vibrator.vibrate(pattern, -1);//-1：不重复
    }


    /**
     * Builds the same count-based pattern as the Activity overload, for callers that hold a
     * Service.
     */
    public static void vibrate(Service mContext, int times) {
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();

        long pattern[] = new long[times * 2];
        for (int i = 0; i < times; i++) {
            pattern[i * 2] = 700;   //静默700毫秒
            pattern[i * 2 + 1] = 300;   //震动300毫秒
        }
        vibrator.vibrate(pattern, -1);//-1：不重复
    }


    /**
     * 自定义震动模式

     @param pattern 数组{ 静默，震动，静默，震动...}
     @param isRepeat 重复的起始下标，-1 不重复
     */

    public static void vibrate(Activity mContext, long[] pattern, int isRepeat) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern entries alternate off and on durations, starting with off; isRepeat is passed
        // straight through as the repeat index.
        vibrator.vibrate(pattern, isRepeat, audioAttributes);
    }


    //关闭震动
    public static void virateCancle(Activity mContext) {
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }


}
