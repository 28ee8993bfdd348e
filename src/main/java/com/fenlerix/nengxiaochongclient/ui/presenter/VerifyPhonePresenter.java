/*
 * Connects VerifyPhoneActivity to VerifyPhoneModel for phone and email verification, token
 * exchange and WeChat rebinding. Each public method builds a payload bean, wraps it in a
 * RequestBean, flattens it with JSONUtil.beanToMap and subscribes an RxObserver to the model's
 * observable. Replies are sorted by ret: RESPONSE_SUCCESS triggers a view callback,
 * RESPONSE_ERROR_MSG gets no toast from this class, and other codes or errors show a localized
 * failure message. The user id used by getToken and changeWxInfo is read from MMKV under "userId"
 * on each call.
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
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.VerifyPhoneActivity;
import com.fenlerix.nengxiaochongclient.ui.model.VerifyPhoneModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Every method dereferences the inherited mModel, mView and mContext, so the presenter must be
 * attached to its view and model before use.
 */
public class VerifyPhonePresenter extends BasePresenter<VerifyPhoneActivity, VerifyPhoneModel> {


    /**
     * The single argument is checked for '@' to decide between email and SMS delivery; passing
     * null throws before any request is built.
     */
    public void getPhoneVerifyCode(String mPhone) {
        // For example, a value containing '@' posts a RequestEmailBean, while a value without one
        // posts a RequestPhoneSmsBean; no further validation happens here.
        if (mPhone.contains("@")) {
            RequestEmailBean requestEmailBean = new RequestEmailBean();
            requestEmailBean.setEmail(mPhone);
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(new RequestBean.Builder().setData(requestEmailBean).build());
            Log.i("获取验证码", ", hashMap>> " + hashMap);
            // A null conversion result ends the email path quietly, after the log line has already
            // printed it.
            if (null == hashMap) return;
            // The subscription handle is never kept, because _onSubscribe ignores its Disposable
            // and the return value of subscribeWith is discarded.
            mModel.getEmailSmsCode(hashMap).subscribeWith(new RxObserver<ResponseEmailBean>(mContext) {
                @Override
                protected void _onNext(ResponseEmailBean bean) {
                    Log.e("TAG", "_onNext: =====getEmailSmsCode====bean======" + bean);
                    // The value-based, null-tolerant success test sends a missing ret into the
                    // else branch.
                    if (Objects.equals(bean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                        mView.refreshSmsCode();
                    } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                    }
                }

                @Override
                protected void _onError(String message) {
                    // Any stream error shows the fixed email failure text; the incoming message is
                    // not displayed.
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {

                }
            });
        } else {
            // The SMS branch differs from the email branch only in its request bean, its response
            // type and its toast text.
            RequestPhoneSmsBean requestPhoneBean = new RequestPhoneSmsBean();
            requestPhoneBean.setPhone(mPhone);
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(new RequestBean.Builder().setData(requestPhoneBean).build());
            Log.i("获取验证码", ", hashMap>> " + hashMap);
            mModel.getSmsCode(hashMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                @Override
                protected void _onNext(BaseResponseBean baseResponseBean) {
                    Log.e("TAG", "_onNext: =====getSmsCode====baseResponseBean======" + baseResponseBean);
                    if (Objects.equals(baseResponseBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                        // refreshSmsCode is the only view callback, and only a successful send
                        // reaches it.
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
        // The user id is fetched from MMKV each time rather than cached, and is handed to the
        // model separately from the code body.
        String userId = MMKVBase.getInstance().getString("userId");
        CodeBean codeBean = new CodeBean();
        codeBean.setCode(phoneCodeBuilder);
        RequestBean postBean = new RequestBean.Builder().setData(codeBean).build();
        Log.e("TAG", "getToken: ========postBean built=====");
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
        Log.e("TAG", "getToken: ========hashMap built=====");
        // Returns before any network call when the body cannot be converted to a map.
        if (null == hashMap) return;
        mModel.getToken(userId, hashMap).subscribeWith(new RxObserver<CodeTokenBean>(mContext) {
            @Override
            protected void _onNext(CodeTokenBean bean) {
                Log.e("TAG", "_onNext: =====getToken====ret======" + bean.getRet());
                if (Objects.equals(bean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                    // Navigation needs both a success code and a non-empty token; success without
                    // a token leaves the screen unchanged and silent.
                    if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getToken())) {
                        //设置新手机号
                        mView.startBindNewPhoneActivity(bean.getData().getToken());
                    }
                } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                    // Failure codes other than RESPONSE_ERROR_MSG show the token-creation failure
                    // text; _onError below shows the same text.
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
     * The map mixes two caller values with the constant authType "wechat" and becomes the
     * RequestBean data; the user id is passed separately.
     */
    public void changeWxInfo(String authCode, String token) {
        String userId = MMKVBase.getInstance().getString("userId");
        Map<String, String> map = new HashMap<>();
        map.put("authCode", authCode);
        map.put("authType", "wechat");
        map.put("token", token);
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(new RequestBean.Builder().setData(map).build());
        // A failed conversion returns before the model is called, so neither callback nor toast
        // follows.
        if (null == hashMap) return;
        mModel.changeWxInfo(userId, hashMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onNext(BaseResponseBean bean) {
                // onFinishChangeWeiXin runs only when ret equals RESPONSE_SUCCESS.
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
