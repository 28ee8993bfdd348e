package com.fenlerix.nengxiaochongclient.bean;

/**
 * Request data for binding a new phone number, with its code and the verification token.
 */
public class ChangePhoneBean extends CodeBean {

    private String phone;
    private String token;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
