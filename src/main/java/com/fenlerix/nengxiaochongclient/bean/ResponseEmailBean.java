package com.fenlerix.nengxiaochongclient.bean;

/**
 * Answer to asking for an email (or SMS) code; only ret is read.
 */
public class ResponseEmailBean extends BaseResponseBean<Object> {
}
