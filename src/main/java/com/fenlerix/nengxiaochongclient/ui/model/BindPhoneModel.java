/*
 * Collects the code requests and the wxLogin call used when binding a phone. Each forwards the
 * caller's map to the main-host service.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;
import com.fenlerix.nengxiaochongclient.bean.WxTokenBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class BindPhoneModel implements BaseModel {

    /**
     * The email code yields a ResponseEmailBean and the SMS code a plain BaseResponseBean, so
     * callers handle the two results as different types.
     */
    public Observable<ResponseEmailBean> getEmailSmsCode(HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getEmailSmsCode(map));
    }

    public Observable<BaseResponseBean> getSmsCode(HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getSmsCode(map));
    }


    /**
     * Identical to BaseLoginModel.wxLogin and returns a WxTokenBean.
     */
    public Observable<WxTokenBean> wxLogin(HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).wxLogin(map));
    }

    @Override
    public void clear() {

    }
}
