package com.fenlerix.nengxiaochongclient.bean;

/**
 * Answer to a WeChat login: the session token.
 */
public class WxTokenBean extends BaseResponseBean<WxTokenBean.DataBean> {

    public static class DataBean extends LoginPasswordBean.Bean {
    }
}
