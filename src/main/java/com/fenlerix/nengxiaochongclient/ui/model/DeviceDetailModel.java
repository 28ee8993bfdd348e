/*
 * Builds request Observables for a device detail screen: device info, a station's share users,
 * camera configuration, mobile data contracts, and device records on the HostType.TUTK_HOST
 * service sent as GraphQL query strings. Each method gets a service for a host type from
 * Api.getDefault, creates the call, and returns it wrapped by Api.fetchDataWithUpdateToken.
 * MAIN_HOST calls take ids and parameter maps directly. TUTK_HOST calls first turn their arguments
 * into one query string with GraphQLQueryBuilder. Some methods read ids from MMKVBase, so those
 * entries must be saved before the calls; the class keeps no fields.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.CreateMobileDataContractResp;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.DeviceInfoBean;
import com.fenlerix.nengxiaochongclient.bean.MobileDataContractResp;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;
import com.fenlerix.nengxiaochongclient.bean.TutkAddDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkDeleteDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkEventDomainResp;
import com.fenlerix.nengxiaochongclient.bean.TutkQueryDeviceBean;
import com.fenlerix.nengxiaochongclient.utils.GraphQLQueryBuilder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class DeviceDetailModel implements BaseModel {
    /**
     * 获取设备信息
     */
    public Observable<DeviceInfoBean> getDeviceInfo() {
        String deviceId = MMKVBase.getInstance().getString("deviceId");
        if (!TextUtils.isEmpty(deviceId)) {
            Observable<DeviceInfoBean> responseWalletBillBeanObservable = Api.getDefault(HostType.MAIN_HOST).getDeviceInfo(deviceId);
            return Api.fetchDataWithUpdateToken(responseWalletBillBeanObservable);
        }
        return null;
    }

    /**
     * 加载场所下的共享用户列表
     */
    public Observable<StationShareUsers> getStationShareUsers(String stationId) {
        // The station id is forwarded without the emptiness check that getDeviceInfo makes, so an
        // empty id still produces a request.
        Observable<StationShareUsers> stationDeviceListBeanObservable = Api.getDefault(HostType.MAIN_HOST).getStationShare(stationId);
        return Api.fetchDataWithUpdateToken(stationDeviceListBeanObservable);
    }

    /**
     * Removes the share entry for the given station and device on MAIN_HOST. Neither id is
     * checked, and the ids go to deleteStationUser in station-then-device order.
     */
    public Observable<BaseResponseBean> deleteShareUser(String stationId, String deviceId) {
        Observable<BaseResponseBean> stationDeviceListDelete = Api.getDefault(HostType.MAIN_HOST).deleteStationUser(stationId, deviceId);
        return Api.fetchDataWithUpdateToken(stationDeviceListDelete);
    }

    /**
     * Nothing to release, since the model holds no state.
     */
    @Override
    public void clear() {

    }


    /**
     * 查询设备配置
     */
    public Observable<DevInfoBean> getCameraConfigParam(String iotId, HashMap<String, Object> map) {
        // The caller supplies the query fields in map, and iotId is forwarded unchecked.
        Observable<DevInfoBean> responseInfoBeanObservable = Api.getDefault(HostType.MAIN_HOST).getCameraConfigParam(iotId, map);
        return Api.fetchDataWithUpdateToken(responseInfoBeanObservable);
    }

    /**
     * TUTK: 添加设备到服务器
     */
    public Observable<TutkAddDeviceBean> addTutkDevice(Map<String, Object> params) {
        // Unpacks the caller's map by key, casting each value. A value of the wrong type throws
        // ClassCastException here, for example an Integer under "uid" or a String under "channel".
        // An absent key only yields null for that argument. Map keys are snake case ("color_tag",
        // "fw_ver") while the locals are camel case.
        String uid = (String) params.get("uid");
        String udid = (String) params.get("udid");
        String nickname = (String) params.get("nickname");
        String colorTag = (String) params.get("color_tag");
        String thumbnail = (String) params.get("thumbnail");
        Integer channel = (Integer) params.get("channel");
        String credential = (String) params.get("credential");
        String fwver = (String) params.get("fw_ver");

        // Argument order must match buildCreateDeviceQuery's parameters: uid, udid, nickname,
        // colorTag, thumbnail, channel, credential, fwver.
        String queryStr = GraphQLQueryBuilder.buildCreateDeviceQuery(
                uid, udid, nickname, colorTag, thumbnail, channel, credential, fwver);

        // Goes to the TUTK_HOST service rather than MAIN_HOST, with the whole request carried in
        // the single query string.
        Observable<TutkAddDeviceBean> observable = Api.getDefault(HostType.TUTK_HOST)
                .addTutkDevice(queryStr);
        return Api.fetchDataWithUpdateToken(observable);
    }

    /**
     * TUTK: 查询设备
     */
    public Observable<TutkQueryDeviceBean> queryTutkDevice(String queryBy) {
        // queryBy is handed to the by-udid query builder, so it is expected to hold a udid.
        String queryStr = GraphQLQueryBuilder.buildGetDeviceByUdidQuery(queryBy);
        Observable<TutkQueryDeviceBean> observable = Api.getDefault(HostType.TUTK_HOST)
                .queryTutkDevice(queryStr);
        return Api.fetchDataWithUpdateToken(observable);
    }

    /**
     * TUTK: 删除设备
     */
    public Observable<TutkDeleteDeviceBean> deleteTutkDevice(String udid) {
        // Built as a mutation, unlike the read-only queries beside it.
        String queryStr = GraphQLQueryBuilder.buildRemoveDeviceMutation(udid);
        Observable<TutkDeleteDeviceBean> observable = Api.getDefault(HostType.TUTK_HOST)
                .deleteTutkDevice(queryStr);
        return Api.fetchDataWithUpdateToken(observable);
    }

    /**
     * TUTK: 查询设备服务器地址
     */
    public Observable<TutkEventDomainResp> getBindingServer(String udid) {
        // Asks TUTK_HOST for the binding server of the given udid, and the answer is typed as
        // TutkEventDomainResp.
        String queryStr = GraphQLQueryBuilder.buildGetBindingServerQuery(udid);
        Observable<TutkEventDomainResp> observable = Api.getDefault(HostType.TUTK_HOST)
                .getBindingServer(queryStr);
        return Api.fetchDataWithUpdateToken(observable);
    }

    /**
     * 获取4G合约列表
     */
    public Observable<MobileDataContractResp> getMobileDataContracts(HashMap<String, Object> map) {
        // The user id comes from MMKVBase storage, not from the caller. No emptiness check
        // follows, so the request is built whatever value storage returns.
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        Observable<MobileDataContractResp> responseInfoBeanObservable = Api.getDefault(HostType.MAIN_HOST).getMobileDataContracts(userId, map);
        return Api.fetchDataWithUpdateToken(responseInfoBeanObservable);
    }

    /**
     * 更新4G合约
     */
    public Observable<BaseResponseBean> updateMobileDataContracts(int contractId, HashMap<String, Object> map) {
        // contractId is a primitive int and cannot be null, and map carries the fields to change.
        Observable<BaseResponseBean> contractBeanObservable = Api.getDefault(HostType.MAIN_HOST).updateMobileDataContracts(contractId, map);
        return Api.fetchDataWithUpdateToken(contractBeanObservable);
    }
    /**
     * 创建4G合约
     */
    public Observable<CreateMobileDataContractResp> createMobileDataContracts(HashMap<String, Object> map) {
        // The new contract is described wholly by map, with no id argument. The response type
        // CreateMobileDataContractResp differs from the plain BaseResponseBean of the update call.
        Observable<CreateMobileDataContractResp> contractBeanObservable = Api.getDefault(HostType.MAIN_HOST).createMobileDataContracts(map);
        return Api.fetchDataWithUpdateToken(contractBeanObservable);
    }
}
