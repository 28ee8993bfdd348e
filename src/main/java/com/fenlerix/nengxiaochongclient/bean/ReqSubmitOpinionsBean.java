package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * Request data of a feedback: its topic, the contact phone, the description and the URLs of the
 * uploaded pictures (left null when there are none).
 */
public class ReqSubmitOpinionsBean {

    private String topic;
    private String phone;
    private String describe;
    private List<String> pictures;

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
