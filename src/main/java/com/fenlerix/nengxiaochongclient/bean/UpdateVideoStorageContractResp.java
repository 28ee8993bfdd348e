package com.fenlerix.nengxiaochongclient.bean;

/**
 * Answer to updating a cloud storage contract; only ret is read.
 */
public class UpdateVideoStorageContractResp extends BaseResponseBean<Object> {
}
