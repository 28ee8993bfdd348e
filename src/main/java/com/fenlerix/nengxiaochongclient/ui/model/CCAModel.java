/*
 * Wraps one main-host request, createEnterpriseAccount, forwarding the caller's map and returning
 * a CCAResBean; clear() has nothing to release.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.CCAResBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class CCAModel implements BaseModel {
    /**
     * All fields come from the map; nothing is added or checked here.
     */
    public Observable<CCAResBean> createEnterpriseAccount(HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).createEnterpriseAccount(map));
    }

    @Override
    public void clear() {

    }
}
