/*
 * Builds MAIN_HOST request Observables for account recovery and login: area list,
 * verification-code login, user info, token retrieval, password change, and email or SMS code
 * requests. Every method gets the service from Api.getDefault, creates the call from its
 * arguments, and returns it wrapped by Api.fetchDataWithUpdateToken. No ids are read from storage
 * and no arguments are checked, so what is sent is exactly what the caller passes. The class keeps
 * no state.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.CodeTokenBean;
import com.fenlerix.nengxiaochongclient.bean.LoginPasswordBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;
import com.fenlerix.nengxiaochongclient.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class ForgetPasswordModel implements BaseModel {

    /**
     * 获取区域地区
     */
    public Observable<ResponseAreaBean> getAreaData() {
        // Takes no input, because the area list call has no path or query arguments.
        Observable<ResponseAreaBean> responseAreaBeanObservable = Api.getDefault(HostType.MAIN_HOST).getAreaList();
        return Api.fetchDataWithUpdateToken(responseAreaBeanObservable);
    }

    /**
     * 验证码登录
     */
    public Observable<LoginPasswordBean> LoginPhoneVerify(HashMap<String, Object> map) {
        // map is handed to loginAuthCode unchanged, so it must already hold the fields that call
        // expects.
        Observable<LoginPasswordBean> loginPhoneVerifyObservable = Api.getDefault(HostType.MAIN_HOST).loginAuthCode(map);
        return Api.fetchDataWithUpdateToken(loginPhoneVerifyObservable);
    }

    /**
     * 获取用户信息
     */
    public Observable<UserInfoBean> getUserInfo() {
        // Takes no user id, unlike the user calls in HomeModel, so the user is not chosen by any
        // argument here.
        Observable<UserInfoBean> responseAreaBeanObservable = Api.getDefault(HostType.MAIN_HOST).getUserInfo();
        return Api.fetchDataWithUpdateToken(responseAreaBeanObservable);
    }

    /**
     * 获取Token
     */
    public Observable<CodeTokenBean> getToken(String domain, HashMap<String, Object> map) {
        // domain is passed to getToken as its own argument ahead of the map.
        Observable<CodeTokenBean> responseAreaBeanObservable = Api.getDefault(HostType.MAIN_HOST).getToken(domain, map);
        return Api.fetchDataWithUpdateToken(responseAreaBeanObservable);
    }

    /**
     * Same endpoint as ForgetPwdModel.changeAccountPassword, with the map forwarded unchanged.
     */
    public Observable<BaseResponseBean> changeAccountPassword(HashMap<String, Object> map) {
        Observable<BaseResponseBean> baseResponseBeanObservable = Api.getDefault(HostType.MAIN_HOST).changeAccountPassword(map);
        return Api.fetchDataWithUpdateToken(baseResponseBeanObservable);
    }

    /**
     * 获取邮箱验证码接口
     */
    public Observable<ResponseEmailBean> getEmailSmsCode(HashMap<String, Object> map) {
        // Email codes return a typed ResponseEmailBean, while the SMS call below returns only a
        // BaseResponseBean.
        Observable<ResponseEmailBean> emailBeanObservable = Api.getDefault(HostType.MAIN_HOST).getEmailSmsCode(map);
        return Api.fetchDataWithUpdateToken(emailBeanObservable);
    }

    /**
     * 短信验证码
     */
    public Observable<BaseResponseBean> getSmsCode(HashMap<String, Object> map) {
        Observable<BaseResponseBean> stationDeviceListBeanObservable = Api.getDefault(HostType.MAIN_HOST).getSmsCode(map);
        return Api.fetchDataWithUpdateToken(stationDeviceListBeanObservable);
    }

    @Override
    public void clear() {
    }
}
