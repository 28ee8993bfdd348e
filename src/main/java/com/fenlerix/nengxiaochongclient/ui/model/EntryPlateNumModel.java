/*
 * Builds the MAIN_HOST request that loads a station's plate number list, with the query fields
 * supplied by the caller in a map.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.PlateNumBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class EntryPlateNumModel implements BaseModel {
    /**
     * 加载车牌列表
     */
    public Observable<PlateNumBean> plateList(String stationId, HashMap<String, Object> map) {
        // stationId is passed on without any emptiness check.
        Observable<PlateNumBean> plateNumBeanObservable = Api.getDefault(HostType.MAIN_HOST).plateList(stationId, map);
        return Api.fetchDataWithUpdateToken(plateNumBeanObservable);
    }

    @Override
    public void clear() {

    }


}
