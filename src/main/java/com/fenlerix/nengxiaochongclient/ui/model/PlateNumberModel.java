/*
 * Fetches the plate-number list for one device from MAIN_HOST, forwarding deviceId and the
 * caller's map. It returns the wrapped Observable and holds no state.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.PlateNumBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class PlateNumberModel implements BaseModel {
    public Observable<PlateNumBean> plateList(String deviceId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).plateList(deviceId, map));
    }

    @Override
    public void clear() {

    }
}
