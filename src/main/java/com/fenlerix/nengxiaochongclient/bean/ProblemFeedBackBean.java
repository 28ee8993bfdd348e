package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * The user's feedback history.
 */
public class ProblemFeedBackBean extends BaseResponseBean<List<ProblemFeedBackBean.DataBean>> {

    /**
     * A feedback: its topic, description, the URLs of its pictures and when it was sent.
     */
    public static class DataBean {

        private String topic;
        private String describe;
        private List<String> pictures;
        private String createdAt;

        public String getTopic() {
            return topic;
        }

        public String getDescribe() {
            return describe;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
