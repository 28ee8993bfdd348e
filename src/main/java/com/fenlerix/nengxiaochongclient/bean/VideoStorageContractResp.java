package com.fenlerix.nengxiaochongclient.bean;

/**
 * A page of a device's cloud video storage contracts.
 */
public class VideoStorageContractResp extends BaseResponseBean<BaseResponseBean.Page<VideoStorageContractResp.Item>> {

    /**
     * A cloud storage contract: a service contract that also names the contract on the video cloud
     * (contractID) and must be activated there.
     */
    public static class Item extends MobileDataContract {

        private String contractID;
        private boolean active;

        public String getContractID() {
            return contractID;
        }

        public boolean isActive() {
            return active;
        }
    }
}
