package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * A device's list of allowed number plates, each Base64 text of the plate's bytes.
 */
public class PlateNumBean extends BaseResponseBean<PlateNumBean.DataBean> {

    public static class DataBean {

        private List<String> plateList;

        public List<String> getPlateList() {
            return plateList;
        }

        @Override
        public String toString() {
            return "DataBean{plateList=" + plateList + '}';
        }
    }
}
