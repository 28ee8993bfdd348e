/*
 * Login-screen requests on the main host. wxLogin sends the caller's map and yields a WxTokenBean;
 * getAreaData takes no input and yields the area list.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.bean.WxTokenBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class BaseLoginModel implements BaseModel {

    public Observable<WxTokenBean> wxLogin(HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).wxLogin(map));
    }

    /**
     * This is the same getAreaList call that BindNewPhoneModel and ContactServiceModel make.
     */
    public Observable<ResponseAreaBean> getAreaData() {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getAreaList());
    }

    @Override
    public void clear() {

    }
}
