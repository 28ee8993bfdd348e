package com.fenlerix.nengxiaochongclient.bean;

/**
 * One order's details.
 */
public class ResponseOrderDetail extends BaseResponseBean<OrderDetailBean> {
}
