/*
 * Builds MAIN_HOST requests for email and SMS verification codes, password change and user
 * registration. Each method forwards the caller's map to the matching Api call and wraps it with
 * Api.fetchDataWithUpdateToken. The class keeps no state and checks no input.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class ForgetPwdModel implements BaseModel {

    /**
     * 邮箱验证码接口
     */
    public Observable<ResponseEmailBean> getEmailSmsCode(HashMap<String, Object> map) {
        // Uses the same getEmailSmsCode endpoint as ForgetPasswordModel, and the response is typed
        // as ResponseEmailBean.
        Observable<ResponseEmailBean> emailBeanObservable = Api.getDefault(HostType.MAIN_HOST).getEmailSmsCode(map);
        return Api.fetchDataWithUpdateToken(emailBeanObservable);
    }

    /**
     * 短信验证码接口
     */
    public Observable<BaseResponseBean> getSmsCode(HashMap<String, Object> map) {
        // Unlike the email variant, the SMS call returns only a BaseResponseBean.
        Observable<BaseResponseBean> stationDeviceListBeanObservable = Api.getDefault(HostType.MAIN_HOST).getSmsCode(map);
        return Api.fetchDataWithUpdateToken(stationDeviceListBeanObservable);
    }

    /**
     * 修改账号的登录密码接口
     */
    public Observable<BaseResponseBean> changeAccountPassword(HashMap<String, Object> map) {
        Observable<BaseResponseBean> baseResponseBeanObservable = Api.getDefault(HostType.MAIN_HOST).changeAccountPassword(map);
        return Api.fetchDataWithUpdateToken(baseResponseBeanObservable);
    }

    /**
     * 注册用户
     */
    public Observable<BaseResponseBean> registerAccount(HashMap<String, Object> map) {
        // The method is named registerAccount but calls registerUser, which receives the map
        // unchanged.
        Observable<BaseResponseBean> baseResponseBeanObservable = Api.getDefault(HostType.MAIN_HOST).registerUser(map);
        return Api.fetchDataWithUpdateToken(baseResponseBeanObservable);
    }

    @Override
    public void clear() {

    }
}
