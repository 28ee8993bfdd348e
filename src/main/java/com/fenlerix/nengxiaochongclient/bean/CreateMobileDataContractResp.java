package com.fenlerix.nengxiaochongclient.bean;

/**
 * Answer to creating a 4G data contract: the new contract.
 */
public class CreateMobileDataContractResp extends BaseResponseBean<MobileDataContract> {
}
