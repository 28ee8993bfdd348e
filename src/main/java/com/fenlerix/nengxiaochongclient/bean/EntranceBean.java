package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * The app's release record for a platform; the first entry is the current one.
 */
public class EntranceBean extends BaseResponseBean<List<EntranceBean.DataBean>> {

    public static class DataBean {

        private String version;
        /**
         * URL of the welcome picture or video (".mp4"), or empty.
         */
        private String welcomePage;

        public String getVersion() {
            return version;
        }

        public String getWelcomePage() {
            return welcomePage;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "version='" + version + '\'' +
                    ", welcomePage='" + welcomePage + '\'' +
                    '}';
        }
    }
}
