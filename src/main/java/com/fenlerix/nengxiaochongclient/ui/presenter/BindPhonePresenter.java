/*
 * Links a phone number or email to a WeChat sign-in. It first sends an SMS or email verification
 * code, then submits the WeChat auth code together with the verified name and code. Requests are
 * wrapped in a RequestBean, flattened to a HashMap with JSONUtil.beanToMap and sent through the
 * model, and RxObserver callbacks report back to the view. wxLogin writes the returned token to
 * MMKV before telling the view the login succeeded.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.RequestEmailBean;
import com.fenlerix.nengxiaochongclient.bean.RequestPhoneSmsBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;
import com.fenlerix.nengxiaochongclient.bean.WxTokenBean;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.BindPhoneActivity;
import com.fenlerix.nengxiaochongclient.ui.model.BindPhoneModel;
import com.fenlerix.nengxiaochongclient.utils.Util;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Objects;

/**
 * Presenter for BindPhoneActivity backed by BindPhoneModel. mView, mModel, mContext and mRxManage
 * are inherited from BasePresenter.
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneActivity, BindPhoneModel> {
    /**
     * Routes like the new-phone flow. Input containing '@' asks for an email code and anything
     * else asks for an SMS code. Only a RESPONSE_SUCCESS ret calls refreshSmsCode.
     */
    public void getPhoneVerifyCode(String mobileNo) {
        if (mobileNo.contains("@")) {
            RequestEmailBean requestEmailBean = new RequestEmailBean();
            requestEmailBean.setEmail(mobileNo);
            RequestBean postBean = new RequestBean.Builder().setData(requestEmailBean).build();
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
            Log.i("获取验证码", ", hashMap>> " + hashMap);
            // A null map from beanToMap skips the email request with no message.
            if (hashMap != null) {
                mModel.getEmailSmsCode(hashMap)
                        .subscribeWith(new RxObserver<ResponseEmailBean>(mContext) {

                            @Override
                            protected void _onSubscribe(Disposable disposable) {
                                mRxManage.add(disposable);
                            }

                            @Override
                            protected void _onNext(ResponseEmailBean responseEmailBean) {
                                Log.e("TAG", "_onNext: =====getEmailSmsCode====bean======" + responseEmailBean);
                                if (Objects.equals(responseEmailBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                                    mView.refreshSmsCode();
                                } else if (responseEmailBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                            }
                        });
            }
        } else {
            RequestPhoneSmsBean requestPhoneSmsBean = new RequestPhoneSmsBean();
            requestPhoneSmsBean.setPhone(mobileNo);
            RequestBean postBean = new RequestBean.Builder().setData(requestPhoneSmsBean).build();
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
            Log.i("获取验证码", ", hashMap>> " + hashMap);
            mModel.getSmsCode(hashMap)
                    .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {

                        @Override
                        protected void _onSubscribe(Disposable disposable) {
                            mRxManage.add(disposable);
                        }

                        @Override
                        protected void _onNext(BaseResponseBean baseResponseBean) {
                            Log.e("TAG", "_onNext: =====getSmsCode====baseResponseBean======" + baseResponseBean);
                            if (Objects.equals(baseResponseBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                                mView.refreshSmsCode();
                            } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取短信验证码失败));
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取短信验证码失败));
                        }
                    });
        }
    }

    /**
     * Sends one login request whose fields are mapped from the parameters: code becomes authCode,
     * credibleName becomes name, and verifyCode becomes the request's code field. authType is
     * fixed to 'wechat' and setCookie to true. For example, wxLogin("w1", "12345", "6789") sends
     * name 12345, code 6789 and authCode w1.
     */
    public void wxLogin(String code, String credibleName, String verifyCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", credibleName);
        map.put("code", verifyCode);
        map.put("authType", "wechat");
        map.put("authCode", code);
        map.put("setCookie", true);
        // The language from Util.getLanguage is added to the same map as a plain field.
        String language = Util.getLanguage(mContext);
        map.put("language", language);
        // The raw map is wrapped directly, with no bean, before beanToMap turns the envelope back
        // into a map. A null result skips the request.
        RequestBean postBean = new RequestBean.Builder().setData(map).build();
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
        if (hashMap != null) {
            mModel.wxLogin(hashMap)
                    .subscribeWith(new RxObserver<WxTokenBean>(mContext, true) {

                        @Override
                        protected void _onSubscribe(Disposable disposable) {
                            mRxManage.add(disposable);
                        }

                        @Override
                        protected void _onNext(WxTokenBean wxTokenBean) {
                            WxTokenBean.DataBean data = wxTokenBean.getData();
                            // Only a successful ret with data and a token tells the view the login
                            // succeeded.
                            if (wxTokenBean.getRet() == CommonType.RESPONSE_SUCCESS && data != null
                                    && !TextUtils.isEmpty(data.getToken())) {
                                // The token is stored under 'token' before loginPhoneVerifySuccess
                                // runs, so anything the view starts from that callback can already
                                // read it. A reply that fails the check gets no toast and no view
                                // call.
                                MMKVBase.getInstance().put("token", data.getToken());
                                mView.loginPhoneVerifySuccess();
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            // Only a stream error shows the third-party login failure text.
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.第三方登录失败));
                        }
                    });
        }
    }
}
