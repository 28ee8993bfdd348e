package com.fenlerix.nengxiaochongclient.bean;

/**
 * Request data for setting a password: the new password, the code and the token that proves the
 * code was checked.
 */
public class ChangePwsBean extends CodeBean {

    private String password;
    private String token;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
