/*
 * Holds a deserialized event-list response: Gson maps the JSON array under "data"."get_event_list"
 * into a list of TutkEventBean through the nested Data class. The response-interface methods are
 * fixed, so getMsg always gives null and getRet always gives 0, whatever the payload held.
 */
package com.fenlerix.nengxiaochongclient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TutkEventListBean implements Serializable, IBaseResponseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TutkEventListBean{" +
                "data=" + data +
                '}';
    }

    @Override
    public String getMsg() {
        // Returns null, whereas the other response beans here return an empty string, so callers
        // reading the message must handle null.
        return null;
    }

    @Override
    public int getRet() {
        return 0;
    }

    public static class Data {

        @SerializedName("get_event_list")
        private List<TutkEventBean> eventList;

        public List<TutkEventBean> getEventList() {
            return eventList;
        }

        public void setEventList(List<TutkEventBean> eventList) {
            this.eventList = eventList;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "eventList=" + eventList +
                    '}';
        }

    }

}
