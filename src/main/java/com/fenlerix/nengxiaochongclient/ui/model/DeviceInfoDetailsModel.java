/*
 * Builds one MAIN_HOST request that updates a device's information, returning null when the device
 * id is empty.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class DeviceInfoDetailsModel implements BaseModel {
    /**
     * 更新设备信息
     */
    public Observable<BaseResponseBean> putDeviceInfo(String deviceId, HashMap<String, Object> map) {
        // An empty or null deviceId skips the request and returns null, so callers must null-check
        // the result. map holds the fields to send.
        if (!TextUtils.isEmpty(deviceId)) {
            Observable<BaseResponseBean> responseBaseBeanObservable = Api.getDefault(HostType.MAIN_HOST).putDeviceInfo(deviceId, map);
            return Api.fetchDataWithUpdateToken(responseBaseBeanObservable);
        }
        return null;
    }
    @Override
    public void clear() {

    }
}
