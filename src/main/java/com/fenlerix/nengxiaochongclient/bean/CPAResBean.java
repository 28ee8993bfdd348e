package com.fenlerix.nengxiaochongclient.bean;

/**
 * Answer to a personal account registration; only ret is read.
 */
public class CPAResBean extends BaseResponseBean<Object> {
}
