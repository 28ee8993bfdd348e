/*
 * Represents the reply to an event-removal request: Gson places the string under
 * "data"."remove_event" into DataBean.removeEvent, read through getData().getRemoveEvent(). getMsg
 * always returns an empty string and getRet always 0.
 */
package com.fenlerix.nengxiaochongclient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TutkRemoveEventResp implements Serializable, IBaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TutkRemoveEventResp{" +
                "data=" + data +
                '}';
    }

    @Override
    public String getMsg() {
        return "";
    }

    @Override
    public int getRet() {
        return 0;
    }

    public static class DataBean {

        /**
         * Kept as a raw string with no parsing; getRemoveEvent returns null when the key is
         * missing from the JSON.
         */
        @SerializedName("remove_event")
        private String removeEvent;

        public String getRemoveEvent() {
            return removeEvent;
        }

        public void setRemoveEvent(String removeEvent) {
            this.removeEvent = removeEvent;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "removeEvent='" + removeEvent + '\'' +
                    '}';
        }
    }
}
