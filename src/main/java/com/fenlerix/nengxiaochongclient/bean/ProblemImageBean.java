/*
 * Reads the upload answer, whose data holds the URLs of the uploaded pictures.
 */
package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * Answer to uploading pictures: their URLs.
 */
public class ProblemImageBean extends BaseResponseBean<ProblemImageBean.DataBean> {

    public static class DataBean {

        /**
         * A plain list of strings, left null if the answer has no url entry.
         */
        private List<String> url;

        public List<String> getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return "DataBean{url=" + url + '}';
        }
    }
}
