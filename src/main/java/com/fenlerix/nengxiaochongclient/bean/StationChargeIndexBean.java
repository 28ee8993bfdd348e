/*
 * Server answer with a station's charging time for today and in total, both held as long values
 * and read through two getters.
 */
package com.fenlerix.nengxiaochongclient.bean;

/**
 * A station's charging time today and in all.
 */
public class StationChargeIndexBean extends BaseResponseBean<StationChargeIndexBean.DataBean> {

    public static class DataBean {

        private long dailyTime;
        private long historyTime;

        public long getDailyTime() {
            return dailyTime;
        }

        public long getHistoryTime() {
            return historyTime;
        }
    }
}
