package com.fenlerix.nengxiaochongclient.ble.util;

import android.util.Log;

/**
 * 日志实现，启用后才输出
 */
public class DefaultLogger implements Logger {
    /**
     * Starts disabled, so nothing is written until setEnabled(true).
     */
    private boolean isEnabled;
    private final String tag;
    
    /**
     * Every line uses this tag. The module argument is ignored.
     */
    public DefaultLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Logs messages to the log cat if enabled.
     *
     * @param priority The android.util.Log priority.
     * @param module   Not used by this logger.
     * @param message  The message you would like to log.
     */
    @Override
    public void log(int priority, int module, String message) {
        if (isEnabled) {
            Log.println(priority, tag, message);
        }
    }

    @Override
    public void log(int priority, int module, String message, Throwable throwable) {
        if (isEnabled) {
            if (message != null) {
                // Message and stack trace go out as one entry joined by a newline. A null message
                // logs only the trace.
                log(priority, module, message + '\n' + Log.getStackTraceString(throwable));
            } else {
                log(priority, module, Log.getStackTraceString(throwable));
            }
        }
    }
}
