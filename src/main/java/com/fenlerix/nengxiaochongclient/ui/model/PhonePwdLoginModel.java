/*
 * Holds only the password login: the caller's map goes to MAIN_HOST loginPwd through
 * Api.fetchDataWithUpdateToken. It overrides clear with an empty body because it keeps no state.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.bean.LoginPasswordBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class PhonePwdLoginModel extends BaseLoginModel {

    public Observable<LoginPasswordBean> LoginPwd(HashMap<String, Object> map){
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).loginPwd(map));
    }

    @Override
    public void clear() {

    }
}
