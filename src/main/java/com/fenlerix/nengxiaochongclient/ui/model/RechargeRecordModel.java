/*
 * Wraps two charging-record requests on the main host, each returning an Observable of
 * RechargeRecordBean built from the caller's token and query map; the class holds no fields, so
 * calls may come in any order.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.RechargeRecordBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class RechargeRecordModel implements BaseModel {

    //充电记录
    public Observable<RechargeRecordBean> getChargingList(String token, HashMap<String, Object> params) {
        // Both methods pass token and params through unchanged; they differ only in which service
        // method builds the request.
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).getChargingList(token, params)
        );
    }


    //用户充电记录
    public Observable<RechargeRecordBean> getUsersCharging(String token, HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).getUsersCharging(token, params)
        );
    }

    @Override
    public void clear() {

    }
}
