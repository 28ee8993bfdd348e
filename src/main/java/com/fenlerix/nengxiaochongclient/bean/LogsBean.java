package com.fenlerix.nengxiaochongclient.bean;

/**
 * A row of the log list: its 1-based position and its text.
 */
public class LogsBean {

    private final Integer position;
    private final String content;

    public LogsBean(int position, String content) {
        this.position = position;
        this.content = content;
    }

    public Integer getPosition() {
        return position;
    }

    public String getContent() {
        return content;
    }
}
