/*
 * Wraps one byte array of log data, stored as given rather than copied.
 */
package com.fenlerix.nengxiaochongclient.bean;

/**
 * 传递当前log信息bean
 */
public class LogsEvent {

    public byte[] logsValue;

    public LogsEvent(byte[] logsValue) {
        this.logsValue = logsValue;
    }
}
