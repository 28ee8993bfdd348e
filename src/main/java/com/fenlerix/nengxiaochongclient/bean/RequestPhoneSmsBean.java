package com.fenlerix.nengxiaochongclient.bean;

/**
 * Request data naming the phone number ("areaCode-number") an SMS code is sent to.
 */
public class RequestPhoneSmsBean {

    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
