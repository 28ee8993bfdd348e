package com.fenlerix.nengxiaochongclient.bean;

/**
 * Answer to renewing the session: the new token.
 */
public class UpdateTokenBean extends BaseResponseBean<LoginPasswordBean.Bean> {
}
