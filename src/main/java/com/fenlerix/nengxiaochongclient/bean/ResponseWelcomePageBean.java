package com.fenlerix.nengxiaochongclient.bean;

/**
 * Answer of the welcome page query; nothing in it is read.
 */
public class ResponseWelcomePageBean extends BaseResponseBean<Object> {
}
