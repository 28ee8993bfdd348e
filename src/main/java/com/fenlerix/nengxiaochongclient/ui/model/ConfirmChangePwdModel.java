/*
 * Sends a password change to the main host for a userId supplied by the caller, together with the
 * caller's map.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class ConfirmChangePwdModel implements BaseModel {
    public Observable<BaseResponseBean> changePws(String userId,HashMap<String,Object> map) {
        // Neither argument is checked or altered before the request is built.
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).changePws(userId,map));
    }

    @Override
    public void clear() {

    }
}
