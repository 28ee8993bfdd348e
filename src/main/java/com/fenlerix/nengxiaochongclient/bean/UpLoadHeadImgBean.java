/*
 * Answer to an avatar upload; its data holds one DataBean carrying the new picture's URL.
 */
package com.fenlerix.nengxiaochongclient.bean;

/**
 * Answer to uploading an avatar: its URL.
 */
public class UpLoadHeadImgBean extends BaseResponseBean<UpLoadHeadImgBean.DataBean> {

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            // Prints the URL in single quotes, or null when unset.
            return "DataBean{url='" + url + "'}";
        }
    }
}
