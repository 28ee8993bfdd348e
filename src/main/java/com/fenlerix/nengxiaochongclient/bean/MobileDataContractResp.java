package com.fenlerix.nengxiaochongclient.bean;

/**
 * A page of a device's 4G data contracts.
 */
public class MobileDataContractResp extends BaseResponseBean<BaseResponseBean.Page<MobileDataContract>> {
}
