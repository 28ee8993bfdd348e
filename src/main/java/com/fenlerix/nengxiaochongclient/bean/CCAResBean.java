package com.fenlerix.nengxiaochongclient.bean;

/**
 * Answer to creating an enterprise account; only ret is read.
 */
public class CCAResBean extends BaseResponseBean<Object> {
}
