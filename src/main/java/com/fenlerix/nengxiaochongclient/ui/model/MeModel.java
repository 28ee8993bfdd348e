/*
 * Provides two MAIN_HOST reads, the current user's info and the area list. Each is wrapped by
 * Api.fetchDataWithUpdateToken and left for the caller to subscribe to.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.bean.UserInfoBean;

import io.reactivex.Observable;

public class MeModel implements BaseModel {
    public Observable<UserInfoBean> getUserInfo(){
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getUserInfo());
    }

    public Observable<ResponseAreaBean> getAreaData(){
        // Takes no parameters and returns a ResponseAreaBean.
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getAreaList());
    }

    @Override
    public void clear() {

    }
}
