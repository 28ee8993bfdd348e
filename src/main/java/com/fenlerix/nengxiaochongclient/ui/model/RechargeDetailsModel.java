/*
 * Fetches one order's details by orderId from MAIN_HOST and returns the wrapped Observable. It
 * holds no state.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.ResponseOrderDetail;

import io.reactivex.Observable;

public class RechargeDetailsModel implements BaseModel {
    public Observable<ResponseOrderDetail> getOrderDetail(String orderId){
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getOrderDetail(orderId));
    }

    @Override
    public void clear() {

    }
}
