/*
 * Response carrying create_binding and remove_binding results as strings. Gson's @SerializedName
 * maps them onto createBinding and removeBinding inside DataBean.
 */
package com.fenlerix.nengxiaochongclient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TutkBindContractBean implements Serializable, IBaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TutkBindContractBean{" +
                "data=" + data +
                "}";
    }

    /**
     * This class declares no msg or ret field, so these methods return IBaseResponseBean's
     * constants, not values from the response.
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

        /**
         * The JSON names differ from the Java names. Renaming a field keeps parsing working, but
         * changing the annotation value changes which key is read.
         */
        @SerializedName(value = "create_binding")
        private String createBinding;
        @SerializedName(value = "remove_binding")
        private String removeBinding;

        public String getCreateBinding() {
            return createBinding;
        }

        public void setCreateBinding(String createBinding) {
            this.createBinding = createBinding;
        }

        public String getRemoveBinding() {
            return removeBinding;
        }

        public void setRemoveBinding(String removeBinding) {
            this.removeBinding = removeBinding;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "createBinding='" + createBinding +
                    "'removeBinding='" + removeBinding +
                    "\'}";
        }
    }
}
