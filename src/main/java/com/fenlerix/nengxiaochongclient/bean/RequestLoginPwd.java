package com.fenlerix.nengxiaochongclient.bean;

/**
 * Request data for a password login. name is the phone ("areaCode-number") or the email.
 */
public class RequestLoginPwd {

    private String name;
    private String password;
    private boolean setCookie;

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSetCookie(boolean setCookie) {
        this.setCookie = setCookie;
    }
}
