package com.fenlerix.nengxiaochongclient.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The video cloud's count of a camera's events in a time range. It carries no ret or msg, so
 * these stay 0 and null.
 */
public class TutkEventCountBean extends BaseResponseBean<TutkEventCountBean.DataBean> {

    public static class DataBean {

        /**
         * Sent under "get_event_count", as the list comes under "get_event_list".
         */
        @SerializedName(value = "get_event_count", alternate = {"eventCount"})
        private int eventCount;

        public int getEventCount() {
            return eventCount;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "eventCount=" + eventCount +
                    '}';
        }
    }
}
