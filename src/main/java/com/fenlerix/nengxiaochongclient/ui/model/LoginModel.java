/*
 * Wraps five login-related requests: each method hands the caller's parameter map unchanged to the
 * service that Api.getDefault returns for HostType.MAIN_HOST. It passes the resulting request
 * through Api.fetchDataWithUpdateToken and returns that Observable. None of the methods
 * subscribes, so nothing runs here until the caller subscribes.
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

public class LoginModel extends BaseLoginModel{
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
     * Maps to the service's loginAuthCode call, while LoginPwd below maps to loginPwd. Both
     * produce a LoginPasswordBean, so a caller can handle either login path with the same result
     * type.
     */
    public Observable<LoginPasswordBean> LoginPhoneVerify(HashMap<String, Object> map){
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).loginAuthCode(map));
    }

    public Observable<LoginPasswordBean> LoginPwd(HashMap<String, Object> map){
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).loginPwd(map));
    }
}
