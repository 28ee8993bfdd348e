/*
 * Server answer with one DataBean holding a device's allowed VINs as a list of strings.
 */
package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * A device's list of allowed vehicles (VINs).
 */
public class VinBean extends BaseResponseBean<VinBean.DataBean> {

    public static class DataBean {

        private List<String> vinList;

        public List<String> getVinList() {
            return vinList;
        }

        @Override
        public String toString() {
            // Prints through List.toString, so null shows as null and an empty list as [].
            return "DataBean{vinList=" + vinList + '}';
        }
    }
}
