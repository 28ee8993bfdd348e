/*
 * Exposes the same four MAIN_HOST requests as LoginModel, without its password login. Each method
 * forwards the caller's map to the matching service call, wraps it with
 * Api.fetchDataWithUpdateToken and returns the Observable for the caller to subscribe to.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.LoginPasswordBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;
import com.fenlerix.nengxiaochongclient.bean.WxUserInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class LoginVerifyCodeModel extends BaseLoginModel{
    public Observable<WxUserInfoBean> getWxUserInfo(HashMap<String, Object> map){
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getWxUserInfo(map));
    }

    public Observable<ResponseEmailBean> getEmailSmsCode(HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getEmailSmsCode(map));
    }

    public Observable<BaseResponseBean> getSmsCode(HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getSmsCode(map));
    }

    /**
     * Despite its name, this sends the map to the service's loginAuthCode call and yields a
     * LoginPasswordBean.
     */
    public Observable<LoginPasswordBean> LoginPhoneVerify(HashMap<String, Object> map){
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).loginAuthCode(map));
    }
}
