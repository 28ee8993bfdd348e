/*
 * Response whose DataBean carries the remove_device result as a string, mapped through
 * @SerializedName. Being Serializable lets instances pass through java.io serialization.
 */
package com.fenlerix.nengxiaochongclient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TutkDeleteDeviceBean implements Serializable, IBaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TutkDeleteDeviceBean{" +
                "data=" + data +
                "}";
    }

    /**
     * getMsg and getRet resolve to the interface constants because this class declares no msg or
     * ret field.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public static class DataBean {

        @SerializedName(value = "remove_device")
        private String removeDevice;

        public String getRemoveDevice() {
            return removeDevice;
        }

        public void setRemoveDevice(String removeDevice) {
            this.removeDevice = removeDevice;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "removeDevice='" + removeDevice +
                    "\'}";
        }
    }
}
