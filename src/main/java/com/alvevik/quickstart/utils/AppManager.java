/*
 * Keeps open activities in a static stack in the order they were added, so the newest is on top.
 * The stack only reflects what callers add and remove. preActivity reads the entry just below the
 * top. finishActivity removes one listed entry and finishes it. finishAllActivity finishes
 * everything still listed and then empties the stack.
 */
package com.alvevik.quickstart.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用的Activity栈：每个界面创建时入栈，销毁时出栈
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前界面下面的那个界面，没有时为 null
     */
    public Activity preActivity() {
        // With A, B and C added in that order, size is 3 and index 1 gives B; with fewer than two
        // entries there is nothing below the top.
        return activityStack.size() < 2 ? null : activityStack.get(activityStack.size() - 2);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        // Finishes only an activity that was in the stack, since remove returns false for an
        // unlisted one, and leaves one that is already finishing alone.
        if (activity != null && activityStack.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Iterates over an array copy, so changes to the stack during the loop do not affect it.
        for (Activity activity : activityStack.toArray(new Activity[0])) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
