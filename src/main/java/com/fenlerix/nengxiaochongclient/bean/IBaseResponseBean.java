/*
 * Response contract: a message string from getMsg and an integer code from getRet.
 */
package com.fenlerix.nengxiaochongclient.bean;

/**
 * 基础的返回
 */
public interface IBaseResponseBean {

    /**
     * Interface fields are implicitly public static final constants, not per-instance state.
     */
    String msg = "";
    int ret = 0;

    String getMsg();

    int getRet();
}
