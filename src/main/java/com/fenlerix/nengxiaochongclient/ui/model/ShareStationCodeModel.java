/*
 * Requests a share code for either a station or a device from the main host. Both methods check
 * the id with TextUtils.isEmpty and return null instead of an Observable when it is null or empty,
 * so callers must check for null before subscribing.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;

import io.reactivex.Observable;

public class ShareStationCodeModel implements BaseModel {
    //获取站点分享码
    public Observable<BaseResponseBean> getStationShareCode(String stationId) {
        if (!TextUtils.isEmpty(stationId))
            return Api.fetchDataWithUpdateToken(
                    Api.getDefault(HostType.MAIN_HOST).getStationShareCode(stationId)
            );
        return null;
    }

    public Observable<BaseResponseBean> getDeviceShareCode(String deviceId) {
        if (!TextUtils.isEmpty(deviceId))
            return Api.fetchDataWithUpdateToken(
                    Api.getDefault(HostType.MAIN_HOST).getDeviceShareCode(deviceId)
            );
        return null;
    }
    @Override
    public void clear() {

    }
}
