package com.fenlerix.nengxiaochongclient.bean;

/**
 * A device's answer to a remote command (NFC, plugs, ...): result 0 means it did it.
 */
public class NfcEnableBean extends BaseResponseBean<NfcEnableBean.DataBean> {

    public static class DataBean {

        private int result;

        public int getResult() {
            return result;
        }
    }
}
