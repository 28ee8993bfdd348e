/*
 * Provides two per-device MAIN_HOST requests, the NFC list and telecontrol. Each forwards the
 * deviceId and the caller's map and returns the wrapped Observable for the caller to subscribe to.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.NfcEnableBean;
import com.fenlerix.nengxiaochongclient.bean.NfcNumBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class NfcBindModel implements BaseModel {
    public Observable<NfcNumBean> nfcList(String deviceId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).nfcList(deviceId, map));
    }

    /**
     * Returns an NfcEnableBean, the same result type as RechargeModel.telecontrol, which wraps the
     * same service call.
     */
    public Observable<NfcEnableBean> telecontrol(String deviceId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).telecontrol(deviceId, map));
    }

    @Override
    public void clear() {

    }
}
