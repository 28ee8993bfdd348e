/*
 * Binds LoginBindPhoneActivity to LoginBindPhoneModel through BasePresenter; getVerifyCode takes a
 * phone number and, with an empty body, sends no request.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.Login.LoginBindPhoneActivity;
import com.fenlerix.nengxiaochongclient.ui.model.LoginBindPhoneModel;

public class LoginBindPhonePresenter extends BasePresenter<LoginBindPhoneActivity, LoginBindPhoneModel> {


    public void getVerifyCode(String phoneNum) {
    }
}
