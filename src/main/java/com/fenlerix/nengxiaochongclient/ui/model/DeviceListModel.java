/*
 * Builds paged device-list and remove-from-station requests for the station whose id is stored in
 * MMKVBase under "stationId". Both methods return null when that stored id is empty, so a station
 * must be saved before either is called.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;
import android.util.Log;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class DeviceListModel implements BaseModel {
    /**
     * 加载设备列表
     */
    public Observable<ResponseDeviceListBean> getStationDeviceList(int page) {
        String stationId = MMKVBase.getInstance().getString("stationId");
        // Logs the stored station id before the emptiness check, so an empty value shows up in the
        // log too.
        Log.e("TAG", "getStationDeviceList: ======stationId========" + stationId);
        if (!TextUtils.isEmpty(stationId)) {
            // The query map carries the caller's page and a fixed limit of 20; page 3, for
            // example, requests up to 20 devices for that page. HomeModel's version of this call
            // uses 100.
            HashMap<String, Object> map = new HashMap<>();
            map.put("page", page);
            map.put("limit", 20);
            Observable<ResponseDeviceListBean> responseStationDeviceListBeanObservable = Api.getDefault(HostType.MAIN_HOST).getStationDeviceList(stationId, map);
            return Api.fetchDataWithUpdateToken(responseStationDeviceListBeanObservable);
        }
        return null;
    }

    /*
     * 从场所删除设备
     * */
    public Observable<BaseResponseBean> deleteDeviceToStation(String deviceId) {
        // The station comes from storage, not from the caller, so this removes deviceId from
        // whichever station was saved last. An empty stored id returns null.
        String stationId = MMKVBase.getInstance().getString("stationId");
        if (!TextUtils.isEmpty(stationId)) {
            Observable<BaseResponseBean> stationDeviceListDelete = Api.getDefault(HostType.MAIN_HOST).deleteDeviceToStation(stationId, deviceId);
            return Api.fetchDataWithUpdateToken(stationDeviceListDelete);
        }
        return null;
    }

    @Override
    public void clear() {

    }


}
