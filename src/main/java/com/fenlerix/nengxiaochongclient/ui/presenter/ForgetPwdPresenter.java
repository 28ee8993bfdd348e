/*
 * Backs LoginRegisterActivity for both registration and password change. getPhoneVerifyCode
 * requests a code by email or SMS, and the public registerAccount routes the account, password and
 * code either to the change-password endpoint or to the register endpoint of ForgetPwdModel. Each
 * request wraps a bean in a RequestBean and flattens it with JSONUtil.beanToMap, and each account
 * string is first normalized with the "areaCode" value stored in MMKV. Both submit paths close the
 * activity on a success ret and show a short toast for any other ret except RESPONSE_ERROR_MSG.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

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
import com.fenlerix.nengxiaochongclient.bean.ReqChangeAccountPwdBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.RequestEmailBean;
import com.fenlerix.nengxiaochongclient.bean.RequestPhoneSmsBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;
import com.fenlerix.nengxiaochongclient.ui.Login.LoginRegisterActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ForgetPwdModel;
import com.fenlerix.nengxiaochongclient.utils.Util;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Objects;

public class ForgetPwdPresenter extends BasePresenter<LoginRegisterActivity, ForgetPwdModel> {

    /**
     * Numeric input without "@" becomes areaCode + "-" + token before branching, e.g. "1" and
     * "5550100" give "1-5550100". The presence of "@" alone then picks the email request, and all
     * other input goes to getSmsCode. A null token throws at the first contains call.
     */
    public void getPhoneVerifyCode(String token) {
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        if (!token.contains("@") && Utils.isNumeric(token)) {
            token = areaCode+"-"+token;
        }
        if (token.contains("@")) {
            RequestEmailBean smsBean = new RequestEmailBean();
            smsBean.setEmail(token);
            RequestBean requestBean = new RequestBean.Builder().setData(smsBean).build();
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(requestBean);
            // The logged map includes the account that the code is sent to.
            Log.i("获取验证码", ", hashMap>> " + hashMap);
            // A null map from beanToMap skips the email request without any feedback.
            if (hashMap != null) {
                mModel.getEmailSmsCode(hashMap).subscribeWith(new RxObserver<ResponseEmailBean>(mContext) {
                    @Override
                    protected void _onNext(ResponseEmailBean responseSmsBean) {
                        if (Objects.equals(responseSmsBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                            //验证码发送成功
                            mView.refreshSmsCode();
                        }else if (responseSmsBean.getRet() != CommonType.RESPONSE_ERROR_MSG){
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                        }
                    }

                    @Override
                    protected void _onSubscribe(Disposable disposable) {

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                    }
                });
            }
        } else {
            RequestPhoneSmsBean smsBean = new RequestPhoneSmsBean();
            smsBean.setPhone(token);
            RequestBean requestBean = new RequestBean.Builder().setData(smsBean).build();
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(requestBean);
            Log.i("获取验证码", ", hashMap>> " + hashMap);
            mModel.getSmsCode(hashMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                @Override
                protected void _onNext(BaseResponseBean responseSmsBean) {
                    // Success refreshes the code state on the view, RESPONSE_ERROR_MSG stays
                    // silent here, and any other ret shows the SMS failure toast.
                    if (Objects.equals(responseSmsBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                        //验证码发送成功
                        mView.refreshSmsCode();
                    }else if (responseSmsBean.getRet() != CommonType.RESPONSE_ERROR_MSG){
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取短信验证码失败));
                    }
                }

                @Override
                protected void _onSubscribe(Disposable disposable) {

                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取短信验证码失败));
                }
            });
        }
    }

    // type: 0 - change password, 1 - register
    public void registerAccount(String token, String password, String verifyCode, int type){
        // Any type other than 0 or 1 falls through both checks and sends nothing.
        if (type == 0){
            changePwd(token,password,verifyCode);
        }else if (type == 1){
            // With three String arguments this call resolves to the private overload below, not
            // back to this method, so there is no recursion.
            registerAccount(token,password,verifyCode);
        }
    }

    /**
     * Builds the same ReqChangeAccountPwdBean as changePwd, with the same account normalization
     * and Util.getLanguage value, but posts it to registerAccount on the model.
     */
    private void registerAccount(String token, String password, String verifyCode) {
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        if (!token.contains("@") && Utils.isNumeric(token)) {
            token = areaCode+"-"+token;
        }
        ReqChangeAccountPwdBean changeAccountPwdBean = new ReqChangeAccountPwdBean(token,password,verifyCode,Util.getLanguage(mContext));
        RequestBean postBean = new RequestBean.Builder()
                .setData(changeAccountPwdBean)
                .build();
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
        mModel.registerAccount(hashMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext, true){
            @Override
            protected void _onNext(BaseResponseBean baseResponseBean) {
                // The whole response is logged before the ret check, so every reply is recorded,
                // whether it succeeded or not.
                Log.e("TAG", "_onNext: =========baseResponseBean======="+baseResponseBean.toString());
                if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                    // Success closes the activity directly through finish rather than through a
                    // dedicated view callback.
                    mView.finish();
                }else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG){
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.注册失败));
                }
            }

            @Override
            protected void _onSubscribe(Disposable disposable) {
                Log.e("TAG", "_onSubscribe: =============");
            }

            @Override
            protected void _onError(String message) {
                Log.e("TAG", "_onError: =======message====="+message);
                // The user sees the same toast as for a rejected ret, and the error message itself
                // goes only to the log.
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.注册失败));
            }
        });
    }

    /**
     * Mirrors registerAccount but calls changeAccountPassword and uses the password-change failure
     * toast; success likewise finishes the activity.
     */
    private void changePwd(String token, String password, String verifyCode) {
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        if (!token.contains("@") && Utils.isNumeric(token)) {
            token = areaCode+"-"+token;
        }
        ReqChangeAccountPwdBean changeAccountPwdBean = new ReqChangeAccountPwdBean(token,password,verifyCode,Util.getLanguage(mContext));
        RequestBean postBean = new RequestBean.Builder()
                .setData(changeAccountPwdBean)
                .build();
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
        mModel.changeAccountPassword(hashMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponseBean baseResponseBean) {
                        if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            mView.finish();
                        }else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG){
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改密码失败));
                        }
                    }

                    @Override
                    protected void _onSubscribe(Disposable disposable) {

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改密码失败));
                    }
                });
    }
}
