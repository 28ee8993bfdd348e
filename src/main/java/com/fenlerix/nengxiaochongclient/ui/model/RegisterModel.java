/*
 * Builds the requests used in sign-up and login: area list, email and SMS codes, phone-code login,
 * user info, password status, code verification and password change. Each method asks
 * Api.getDefault(HostType.MAIN_HOST) for a service call, wraps it with
 * Api.fetchDataWithUpdateToken and returns that Observable for the caller to subscribe. Only
 * hasPassword reads stored state, the user id kept in MMKV under "userId". The class has no fields
 * and imposes no call order itself.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.CodeTokenBean;
import com.fenlerix.nengxiaochongclient.bean.HasPasswordBean;
import com.fenlerix.nengxiaochongclient.bean.LoginPasswordBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;
import com.fenlerix.nengxiaochongclient.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class RegisterModel implements BaseModel {

    //获取地区数据
    public Observable<ResponseAreaBean> getAreaData() {
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).getAreaList()
        );
    }

    /**
     * Takes a raw params map like getSmsCode, but the result type is ResponseEmailBean, so callers
     * read a different response body.
     */
    public Observable<ResponseEmailBean> getEmailSmsCode(HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).getEmailSmsCode(params)
        );
    }

    //获取短信或邮箱验证码
    public Observable<BaseResponseBean> getSmsCode(HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).getSmsCode(params)
        );
    }

    //手机号登录
    public Observable<LoginPasswordBean> LoginPhoneVerify(HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).loginAuthCode(params)
        );
    }
    //获取用户信息
    public Observable<UserInfoBean> getUserInfo() {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getUserInfo());
    }

    //是否设置密码
    public Observable<HasPasswordBean> hasPassword() {
        // The id is read at each call, not cached, so an id stored by a later login is picked up
        // by the next call; whatever getString yields for a missing key is sent as is.
        String userId= MMKVBase.getInstance().getString("userId");
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).hasPassword(userId));
    }

    //验证短信验证码
    public Observable<CodeTokenBean> getToken(String token,HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getToken(token,params));
    }

    //修改密码
    public Observable<BaseResponseBean> changePws(String token,HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).changePws(token,params));
    }
    @Override
    public void clear() {

    }
}
