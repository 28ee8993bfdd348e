/*
 * Drives LoginActivity's three sign-in actions: password login, verification-code login and
 * requesting a code. Each method first reads the stored areaCode from MMKV and qualifies a bare
 * numeric phone with it. It then wraps the data in a RequestBean, flattens it with
 * JSONUtil.beanToMap, and hands the map to a LoginModel call whose reply an RxObserver handles.
 * Both login paths store the returned token in MMKV under "token" before calling
 * loginPhoneVerifySuccess. getVerifyCode calls refreshSmsCode on success, and failures show
 * toasts.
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
import com.fenlerix.nengxiaochongclient.bean.RequestLoginPwd;
import com.fenlerix.nengxiaochongclient.bean.RequestLoginVerifyBean;
import com.fenlerix.nengxiaochongclient.bean.RequestPhoneSmsBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;
import com.fenlerix.nengxiaochongclient.ui.Login.LoginActivity;
import com.fenlerix.nengxiaochongclient.ui.model.LoginModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.login.BaseLoginPresenter;
import com.fenlerix.nengxiaochongclient.utils.Util;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Objects;

public class LoginPresenter extends BaseLoginPresenter<LoginActivity, LoginModel> {

    /**
     * Password login normalises the name, then sends it with the password and setSetCookie(false).
     * The reply's ret then decides between storing the token, showing a toast or doing nothing.
     */
    public void LoginPwd(String phone, String pwd) {
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        // Input with "@" is left as an email address; other input gets the prefix only if
        // Utils.isNumeric accepts it, so areaCode "86" and "13800000000" give "86-13800000000"
        // while a non-numeric name is sent as typed.
        if (!phone.contains("@")) {
            if (Utils.isNumeric(phone)) {
                phone = areaCode + "-" + phone;
            }
        }
        RequestLoginPwd requestLoginPwd = new RequestLoginPwd();
        requestLoginPwd.setName(phone);
        requestLoginPwd.setPassword(pwd);
        requestLoginPwd.setSetCookie(false);
        RequestBean<RequestLoginPwd> requestBean = (new RequestBean.Builder<RequestLoginPwd>()).setData(requestLoginPwd).build();
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(requestBean);
        mModel.LoginPwd(hashMap).subscribeWith(new RxObserver<LoginPasswordBean>(mContext) {

            @Override
            protected void _onNext(LoginPasswordBean loginPasswordBean) {
                Log.e("TAG", "_onNext: =======loginPasswordBean======" + loginPasswordBean.toString());
                if (loginPasswordBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                    // On success the token must be non-empty to be stored; an empty one ends the
                    // flow with no callback or toast.
                    if (!TextUtils.isEmpty(loginPasswordBean.getData().getToken())) {
                        MMKVBase.getInstance().put("token", String.valueOf(loginPasswordBean.getData().getToken()));
                        mView.loginPhoneVerifySuccess();
                    }
                } else if (loginPasswordBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.密码登录失败));
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.密码登录失败));
            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }


    /**
     * Code login normalises the name as LoginPwd does and sends it with the code,
     * setSetCookie(false) and the app language from Util.getLanguage.
     */
    public void loginPhoneVerify(String phone, String verifyCode) {
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        if (!phone.contains("@")) {
            if (Utils.isNumeric(phone)) {
                phone = areaCode + "-" + phone;
            }
        }
        RequestLoginVerifyBean bean = new RequestLoginVerifyBean();
        bean.setName(phone);
        bean.setCode(verifyCode);
        bean.setSetCookie(false);
        bean.setLanguage(Util.getLanguage(mContext));

        RequestBean<RequestLoginVerifyBean> requestBean = (new RequestBean.Builder<RequestLoginVerifyBean>()).setData(bean).build();
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(requestBean);

        // When beanToMap returns null no request is made and the view receives nothing.
        if (hashMap != null) {
            mModel.LoginPhoneVerify(hashMap).subscribeWith(new RxObserver<LoginPasswordBean>(mContext) {

                @Override
                protected void _onNext(LoginPasswordBean loginPasswordBean) {
                    // Success here depends on a successful ret with data and a token present.
                    LoginPasswordBean.Bean data = loginPasswordBean.getData();
                    // Unlike LoginPwd, a non-success ret shows no toast here; only _onError
                    // reports a failure to the user.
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

                }
            });
        }
    }

    /**
     * Requests a code for the input, choosing the channel by "@". Addresses go to getEmailSmsCode
     * as a RequestEmailBean; everything else, after the same numeric prefixing, goes to getSmsCode
     * as a RequestPhoneSmsBean.
     */
    public void getVerifyCode(String phone) {
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        if (!phone.contains("@")) {
            if (Utils.isNumeric(phone)) {
                phone = areaCode + "-" + phone;
            }
        }
        // Input containing "@" is sent as an email; anything else, prefixed or not, takes the SMS
        // branch.
        if (phone.contains("@")) {
            RequestEmailBean bean = new RequestEmailBean();
            bean.setEmail(phone);
            RequestBean<RequestEmailBean> requestBean = (new RequestBean.Builder<RequestEmailBean>()).setData(bean).build();
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(requestBean);
            // The email request is sent only for a non-null map; on null nothing happens and the
            // view is not told.
            if (hashMap != null) {
                mModel.getEmailSmsCode(hashMap).subscribeWith(new RxObserver<ResponseEmailBean>(mContext) {

                    @Override
                    protected void _onNext(ResponseEmailBean baseResponseBean) {
                        if (Objects.equals(baseResponseBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                            mView.refreshSmsCode();
                        } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            // Success calls refreshSmsCode. Any other ret except
                            // RESPONSE_ERROR_MSG toasts the email-code failure, and
                            // RESPONSE_ERROR_MSG stays silent.
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
            }
        } else {
            RequestPhoneSmsBean bean = new RequestPhoneSmsBean();
            bean.setPhone(phone);
            RequestBean<RequestPhoneSmsBean> requestBean = (new RequestBean.Builder<RequestPhoneSmsBean>()).setData(bean).build();
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(requestBean);
            mModel.getSmsCode(hashMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {

                @Override
                protected void _onNext(BaseResponseBean baseResponseBean) {
                    // The SMS branch follows the email branch's reply rule: success calls
                    // refreshSmsCode, RESPONSE_ERROR_MSG is silent, and other rets toast the SMS
                    // failure string.
                    if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        mView.refreshSmsCode();
                    } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取短信验证码失败));
                    }
                }

                @Override
                protected void _onError(String message) {
                    // Errors from the SMS call show the SMS-specific failure toast rather than the
                    // email one.
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取短信验证码失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {

                }
            });
        }
    }

}
