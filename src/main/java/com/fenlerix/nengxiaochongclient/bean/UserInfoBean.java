package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * The signed-in user's record; the list holds one entry.
 */
public class UserInfoBean extends BaseResponseBean<List<UserInfoBean.InfoBean>> {

    /**
     * The user with the third-party accounts bound to it.
     */
    public static class InfoBean extends StationShareUsers.Data {

        private List<Object> authInfos;

        public List<Object> getAuthInfos() {
            return authInfos;
        }
    }
}
