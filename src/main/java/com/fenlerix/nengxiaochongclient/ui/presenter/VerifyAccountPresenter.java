/*
 * Drives the account verification screen by turning view requests into calls on VerifyAccountModel
 * and routing each reply back to VerifyAccountActivity. Each public method wraps its payload in a
 * RequestBean, converts it with JSONUtil.beanToMap and subscribes an RxObserver whose _onNext
 * branches on the reply's ret code. RESPONSE_SUCCESS calls back into mView. RESPONSE_ERROR_MSG
 * produces no toast here. Any other code, and any stream error, shows a localized failure toast.
 * getToken and changeWxInfo read the user id stored under "userId" in MMKV at call time, so it
 * must be saved before either runs.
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
import com.fenlerix.nengxiaochongclient.bean.CodeBean;
import com.fenlerix.nengxiaochongclient.bean.CodeTokenBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.RequestEmailBean;
import com.fenlerix.nengxiaochongclient.bean.RequestPhoneSmsBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.VerifyAccountActivity;
import com.fenlerix.nengxiaochongclient.ui.model.VerifyAccountModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * mView, mModel and mContext are inherited from BasePresenter, and every method here uses them, so
 * they must be attached before any call.
 */
public class VerifyAccountPresenter extends BasePresenter<VerifyAccountActivity, VerifyAccountModel> {


    /**
     * One string may hold either an email address or a phone number; mPhone must be non-null
     * because contains is called on it before anything else.
     */
    public void  getPhoneVerifyCode(String mPhone){
        // Any '@' picks the email route, so input like name@host goes to getEmailSmsCode while a
        // digit string goes to getSmsCode; no other format check happens here.
        if (mPhone.contains("@")) {
            RequestEmailBean requestEmailBean = new RequestEmailBean();
            requestEmailBean.setEmail(mPhone);
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(new RequestBean.Builder().setData(requestEmailBean).build());
            Log.i("获取验证码", ", hashMap>> " + hashMap);
            // When beanToMap yields null the email request is dropped with no callback or toast;
            // the log line above still runs and prints null.
            if (null == hashMap) return;
            // Neither the observer returned by subscribeWith nor the Disposable handed to
            // _onSubscribe is stored, so this presenter keeps no handle to cancel the request.
            mModel.getEmailSmsCode(hashMap).subscribeWith(new RxObserver<ResponseEmailBean>(mContext) {
                @Override
                protected void _onNext(ResponseEmailBean bean) {
                    Log.e("TAG", "_onNext: =====getEmailSmsCode====bean======" + bean);
                    // Objects.equals compares by value and tolerates a null ret, which then falls
                    // through to the else branch instead of counting as success.
                    if (Objects.equals(bean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                        // The view hears about the request only on success; every failure path
                        // ends in a toast alone.
                        mView.refreshSmsCode();
                    } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                    }
                }

                @Override
                protected void _onError(String message) {
                    // Transport and parse failures land here, and the message argument is dropped
                    // in favour of the fixed localized text.
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {

                }
            });
        } else {
            // The phone branch posts a RequestPhoneSmsBean and reads the reply as a plain
            // BaseResponseBean, but applies the same three-way handling of ret as the email
            // branch.
            RequestPhoneSmsBean requestPhoneBean = new RequestPhoneSmsBean();
            requestPhoneBean.setPhone(mPhone);
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(new RequestBean.Builder().setData(requestPhoneBean).build());
            Log.i("获取验证码", ", hashMap>> " + hashMap);
            mModel.getSmsCode(hashMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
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

                @Override
                protected void _onSubscribe(Disposable d) {

                }
            });
        }
    }



    /**
     * 获取token
     */
    public void getToken(String phoneCodeBuilder) {
        // Exchanges the entered code for a token: the code goes into a CodeBean body, and the MMKV
        // user id is passed to the model as a separate argument.
        String userId = MMKVBase.getInstance().getString("userId");
        CodeBean codeBean = new CodeBean();
        codeBean.setCode(phoneCodeBuilder);
        RequestBean postBean = new RequestBean.Builder().setData(codeBean).build();
        Log.e("TAG", "getToken: ========postBean built=====");
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
        Log.e("TAG", "getToken: ========hashMap built=====");
        // A null map stops the exchange silently, before any network call is made.
        if (null == hashMap) return;
        mModel.getToken(userId, hashMap).subscribeWith(new RxObserver<CodeTokenBean>(mContext) {
            @Override
            protected void _onNext(CodeTokenBean bean) {
                Log.e("TAG", "_onNext: =====getToken====ret======" + bean.getRet());
                if (Objects.equals(bean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                    // A success reply whose data is null or whose token is empty does nothing:
                    // there is no navigation and no toast.
                    if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getToken())) {
                        //设置新手机号
                        mView.startBindNewPhoneActivity(bean.getData().getToken());
                    }
                } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.创建用户令牌失败));
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.创建用户令牌失败));
            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Sends authCode and token together with the fixed authType "wechat" in a plain string map,
     * which RequestBean carries as its data before conversion.
     */
    public void changeWxInfo(String authCode, String token) {
        String userId = MMKVBase.getInstance().getString("userId");
        Map<String, String> map = new HashMap<>();
        map.put("authCode", authCode);
        map.put("authType", "wechat");
        map.put("token", token);
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(new RequestBean.Builder().setData(map).build());
        if (null == hashMap) return;
        mModel.changeWxInfo(userId, hashMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onNext(BaseResponseBean bean) {
                // Only a success reply reaches onFinishChangeWeiXin; other codes except
                // RESPONSE_ERROR_MSG, and stream errors, show the same failure toast.
                if (Objects.equals(bean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                    mView.onFinishChangeWeiXin();
                } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改第三方账号失败));
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改第三方账号失败));
            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }
}
