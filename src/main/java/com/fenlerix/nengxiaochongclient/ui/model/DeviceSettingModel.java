/*
 * Builds one MAIN_HOST request for a device's function information from the caller's device id and
 * query map.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class DeviceSettingModel implements BaseModel {

    /**
     * 获取设备功能信息
     */
    public Observable<DevInfoBean> getDevInfoList(String deviceId, HashMap<String, Object> map) {
        // Neither deviceId nor map is checked, so an empty id is sent as is.
        Observable<DevInfoBean> responseWalletBillBeanObservable = Api.getDefault(HostType.MAIN_HOST).getDevInfoList(deviceId, map);
        return Api.fetchDataWithUpdateToken(responseWalletBillBeanObservable);
    }
    @Override
    public void clear() {

    }


}
