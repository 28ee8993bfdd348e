/*
 * Has the same four requests as VerifyAccountModel, with identical signatures: email code, SMS
 * code, code verification through getToken returning CodeTokenBean, and changeWxInfo with a token.
 * Every call passes its arguments straight to the main-host service and wraps it with
 * Api.fetchDataWithUpdateToken. Nothing is stored here, so the caller holds the token from
 * getToken; the two classes share no code, so edits must be made in both.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.CodeTokenBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class VerifyPhoneModel implements BaseModel {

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

    //验证短信验证码
    public Observable<CodeTokenBean> getToken(String token,HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getToken(token,params));
    }

    //修改微信信息
    public Observable<BaseResponseBean> changeWxInfo(String token,HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).changeWxInfo(token,params));
    }

    @Override
    public void clear() {

    }
}
