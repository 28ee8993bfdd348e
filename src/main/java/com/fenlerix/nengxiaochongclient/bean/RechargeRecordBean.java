package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * A page of charging orders.
 */
public class RechargeRecordBean extends BaseResponseBean<List<OrderDetailBean>> {
}
