/*
 * Sends one MAIN_HOST monitor request for a device with the caller's map. It returns the
 * Observable from Api.fetchDataWithUpdateToken for the caller to subscribe to, and holds no state.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class NetInfoModel implements BaseModel {

    public Observable<BaseResponseBean> monitor(String deviceId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).monitor(deviceId, map));
    }

    @Override
    public void clear() {

    }
}
