package com.fenlerix.nengxiaochongclient.bean;

/**
 * The body of an HTTP error answer, read by RxObserver once its data has been decrypted.
 */
public class BaseErrorBean extends BaseResponseBean<Object> {
}
