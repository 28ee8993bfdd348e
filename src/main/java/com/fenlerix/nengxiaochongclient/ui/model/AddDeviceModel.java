/*
 * Adds a device to a station through the main-host API, sending the caller's map together with the
 * station and device ids.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;

import io.reactivex.Observable;

import java.util.Map;

public class AddDeviceModel implements BaseModel {

    public Observable<BaseResponseBean> addDeviceToStation(String stationId, String deviceId, Map<String, Object> map) {
        // A null or empty stationId yields null rather than a request; deviceId is not checked.
        if (!TextUtils.isEmpty(stationId)) {
            return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).addDeviceToStation(stationId, deviceId, map));
        }
        return null;
    }

    @Override
    public void clear() {

    }
}
