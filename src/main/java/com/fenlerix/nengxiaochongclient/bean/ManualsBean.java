package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * The user manuals, by topic.
 */
public class ManualsBean extends BaseResponseBean<List<ManualsBean.DataBean>> {

    /**
     * A topic and its manuals; sele marks the topic shown.
     */
    public static class DataBean {

        private String topic;
        private List<ItemsBean> items;
        private boolean sele;

        public String getTopic() {
            return topic;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public boolean isSele() {
            return sele;
        }

        public void setSele(boolean sele) {
            this.sele = sele;
        }

        /**
         * A manual: its name, icon URL and document URL.
         */
        public static class ItemsBean {

            private String name;
            private String avatar;
            private String url;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
