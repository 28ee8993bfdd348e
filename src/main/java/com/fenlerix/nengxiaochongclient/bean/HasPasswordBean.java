package com.fenlerix.nengxiaochongclient.bean;

/**
 * Whether the user has set a password (result).
 */
public class HasPasswordBean extends BaseResponseBean<HasPasswordBean.DataBean> {

    public static class DataBean {

        private boolean result;

        public boolean getResult() {
            return result;
        }
    }
}
