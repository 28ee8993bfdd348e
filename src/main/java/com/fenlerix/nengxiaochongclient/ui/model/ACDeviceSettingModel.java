/*
 * Supplies the device-info request for a station, built on the main-host API service and wrapped
 * by Api.fetchDataWithUpdateToken.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class ACDeviceSettingModel implements BaseModel {

    /**
     * Unlike AddDeviceModel, the stationId is passed straight through without an emptiness check.
     */
    public Observable<DevInfoBean> getDevInfoList(String stationId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getDevInfoList(stationId, map));
    }

    @Override
    public void clear() {

    }
}
