/*
 * Serializable holder for a video event request's fields; it declares no constructors or
 * accessors, so its private fields are reachable only through reflection or Java serialization.
 */
package com.fenlerix.nengxiaochongclient.bean;

import java.io.Serializable;

public class VideoEventReqBean implements Serializable {

    private String contract;
    private String device;
    private String updated;
    private String pk;
    private String created;
    private String expires;
    private String url;
    private String thumbnail;
    private int event_id;
    private int event_type;
    private boolean is_archieve;
    private String start_time;
    private String start_time_ts;
    private String account;
}
