package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * A page of all the user's devices, across stations.
 */
public class ResponseTotalDeviceListBean extends BaseResponseBean<List<ResponseDeviceListBean.Data>> {

    /**
     * The same answer as a ResponseDeviceListBean, so the home screen shows it like a station's
     * device list. The device list itself is shared, not copied.
     */
    public ResponseDeviceListBean toResponseDeviceListBean() {
        ResponseDeviceListBean bean = new ResponseDeviceListBean();
        bean.setRet(getRet());
        bean.setMsg(getMsg());
        bean.setData(getData());
        bean.setTotal(getTotal());
        return bean;
    }
}
