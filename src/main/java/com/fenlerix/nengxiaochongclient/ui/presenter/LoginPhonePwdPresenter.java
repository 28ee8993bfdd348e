/*
 * Logs in with an account name and password for LoginPhonePwdActivity. LoginPwd qualifies a bare
 * numeric phone with the stored area code, wraps it with the password in a RequestBean, and
 * flattens that to a map for the model. A successful reply carrying a token stores the token in
 * MMKV under "token" and then calls loginPhoneVerifySuccess. Failures surface as toasts.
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
import com.fenlerix.nengxiaochongclient.bean.LoginPasswordBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.RequestLoginPwd;
import com.fenlerix.nengxiaochongclient.ui.Login.LoginPhonePwdActivity;
import com.fenlerix.nengxiaochongclient.ui.model.PhonePwdLoginModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.login.BaseLoginPresenter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class LoginPhonePwdPresenter extends BaseLoginPresenter<LoginPhonePwdActivity, PhonePwdLoginModel> {


    public void LoginPwd(String phone, String pwd) {
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        Log.e("TAG", "LoginPwd: ========phone====" + phone);
        Log.e("TAG", "LoginPwd: ========area====" + areaCode);
        // Only input without "@" that Utils.isNumeric accepts is prefixed with the stored areaCode
        // and a hyphen: areaCode "44" and "7700900123" become "44-7700900123", while any text
        // containing "@" passes through unchanged.
        if (!phone.contains("@")) {
            if (Utils.isNumeric(phone)) {
                Log.e("TAG", "LoginPwd: ========phone==22==" + phone);
                phone = areaCode + "-" + phone;
            }
        }
        Log.e("TAG", "LoginPwd: ========phone==33==" + phone);
        RequestBean requestBean;
        RequestLoginPwd requestLoginPwd = new RequestLoginPwd();
        requestLoginPwd.setName(phone);
        requestLoginPwd.setPassword(pwd);
        requestLoginPwd.setSetCookie(false);
        requestBean = (new RequestBean.Builder<RequestLoginPwd>()).setData(requestLoginPwd).build();
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(requestBean);
        mModel.LoginPwd(hashMap).subscribeWith(new RxObserver<LoginPasswordBean>(mContext) {
            @Override
            protected void _onNext(LoginPasswordBean loginPasswordBean) {
                Log.e("TAG", "_onNext: =======loginPasswordBean======" + loginPasswordBean.toString());
                if (loginPasswordBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                    // A success reply with an empty token stores nothing, calls no view method and
                    // shows no toast.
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
                // Errors reaching _onError show the same failure toast whatever the message says,
                // and the view is not called.
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.密码登录失败));
            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }

}
