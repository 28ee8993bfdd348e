/*
 * Issues the same two main-host requests as ScheduledTimeModel, device list and whitelist, with
 * identical signatures and no added logic. Each passes token and params unchanged into the service
 * method and wraps it with Api.fetchDataWithUpdateToken; nothing is shared between the classes, so
 * edits must be copied by hand.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.VinBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class ScheduledTimeQuietModel implements BaseModel {
    //获取充电设备
    public Observable<DevInfoBean> getDevInfoList(String token, HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getDevInfoList(token, params));
    }

    //定时充电
    public Observable<VinBean> whitelist(String token, HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).whitelist(token, params));
    }

    @Override
    public void clear() {

    }
}
