package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * A device's answer to reading or setting its configuration parameters.
 */
public class DevInfoBean extends BaseResponseBean<DevInfoBean.DataBean> {

    /**
     * result 0 means the device did it; null when the device did not answer.
     */
    public static class DataBean {

        private Integer result;
        private List<ParamsBean> params;

        public Integer getResult() {
            return result;
        }

        public List<ParamsBean> getParams() {
            return params;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "result=" + result +
                    ", params=" + params +
                    '}';
        }

        /**
         * One parameter: its number (as in WSConfigParam) and its value as Gson reads it, a
         * Double for a number, a String or a list.
         */
        public static class ParamsBean {

            private Integer number;
            private Object value;

            public Integer getNumber() {
                return number;
            }

            public Object getValue() {
                return value;
            }

            @Override
            public String toString() {
                return number + "=" + value;
            }
        }
    }
}
