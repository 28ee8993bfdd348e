/*
 * Holds the single account-closure request for the model type the closure fragments declare. It
 * sends the userId to the main-host loginOutId endpoint.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;

import io.reactivex.Observable;

public class CloseAccountModel implements BaseModel {
    public Observable<BaseResponseBean> closeUser(String userId) {
        // The userId is sent as given; no check is made here.
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).loginOutId(userId));
    }

    @Override
    public void clear() {

    }
}
