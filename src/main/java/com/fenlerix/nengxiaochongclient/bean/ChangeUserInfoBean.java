package com.fenlerix.nengxiaochongclient.bean;

/**
 * Answer to changing the user's record (avatar, name, default station); data is the changed user.
 */
public class ChangeUserInfoBean extends BaseResponseBean<UserInfoBean.InfoBean> {
}
