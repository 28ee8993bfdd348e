/*
 * Drives the verification-code sign-up flow for RegisterActivity, calling RegisterModel endpoints
 * and passing results back to the view. getVerifyCode asks the server to send a code to an email
 * or phone account, and loginPhoneVerify exchanges that code for a session token. That starts a
 * chain: getUserInfo caches the profile, hasPassword checks whether the account already has a
 * password, and getToken fetches a token that changePws later sends with the new password. The
 * same code string is carried through every step of the chain. Steps share state through MMKVBase
 * keys such as "token" and "userId" and through the view's userToken field.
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
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ChangePwsBean;
import com.fenlerix.nengxiaochongclient.bean.CodeBean;
import com.fenlerix.nengxiaochongclient.bean.CodeTokenBean;
import com.fenlerix.nengxiaochongclient.bean.HasPasswordBean;
import com.fenlerix.nengxiaochongclient.bean.LoginPasswordBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.RequestEmailBean;
import com.fenlerix.nengxiaochongclient.bean.RequestLoginVerifyBean;
import com.fenlerix.nengxiaochongclient.bean.RequestPhoneSmsBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;
import com.fenlerix.nengxiaochongclient.bean.UserInfoBean;
import com.fenlerix.nengxiaochongclient.jpush.JPushUtil;
import com.fenlerix.nengxiaochongclient.ui.Login.RegisterActivity;
import com.fenlerix.nengxiaochongclient.ui.model.RegisterModel;
import com.fenlerix.nengxiaochongclient.utils.Util;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class RegisterPresenter extends BasePresenter<RegisterActivity, RegisterModel> {

    /**
     * Loads the area list into the view; a missing or empty list leaves the view untouched, and
     * only a request error shows a toast.
     */
    public void getAreaData() {
        mModel.getAreaData().subscribeWith(new RxObserver<ResponseAreaBean>(mContext, true) {

            @Override
            protected void _onNext(ResponseAreaBean responseAreaBean) {
                List<ResponseAreaBean.AreaBean> data = responseAreaBean.getData();
                if (data == null || data.isEmpty()) {
                    return;
                }
                mView.setAreaBeans(data);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                // Hands the subscription to mRxManage, as getUserInfo also does.
                mRxManage.add(d);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取区域信息列表失败));
            }
        });
    }


    public void getVerifyCode(String account) {
        // Numeric accounts without "@" get the stored area code and a hyphen in front, e.g.
        // areaCode "7" and account "12345" become "7-12345"; email addresses and non-numeric
        // strings are left as they are. loginPhoneVerify applies the same rule, so the account
        // sent there matches the one sent here.
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        if (!account.contains("@") && Utils.isNumeric(account)) {
            account = areaCode + "-" + account;
        }
        HashMap<String, Object> toMap;
        // The "@" test picks the channel: email accounts go to getEmailSmsCode, and everything
        // else goes to getSmsCode, including non-numeric strings that were not prefixed.
        if (account.contains("@")) {
            RequestEmailBean requestEmailBean = new RequestEmailBean();
            requestEmailBean.setEmail(account);
            RequestBean build = new RequestBean.Builder<RequestEmailBean>()
                    .setData(requestEmailBean).build();
            toMap = JSONUtil.beanToMap(build);
            // If beanToMap yields null, no email request is made and the view gets no feedback.
            if (toMap != null) {
                mModel.getEmailSmsCode(toMap).subscribeWith(new RxObserver<ResponseEmailBean>(mContext) {
                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void _onNext(ResponseEmailBean responseEmailBean) {
                        // Success calls refreshSmsCode on the view. A ret equal to
                        // RESPONSE_ERROR_MSG produces no toast from this observer, and any other
                        // ret shows 获取邮箱验证码失败.
                        if (Objects.equals(responseEmailBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                            mView.refreshSmsCode();
                            return;
                        }
                        if (responseEmailBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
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
            requestPhoneSmsBean.setPhone(account);
            RequestBean build = new RequestBean.Builder<RequestPhoneSmsBean>()
                    .setData(requestPhoneSmsBean).build();
            toMap = JSONUtil.beanToMap(build);
            mModel.getSmsCode(toMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable d) {

                }

                @Override
                protected void _onNext(BaseResponseBean baseResponseBean) {
                    // The outcome handling matches the email branch, but the failure toast uses
                    // 获取短信验证码失败.
                    if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        mView.refreshSmsCode();
                        return;
                    }
                    if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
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


    public void loginPhoneVerify(String account, String code) {
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        if (!account.contains("@") && Utils.isNumeric(account)) {
            account = areaCode + "-" + account;
        }
        // The prefixed account is sent as name, together with the user's code, setCookie as false
        // and the language from Util.getLanguage.
        RequestLoginVerifyBean requestLoginVerifyBean = new RequestLoginVerifyBean();
        requestLoginVerifyBean.setName(account);
        requestLoginVerifyBean.setCode(code);
        requestLoginVerifyBean.setSetCookie(false);
        requestLoginVerifyBean.setLanguage(Util.getLanguage(mContext));
        RequestBean build = new RequestBean.Builder<RequestLoginVerifyBean>().
                setData(requestLoginVerifyBean).build();
        HashMap<String, Object> toMap = JSONUtil.beanToMap(build);
        if (toMap != null) {
            mModel.LoginPhoneVerify(toMap).subscribeWith(new RxObserver<LoginPasswordBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable d) {

                }

                @Override
                protected void _onNext(LoginPasswordBean loginPasswordBean) {
                    LoginPasswordBean.Bean data = loginPasswordBean.getData();
                    // Only a successful ret with data and a token continues the chain.
                    if (loginPasswordBean.getRet() == CommonType.RESPONSE_SUCCESS && data != null
                            && !TextUtils.isEmpty(data.getToken())) {
                        // The token is stored under "token" before getUserInfo is called. The code
                        // is passed along for getToken later in the chain.
                        MMKVBase.getInstance().put("token", data.getToken());
                        getUserInfo(code);
                    }
                }

                // Errors show 验证码登录失败; a non-success ret or a missing token in _onNext shows
                // nothing at all.
                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.验证码登录失败));
                }
            });
        }
    }

    /**
     * Caches the first user record from the profile response and then moves on to hasPassword with
     * the code unchanged.
     */
    public void getUserInfo(String code) {
        mModel.getUserInfo().subscribeWith(new RxObserver<UserInfoBean>(mContext, false) {
            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                if (userInfoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                    List<UserInfoBean.InfoBean> data = userInfoBean.getData();
                    if (data == null || data.isEmpty()) {
                        return;
                    }
                    // Only the first entry of the data list is read; a missing or empty list ends
                    // the chain with no message.
                    UserInfoBean.InfoBean infoBean = data.get(0);
                    String userPhone = infoBean.getPhone();
                    String userEmail = infoBean.getEmail();
                    String userId = String.valueOf(infoBean.getId());
                    // userId is cached here because getToken and changePws read it back from
                    // MMKVBase rather than taking it as an argument.
                    MMKVBase.getInstance().put("userId", userId);
                    MMKVBase.getInstance().put("userName", infoBean.getName());
                    MMKVBase.getInstance().put("userPhone", userPhone);
                    MMKVBase.getInstance().put("userEmail", userEmail);
                    MMKVBase.getInstance().put("userImageUrl", infoBean.getAvatar());
                    hasPassword(code);
                    // JPushUtil.setAlias receives the same id string that was just cached as
                    // userId.
                    JPushUtil.setAlias(userId);
                    return;
                }
                // RESPONSE_ERROR_MSG skips the toast, as in the other handlers; any other
                // non-success ret shows 获取用户信息失败.
                if (userInfoBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取用户信息失败));
                }
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));
            }
        });
    }

    /**
     * Only a present result of false leads to getToken. A true result or missing data shows the
     * registered-account dialog instead.
     */
    public void hasPassword(String code) {
        mModel.hasPassword().subscribeWith(new RxObserver<HasPasswordBean>(mContext, true) {
            @Override
            protected void _onSubscribe(Disposable d) {

            }

            @Override
            protected void _onNext(HasPasswordBean baseResponseBean) {
                if (baseResponseBean.getData() != null && !baseResponseBean.getData().getResult()) {
                    getToken(code);
                } else {
                    mView.showRegisteredDialog();
                }
            }

            // Errors show a generic failure toast, and the chain stops here.
            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));
            }
        });
    }

    /**
     * Sends the verification code for the cached userId and, on success, stores the returned token
     * on the view for changePws.
     */
    public void getToken(String code) {
        String userId = MMKVBase.getInstance().getString("userId");
        CodeBean codeBean = new CodeBean();
        codeBean.setCode(code);
        RequestBean build = new RequestBean.Builder<CodeBean>().setData(codeBean).build();
        HashMap<String, Object> toMap = JSONUtil.beanToMap(build);
        // A null map ends the chain with no request and no message.
        if (toMap == null) {
            return;
        }
        mModel.getToken(userId, toMap).subscribeWith(new RxObserver<CodeTokenBean>(mContext) {
            @Override
            protected void _onSubscribe(Disposable d) {

            }

            @Override
            protected void _onNext(CodeTokenBean baseResponseBean) {
                Log.e("TAG", "_onNext: =====getToken====ret======" + baseResponseBean.getRet());
                // On success with a non-empty token, mView.userToken is set before switchSetPwd,
                // so the set-password step already holds the token. Success without a token does
                // nothing.
                if (Objects.equals(baseResponseBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                    if (baseResponseBean.getData() != null) {
                        if (!TextUtils.isEmpty(baseResponseBean.getData().getToken())) {
                            mView.userToken = baseResponseBean.getData().getToken();
                            mView.switchSetPwd();
                        }
                    }
                    return;
                }
                if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.创建用户令牌失败));
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.创建用户令牌失败));
            }
        });
    }

    /**
     * Sends the new password with the same verification code and mView.userToken, which holds a
     * server token only after getToken has succeeded.
     */
    public void changePws(String password, String code) {
        String userId = MMKVBase.getInstance().getString("userId");
        ChangePwsBean changePwsBean = new ChangePwsBean();
        changePwsBean.setPassword(password);
        changePwsBean.setCode(code);
        changePwsBean.setToken(mView.userToken);
        RequestBean build = new RequestBean.Builder<ChangePwsBean>().setData(changePwsBean).build();
        HashMap<String, Object> toMap = JSONUtil.beanToMap(build);
        mModel.changePws(userId, toMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onSubscribe(Disposable d) {

            }

            @Override
            protected void _onNext(BaseResponseBean baseResponseBean) {
                Log.e("TAG", "_onNext: =====changePhone====baseResponseBean======" + baseResponseBean);
                // Success calls loginPhoneVerifySuccess on the view; RESPONSE_ERROR_MSG shows
                // nothing, and any other ret shows setPwdFail.
                if (Objects.equals(baseResponseBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                    mView.loginPhoneVerifySuccess();
                    return;
                }
                if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.setPwdFail));
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));
            }
        });
    }

}
