package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * A device's answer to reading its NFC card list.
 */
public class NfcNumBean extends BaseResponseBean<NfcNumBean.DataBean> {

    /**
     * result 0 means the device did it; each card number is Base64 text of its bytes.
     */
    public static class DataBean extends NfcEnableBean.DataBean {

        private List<String> nfcList;

        public List<String> getNfcList() {
            return nfcList;
        }
    }
}
