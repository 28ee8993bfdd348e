/*
 * Requests for rebinding a contact: sending email or SMS codes, changing the phone or email of an
 * existing user, and loading the area list. Every method only forwards its arguments to the
 * main-host service and wraps the result with Api.fetchDataWithUpdateToken; none of them keeps
 * state.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class BindNewPhoneModel implements BaseModel {


    /**
     * The email code request returns a ResponseEmailBean, while the SMS code request below returns
     * a BaseResponseBean.
     */
    public Observable<ResponseEmailBean> getEmailSmsCode(HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getEmailSmsCode(map));
    }

    public Observable<BaseResponseBean> getSmsCode(HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getSmsCode(map));
    }

    /**
     * The caller passes previousUserId in, rather than the model reading it from MMKV as
     * AccountCenterModel does.
     */
    public Observable<BaseResponseBean> changePhone(String previousUserId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).changePhone(previousUserId, map));
    }

    public Observable<BaseResponseBean> changeEmail(String previousUserId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).changeEmail(previousUserId, map));
    }
    public Observable<ResponseAreaBean> getAreaData() {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getAreaList());
    }

    @Override
    public void clear() {

    }
}
