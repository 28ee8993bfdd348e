/*
 * Models a device-query response that Gson fills from JSON: "data" becomes DataBean, its
 * "get_device_list" array becomes DeviceItem entries, and each item may carry a list of Contract
 * records plus the one in use. Fields of the nested types are public and read directly, with no
 * accessors. getMsg always returns an empty string and getRet always 0, independent of the
 * payload.
 */
package com.fenlerix.nengxiaochongclient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TutkQueryDeviceBean implements Serializable, IBaseResponseBean {

    /**
     * data : {}
     */

    private DataBean data;


    /**
     * Mirrors the object under "data"; deviceList is null rather than empty when "get_device_list"
     * is absent from the JSON.
     */
    public static class DataBean {
        @Override
        public String toString() {
            return "DataBean{" +
                    "deviceList=" + deviceList +
                    '}';
        }

        /**
         * get_device_list : []
         */


        @SerializedName("get_device_list")
        public List<DeviceItem> deviceList;

    }

    public static class DeviceItem {
        @Override
        public String toString() {
            return "DeviceItem{" +
                    "udid='" + udid + '\'' +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", color_tag='" + color_tag + '\'' +
                    ", channel=" + channel +
                    ", vendor='" + vendor + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", created=" + created +
                    ", updated=" + updated +
                    ", stoken='" + stoken + '\'' +
                    ", credential='" + credential + '\'' +
                    ", fw_ver='" + fw_ver + '\'' +
                    ", contracts=" + contracts +
                    ", contractInUse=" + contractInUse +
                    '}';
        }

        public String udid;
        public String thumbnail;
        public String color_tag;
        public int channel;
        public String vendor;
        public String nickname;
        public long created;
        public long updated;

        /**
         * Gson reads this field from the JSON key "st"; without the annotation it would look for a
         * key named "stoken".
         */
        @SerializedName(value = "st")
        public String stoken;

        public String credential;
        public String fw_ver;

        /**
         * Each of these stays null when the JSON omits its key, since Gson leaves absent fields at
         * their Java defaults.
         */
        public List<Contract> contracts;
        public Contract contractInUse;

    }

    public static class Contract {
        @Override
        public String toString() {
            return "Contract{" +
                    "pk=" + pk +
                    '}';
        }

        public String pk;

    }

    @Override
    public String toString() {
        return "TutkQueryDeviceBean{" +
                "data=" + data +
                '}';
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String getMsg() {
        return "";
    }

    @Override
    public int getRet() {
        return 0;
    }
}
