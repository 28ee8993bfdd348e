package com.fenlerix.nengxiaochongclient.bean;

/**
 * The body of an error response from the server: its code and message.
 */
public class BaseErrorBean {
    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "BaseErrorBean{ret=" + ret + ", msg='" + msg + "'}";
    }
}
