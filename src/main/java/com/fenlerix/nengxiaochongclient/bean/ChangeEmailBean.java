package com.fenlerix.nengxiaochongclient.bean;

/**
 * Request data for binding a new email address, with its code and the verification token.
 */
public class ChangeEmailBean extends CodeBean {

    private String email;
    private String token;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
