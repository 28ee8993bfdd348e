package com.fenlerix.nengxiaochongclient.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The video cloud's answer to adding a camera. It carries no ret or msg, so these stay 0 and
 * null.
 */
public class TutkAddDeviceBean extends BaseResponseBean<TutkAddDeviceBean.DataBean> {

    public static class DataBean {

        /**
         * The camera's session token: the create_device mutation answers it under its own name;
         * "st" is its key in the device list.
         */
        @SerializedName(value = "st", alternate = {"stoken", "create_device"})
        private String stoken;

        public String getStoken() {
            return stoken;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "stoken='" + stoken + '\'' +
                    '}';
        }
    }
}
