package com.fenlerix.nengxiaochongclient.bean;

/**
 * An authorization code for signing in to the video cloud, traded for a token there.
 */
public class TutkOauthCodeBean extends BaseResponseBean<TutkOauthCodeBean.DataBean> {

    public static class DataBean {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
