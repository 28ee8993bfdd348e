package com.fenlerix.nengxiaochongclient.bean;

/**
 * Answer to creating a cloud storage contract: the new contract.
 */
public class CreateVideoStorageContractResp extends BaseResponseBean<VideoStorageContractResp.Item> {
}
