package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;

import io.reactivex.Observable;

public class ContactServiceModel implements BaseModel {

    /**
     * Area list request; it takes no arguments and reads no stored user.
     */
    public Observable<ResponseAreaBean> getAreaData() {
        return Api.fetchDataWithUpdateToken(Api.getDefault(1).getAreaList());
    }

    @Override
    public void clear() {

    }
}
