/*
 * Provides two station-scoped main-host requests, device info and whitelist. Each takes a
 * stationId and a query map and is wrapped by Api.fetchDataWithUpdateToken.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.VinBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class AppointmentModel implements BaseModel {

    public Observable<DevInfoBean> getDevInfoList(String stationId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getDevInfoList(stationId,map));
    }
    /**
     * Returns a VinBean, while getDevInfoList takes the same stationId and map shape and returns a
     * DevInfoBean.
     */
    public Observable<VinBean> whitelist(String stationId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).whitelist(stationId,map));
    }

    @Override
    public void clear() {

    }
}
