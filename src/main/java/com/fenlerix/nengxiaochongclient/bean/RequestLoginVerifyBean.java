package com.fenlerix.nengxiaochongclient.bean;

/**
 * Request data for a login with a verification code, which also carries the app language.
 */
public class RequestLoginVerifyBean extends CodeBean {

    private String name;
    private String language;
    private boolean setCookie;

    public void setName(String name) {
        this.name = name;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSetCookie(boolean setCookie) {
        this.setCookie = setCookie;
    }
}
