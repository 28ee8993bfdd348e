package com.fenlerix.nengxiaochongclient.bean;

/**
 * Request data for changing the user's avatar URL.
 */
public class ReqUserChangeBean {

    private String avatar;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
