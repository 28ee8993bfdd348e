/*
 * Builds MAIN_HOST request Observables for a device info screen: fetching and updating device
 * details, sending a device command, and listing or removing a station's share users. Each method
 * gets the service from Api.getDefault and returns the call wrapped by
 * Api.fetchDataWithUpdateToken. The class holds no state.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.DeviceInfoBean;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;

import io.reactivex.Observable;

import java.util.HashMap;

public class DeviceInfoModel implements BaseModel {
    /**
     * 获取设备信息
     */
    public Observable<DeviceInfoBean> getDeviceInfo() {
        // The device id comes from the "deviceId" MMKVBase entry, so that entry must be set first.
        // An empty value yields null instead of an Observable.
        String deviceId = MMKVBase.getInstance().getString("deviceId");
        if (!TextUtils.isEmpty(deviceId)) {
            Observable<DeviceInfoBean> responseWalletBillBeanObservable = Api.getDefault(HostType.MAIN_HOST).getDeviceInfo(deviceId);
            return Api.fetchDataWithUpdateToken(responseWalletBillBeanObservable);
        }
        return null;
    }
    /**
     * 更新设备信息
     */
    public Observable<BaseResponseBean> putDeviceInfo(String deviceId, HashMap<String, Object> map) {
        // Same null-on-empty rule as getDeviceInfo, but here the caller supplies the id.
        if (!TextUtils.isEmpty(deviceId)) {
            Observable<BaseResponseBean> responseBaseBeanObservable = Api.getDefault(HostType.MAIN_HOST).putDeviceInfo(deviceId, map);
            return Api.fetchDataWithUpdateToken(responseBaseBeanObservable);
        }
        return null;
    }
    /**
     * 设备指令
     */
    public Observable<BaseResponseBean> monitor(String deviceId, HashMap<String, Object> map) {
        // The command's contents are whatever the caller puts in map, and deviceId is not checked
        // here.
        Observable<BaseResponseBean> responseBaseBeanObservable = Api.getDefault(HostType.MAIN_HOST).monitor(deviceId, map);
        return Api.fetchDataWithUpdateToken(responseBaseBeanObservable);
    }
    /**
     * 加载场所下的共享用户列表
     */
    public Observable<StationShareUsers> getStationShareUsers(String stationId) {
        Observable<StationShareUsers> stationDeviceListBeanObservable = Api.getDefault(HostType.MAIN_HOST).getStationShare(stationId);
        return Api.fetchDataWithUpdateToken(stationDeviceListBeanObservable);
    }

    /**
     * Passes stationId then deviceId to deleteStationUser, the same station-first order used by
     * getStationShareUsers. Neither id is checked.
     */
    public Observable<BaseResponseBean> deleteShareUser(String stationId,String deviceId){
        Observable<BaseResponseBean> stationDeviceListBeanObservable = Api.getDefault(HostType.MAIN_HOST).deleteStationUser(stationId,deviceId);
        return Api.fetchDataWithUpdateToken(stationDeviceListBeanObservable);
    }
    @Override
    public void clear() {

    }

}
