/*
 * Pairs an integer command code with a list of DataBean parameters, each wrapping one int number.
 * Both toString methods print the values as name=value text.
 */
package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

public class CmdListBean {

    private int cmd;
    private List<DataBean> params;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public List<DataBean> getParams() {
        return params;
    }

    public void setParams(List<DataBean> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        // params is printed through List.toString, so each element appears as DataBean{number=n}.
        return "CmdListBean{" +
                "cmd=" + cmd +
                ", params=" + params +
                '}';
    }

    public static class DataBean {

        private int number;

        /**
         * The no-argument constructor leaves number at 0 until setNumber is called.
         */
        public DataBean() {

        }

        public DataBean(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "number=" + number +
                    '}';
        }
    }
}
