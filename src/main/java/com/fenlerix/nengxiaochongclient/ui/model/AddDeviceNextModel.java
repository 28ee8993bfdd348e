/*
 * Makes the same station-device add request as AddDeviceModel, sending stationId, deviceId and the
 * caller's map to the main-host service.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;

import io.reactivex.Observable;

import java.util.Map;

public class AddDeviceNextModel implements BaseModel {

    public Observable<BaseResponseBean> addDeviceToStation(String stationId, String deviceId, Map<String, Object> map) {
        // TextUtils.isEmpty treats null and empty alike, so either one returns null here; deviceId
        // is passed on unchecked.
        if (!TextUtils.isEmpty(stationId)) {
            return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).addDeviceToStation(stationId, deviceId, map));
        }
        return null;
    }

    @Override
    public void clear() {

    }
}
