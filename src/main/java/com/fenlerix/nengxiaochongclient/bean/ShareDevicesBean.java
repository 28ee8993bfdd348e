package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * The devices the user shares, or was given.
 */
public class ShareDevicesBean extends BaseResponseBean<List<ShareDevicesBean.DataBean>> {

    /**
     * A shared device, in the same form as in a station's device list.
     */
    public static class DataBean extends ResponseDeviceListBean.Data {
    }
}
