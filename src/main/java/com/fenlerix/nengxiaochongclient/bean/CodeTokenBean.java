package com.fenlerix.nengxiaochongclient.bean;

/**
 * Answer to checking a verification code: a token that proves the check for the next step.
 */
public class CodeTokenBean extends BaseResponseBean<LoginPasswordBean.Bean> {
}
