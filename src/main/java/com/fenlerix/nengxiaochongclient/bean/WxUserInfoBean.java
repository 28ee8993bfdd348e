package com.fenlerix.nengxiaochongclient.bean;

/**
 * The WeChat user behind an auth code. code 0 is success; msg then explains a failure.
 */
public class WxUserInfoBean extends BaseResponseBean<WxUserInfoBean.DataBean> {

    private int code;

    public int getCode() {
        return code;
    }

    /**
     * The WeChat profile; id, token and the account fields are set only when the WeChat user is
     * already bound to an account (id null means a new user).
     */
    public static class DataBean {

        private String openid;
        private String unionid;
        private String nickname;
        private String headimgurl;
        private String id;
        private String token;
        private String telPhone;
        private String underMonthIsSendNotify;

        public String getOpenid() {
            return openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public String getUnderMonthIsSendNotify() {
            return underMonthIsSendNotify;
        }
    }
}
