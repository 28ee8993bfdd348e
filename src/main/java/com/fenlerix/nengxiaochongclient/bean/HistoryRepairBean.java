package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * The user's repair requests.
 */
public class HistoryRepairBean extends BaseResponseBean<List<HistoryRepairBean.DataBean>> {

    /**
     * A repair request: a feedback entry with its kind of fault.
     */
    public static class DataBean extends ProblemFeedBackBean.DataBean {

        private String kind;

        public String getKind() {
            return kind;
        }
    }
}
