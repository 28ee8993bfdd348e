/*
 * Handles LoginVerifyCodeActivity's code-based sign-in and the getWxUserInfo lookup. getWxUserInfo
 * sends a non-empty auth code and passes the resulting WxUserInfoBean to the view. getVerifyCode
 * requests an email or SMS code depending on whether the input contains "@". loginPhoneVerify
 * exchanges name and code for a token, stores it in MMKV under "token" and calls
 * loginPhoneVerifySuccess. Inputs without "@" that Utils.isNumeric accepts are prefixed with the
 * stored areaCode before sending.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.example.base.utils.Utils;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.LoginPasswordBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.RequestEmailBean;
import com.fenlerix.nengxiaochongclient.bean.RequestLoginVerifyBean;
import com.fenlerix.nengxiaochongclient.bean.RequestPhoneSmsBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;
import com.fenlerix.nengxiaochongclient.bean.WxUserInfoBean;
import com.fenlerix.nengxiaochongclient.ui.Login.LoginVerifyCodeActivity;
import com.fenlerix.nengxiaochongclient.ui.model.LoginVerifyCodeModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.login.BaseLoginPresenter;
import com.fenlerix.nengxiaochongclient.utils.Util;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Objects;

public class LoginVerifyCodePresenter extends BaseLoginPresenter<LoginVerifyCodeActivity, LoginVerifyCodeModel> {

    /**
     * 获取微信用户信息
     */
    public void getWxUserInfo(String wxAuthCode) {
        // An empty or null auth code returns at once with no request and no callback.
        if (TextUtils.isEmpty(wxAuthCode)) return;
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // The auth code is sent as the single map entry under "code", not wrapped in a RequestBean
        // like the other requests in this class.
        objectHashMap.put("code", wxAuthCode);
        mModel.getWxUserInfo(objectHashMap)
                .subscribeWith(new RxObserver<WxUserInfoBean>(mContext, true) {
                    /**
                     * 接受订阅
                     *
                     * @param d 订阅事件
                     */
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Each request in this class hands its Disposable to mRxManage.
                        mRxManage.add(d);
                    }

                    /**
                     * 下一个
                     */
                    @Override
                    protected void _onNext(WxUserInfoBean wxUserInfoBean) {
                        // No ret test is made here: the bean is passed to onWxUserInfo as
                        // received.
                        mView.onWxUserInfo(wxUserInfoBean);
                    }

                    /**
                     * 出现错误
                     */
                    @Override
                    protected void _onError(String message) {
                        // Errors show a toast only; onWxUserInfo is not called.
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取微信用户信息失败));
                    }
                });
    }

    /**
     * Code login normalises the input to a name, then sends it with the code, setSetCookie(false)
     * and the language from Util.getLanguage, wrapped in a RequestBean.
     */
    public void loginPhoneVerify(String input, String verifyCode) {
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        // A bare numeric input gets the stored areaCode and a hyphen: areaCode "1" and "5550100"
        // give "1-5550100". Text with "@" and input that Utils.isNumeric rejects are sent as
        // typed.
        if (!input.contains("@")) {
            if (Utils.isNumeric(input)) {
                input = areaCode + "-" + input;
            }
        }
        RequestLoginVerifyBean bean = new RequestLoginVerifyBean();
        bean.setName(input);
        bean.setCode(verifyCode);
        bean.setSetCookie(false);
        bean.setLanguage(Util.getLanguage(mContext));

        RequestBean<RequestLoginVerifyBean> requestBean = (new RequestBean.Builder<RequestLoginVerifyBean>()).setData(bean).build();
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(requestBean);
        // A null map from beanToMap means no request and no callback.
        if (hashMap != null) {
            mModel.LoginPhoneVerify(hashMap).subscribeWith(new RxObserver<LoginPasswordBean>(mContext) {

                @Override
                protected void _onNext(LoginPasswordBean loginPasswordBean) {
                    // The view is told of success only on a successful ret with data and a token
                    // present.
                    LoginPasswordBean.Bean data = loginPasswordBean.getData();
                    // A failed ret, null data or empty token leaves the view uncalled and shows no
                    // toast; only _onError toasts.
                    if (loginPasswordBean.getRet() == CommonType.RESPONSE_SUCCESS && data != null
                            && !TextUtils.isEmpty(data.getToken())) {
                        MMKVBase.getInstance().put("token", data.getToken());
                        mView.loginPhoneVerifySuccess();
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.验证码登录失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                    mRxManage.add(d);
                }
            });
        }
    }



    /**
     * Requests a code and routes it by channel: input with "@" becomes a RequestEmailBean for
     * getEmailSmsCode, and anything else becomes a RequestPhoneSmsBean for getSmsCode.
     */
    public void getVerifyCode(String input) {
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        // The prefixing runs first, so a numeric phone sent for SMS carries the area code, for
        // example "44-7700900123".
        if (!input.contains("@")) {
            if (Utils.isNumeric(input)) {
                input = areaCode + "-" + input;
            }
        }
        // This second "@" test picks the channel, and all non-email input goes to SMS.
        if (input.contains("@")) {
            RequestEmailBean bean = new RequestEmailBean();
            bean.setEmail(input);
            RequestBean<RequestEmailBean> requestBean = (new RequestBean.Builder<RequestEmailBean>()).setData(bean).build();
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(requestBean);
            Log.i("获取验证码", ", hashMap>> " + hashMap);
            // Only a non-null map is sent; otherwise neither refreshSmsCode nor a toast follows.
            if (hashMap != null) {
                mModel.getEmailSmsCode(hashMap).subscribeWith(new RxObserver<ResponseEmailBean>(mContext) {

                    @Override
                    protected void _onNext(ResponseEmailBean baseResponseBean) {
                        if (Objects.equals(baseResponseBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                            mView.refreshSmsCode();
                        } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            // Non-success rets toast the email-code failure unless the ret is
                            // RESPONSE_ERROR_MSG, which stays silent here.
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors use the same email-code failure toast.
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }
                });
            }
        } else {
            RequestPhoneSmsBean bean = new RequestPhoneSmsBean();
            bean.setPhone(input);
            RequestBean<RequestPhoneSmsBean> requestBean = (new RequestBean.Builder<RequestPhoneSmsBean>()).setData(bean).build();
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(requestBean);
            Log.i("获取验证码", ", hashMap>> " + hashMap);
            Log.e("TAG", "getVerifyCode: =====hashMap========" + hashMap);
            mModel.getSmsCode(hashMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {

                @Override
                protected void _onNext(BaseResponseBean baseResponseBean) {
                    // Success calls refreshSmsCode here just as in the email branch.
                    // RESPONSE_ERROR_MSG is silent, and other rets toast the SMS failure string.
                    if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        mView.refreshSmsCode();
                    } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取短信验证码失败));
                    }
                }

                @Override
                protected void _onError(String message) {
                    // Errors show the SMS-specific failure toast.
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取短信验证码失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                    mRxManage.add(d);
                }
            });
        }
    }

}
