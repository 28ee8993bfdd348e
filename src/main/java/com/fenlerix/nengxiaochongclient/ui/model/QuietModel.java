/*
 * Reads device info and the whitelist for one device from MAIN_HOST. It forwards the uid and the
 * caller's map and returns the wrapped Observables.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.VinBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class QuietModel implements BaseModel {

    /**
     * Uses the same service calls and result types as RechargeModel's getDevInfoList and
     * whitelist, here with the id named uid.
     */
    public Observable<DevInfoBean> getDevInfoList(String uid, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getDevInfoList(uid, map));
    }

    public Observable<VinBean> whitelist(String uid, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).whitelist(uid, map));
    }

    @Override
    public void clear() {

    }
}
