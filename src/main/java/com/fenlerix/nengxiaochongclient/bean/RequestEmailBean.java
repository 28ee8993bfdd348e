package com.fenlerix.nengxiaochongclient.bean;

/**
 * Request data naming the email address a code is sent to.
 */
public class RequestEmailBean {

    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
