package com.fenlerix.nengxiaochongclient.bean;

/**
 * Answer to a login: the session token.
 */
public class LoginPasswordBean extends BaseResponseBean<LoginPasswordBean.Bean> {

    /**
     * A token the server handed out; the other token answers use it too.
     */
    public static class Bean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
