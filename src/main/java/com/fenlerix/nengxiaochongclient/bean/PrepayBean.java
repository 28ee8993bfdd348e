package com.fenlerix.nengxiaochongclient.bean;

/**
 * A goods order opened for payment: the order's serial number and the signed fields the WeChat
 * pay request is made of.
 */
public class PrepayBean extends BaseResponseBean<PrepayBean.DataBean> {

    public static class DataBean {

        public String serialNumber;
        public String appId;
        public String partnerId;
        public String prepayId;
        public String packageValue;
        public String nonceStr;
        public String timeStamp;
        public String sign;
    }
}
