/*
 * Builds request Observables for the home screen on MAIN_HOST and HostType.TUTK_HOST. They cover
 * paged station and device lists, profile updates, station charge data, and adding, removing or
 * unbinding devices. They also cover shared and total device lists, device updates, station
 * creation, camera configuration, and device lookup and removal through GraphQL query strings.
 * Several methods read "stationId" or "userId" from MMKVBase and return null when the value is
 * empty, so those ids must be stored first and results null-checked. Each request comes from
 * Api.getDefault and is returned wrapped by Api.fetchDataWithUpdateToken; the class keeps no
 * fields.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;
import android.util.Log;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ChangeUserInfoBean;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.bean.ResponseTotalDeviceListBean;
import com.fenlerix.nengxiaochongclient.bean.ShareDevicesBean;
import com.fenlerix.nengxiaochongclient.bean.StationChargeIndexBean;
import com.fenlerix.nengxiaochongclient.bean.StationData;
import com.fenlerix.nengxiaochongclient.bean.TutkDeleteDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkQueryDeviceBean;
import com.fenlerix.nengxiaochongclient.utils.GraphQLQueryBuilder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class HomeModel implements BaseModel {
    /**
     * 加载场所列表
     */
    public Observable<ResponseStationInfoList> getStationInfo(String searchType, int page) {
        // searchType goes into the getStationList call itself, while page and a limit of 100 go
        // into the query map. Page 2, for example, requests up to 100 stations for that page.
        HashMap<String, Object> map = new HashMap<>();
        //当前所在页
        map.put("page", page);
        //每页最多查询结果数
        map.put("limit", 100);
        Observable<ResponseStationInfoList> responseStationInfoListObservable = Api.getDefault(HostType.MAIN_HOST).getStationList(searchType, map);
        return Api.fetchDataWithUpdateToken(responseStationInfoListObservable);
    }

    /**
     * 加载设备列表
     */
    public Observable<ResponseDeviceListBean> getStationDeviceList(int page) {
        // The map is built with a limit of 100, against 20 in DeviceListModel, before the stored
        // station id is checked. When that id is empty the map goes unused and null is returned.
        String stationId = MMKVBase.getInstance().getString("stationId");
        HashMap<String, Object> map = new HashMap<>();
        //当前所在页
        map.put("page", page);
        //每页最多查询结果数
        map.put("limit", 100);
        Log.e("TAG", "getStationDeviceList: ======stationId========" + stationId);
        if (!TextUtils.isEmpty(stationId)) {
            Observable<ResponseDeviceListBean> responseStationDeviceListBeanObservable = Api.getDefault(HostType.MAIN_HOST).getStationDeviceList(stationId, map);
            return Api.fetchDataWithUpdateToken(responseStationDeviceListBeanObservable);
        }
        return null;
    }

    /**
     * 更新用户个人信息
     */
    public Observable<ChangeUserInfoBean> changeUser(HashMap<String, Object> map) {
        // The user to update comes from the "userId" MMKVBase entry. With no stored user, null is
        // returned and no request exists.
        String userId = MMKVBase.getInstance().getString("userId");
        if (!TextUtils.isEmpty(userId)) {
            Observable<ChangeUserInfoBean> userInfoBeanObservable = Api.getDefault(HostType.MAIN_HOST).changeUserInfo(userId, map);
            return Api.fetchDataWithUpdateToken(userInfoBeanObservable);
        }
        return null;
    }

    /**
     * 获取场所信息
     */
    public Observable<StationChargeIndexBean> getStationChargeIndex() {
        // Keyed by the stored station id, so the result reflects whichever station was last saved,
        // and null comes back when none is stored.
        String stationId = MMKVBase.getInstance().getString("stationId");
        if (!TextUtils.isEmpty(stationId)) {
            Observable<StationChargeIndexBean> responseWalletBillBeanObservable = Api.getDefault(HostType.MAIN_HOST).getStationChargeIndex(stationId);
            return Api.fetchDataWithUpdateToken(responseWalletBillBeanObservable);
        }
        return null;
    }

    /**
     * 设备加入场所
     */
    public Observable<BaseResponseBean> addDeviceToStation(String stationId, String deviceId, Map<String, Object> map) {
        // Only stationId is checked, so an empty deviceId still builds the request, with map sent
        // alongside.
        if (!TextUtils.isEmpty(stationId)) {
            Observable<BaseResponseBean> baseResponseBeanObservable = Api.getDefault(HostType.MAIN_HOST).addDeviceToStation(stationId, deviceId, map);
            return Api.fetchDataWithUpdateToken(baseResponseBeanObservable);
        }
        return null;
    }

    /*
     * 从场所删除设备
     * */
    public Observable<BaseResponseBean> deleteDeviceToStation(String deviceId) {
        // Removes the device from the stored station, not one the caller picks, and returns null
        // when none is stored. deleteDevice, by contrast, takes both ids from the caller.
        String stationId = MMKVBase.getInstance().getString("stationId");
        if (!TextUtils.isEmpty(stationId)) {
            Observable<BaseResponseBean> stationDeviceListDelete = Api.getDefault(HostType.MAIN_HOST).deleteDeviceToStation(stationId, deviceId);
            return Api.fetchDataWithUpdateToken(stationDeviceListDelete);
        }
        return null;
    }

    /*
     * 解绑设备
     * */
    public Observable<BaseResponseBean> deleteDevice(String deviceId, String stationId) {
        // Arguments go deviceId first, then stationId, the reverse of addDeviceToStation. Neither
        // is checked.
        Observable<BaseResponseBean> stationDeviceDelete = Api.getDefault(HostType.MAIN_HOST).deleteDevice(deviceId, stationId);
        return Api.fetchDataWithUpdateToken(stationDeviceDelete);
    }

    /**
     * 接收在线共享的列表
     */
    public Observable<ShareDevicesBean> getAcceptDevices(String userId, HashMap<String, Object> map) {
        // userId comes from the caller here, unlike changeUser, which reads it from storage.
        Observable<ShareDevicesBean> shareDevicesBeanObservable = Api.getDefault(HostType.MAIN_HOST).getAcceptDevices(userId,map);
        return Api.fetchDataWithUpdateToken(shareDevicesBeanObservable);
    }

    /**
     * 获取设备记录
     */
    public Observable<ResponseTotalDeviceListBean> getTotalDevices(String userId, HashMap<String, Object> map) {
        // Same shape as getAcceptDevices: the caller's userId and map are forwarded, and only the
        // response type differs.
        Observable<ResponseTotalDeviceListBean> shareDevicesBeanObservable = Api.getDefault(HostType.MAIN_HOST).getTotalDevices(userId,map);
        return Api.fetchDataWithUpdateToken(shareDevicesBeanObservable);
    }

    /**
     * 更新设备信息
     */
    public Observable<BaseResponseBean> putDeviceInfo(String deviceId, HashMap<String, Object> map) {
        // Returns null for an empty deviceId, the same rule as DeviceInfoModel.putDeviceInfo.
        if (!TextUtils.isEmpty(deviceId)) {
            Observable<BaseResponseBean> responseBaseBeanObservable = Api.getDefault(HostType.MAIN_HOST).putDeviceInfo(deviceId, map);
            return Api.fetchDataWithUpdateToken(responseBaseBeanObservable);
        }
        return null;
    }
    /**
     * 创建场所
     */
    public Observable<BaseResponseBean<StationData>> createStation(HashMap<String, Object> map) {
        // Typed as BaseResponseBean<StationData>, the only generic response in this model, so the
        // created station's data comes back with it.
        Observable<BaseResponseBean<StationData>> responseBaseBeanObservable = Api.getDefault(HostType.MAIN_HOST).createStation(map);
        return Api.fetchDataWithUpdateToken(responseBaseBeanObservable);
    }
    /**
     * 查询设备配置
     */
    public Observable<DevInfoBean> getCameraConfigParam(String iotId, HashMap<String, Object> map) {
        // iotId and map are forwarded unchecked, matching DeviceDetailModel.getCameraConfigParam.
        Observable<DevInfoBean> responseInfoBeanObservable = Api.getDefault(HostType.MAIN_HOST).getCameraConfigParam(iotId, map);
        return Api.fetchDataWithUpdateToken(responseInfoBeanObservable);
    }

    /**
     * TUTK: 查询设备
     */
    public Observable<TutkQueryDeviceBean> queryTutkDevice(String queryBy) {
        // Same query building as DeviceDetailModel.queryTutkDevice: queryBy is fed to the by-udid
        // builder and sent to TUTK_HOST.
        String queryStr = GraphQLQueryBuilder.buildGetDeviceByUdidQuery(queryBy);
        Observable<TutkQueryDeviceBean> observable = Api.getDefault(HostType.TUTK_HOST)
                .queryTutkDevice(queryStr);
        return Api.fetchDataWithUpdateToken(observable);
    }

    /**
     * TUTK: 删除设备
     */
    public Observable<TutkDeleteDeviceBean> deleteTutkDevice(String udid) {
        // This removes the device only on TUTK_HOST. Taking it out of a station is a separate
        // MAIN_HOST call, deleteDeviceToStation or deleteDevice.
        String queryStr = GraphQLQueryBuilder.buildRemoveDeviceMutation(udid);
        Observable<TutkDeleteDeviceBean> observable = Api.getDefault(HostType.TUTK_HOST)
                .deleteTutkDevice(queryStr);
        return Api.fetchDataWithUpdateToken(observable);
    }

    @Override
    public void clear() {

    }


}
