/*
 * Bundles the charging screen's requests. MAIN_HOST handles charge control, device info, camera,
 * monitor, whitelist, telecontrol and mobile-data contracts. TUTK_HOST handles adding, querying
 * and removing a device and finding its binding server. The TUTK methods first turn their inputs
 * into GraphQL text with GraphQLQueryBuilder and send only that text. Every request passes through
 * Api.fetchDataWithUpdateToken and is returned unsubscribed. getDeviceInfo is the only method that
 * can return null.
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
import com.fenlerix.nengxiaochongclient.bean.NfcEnableBean;
import com.fenlerix.nengxiaochongclient.bean.TutkAddDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkDeleteDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkEventDomainResp;
import com.fenlerix.nengxiaochongclient.bean.TutkQueryDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.VinBean;
import com.fenlerix.nengxiaochongclient.utils.GraphQLQueryBuilder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RechargeModel implements BaseModel {


    public Observable<BaseResponseBean> startCharge(String deviceId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).startCharge(deviceId, map));
    }

    public Observable<BaseResponseBean> stopCharge(String deviceId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).stopCharge(deviceId, map));
    }

    public Observable<DeviceInfoBean> getDeviceInfo(String deviceId) {
        // A null or empty deviceId returns null instead of an Observable, so callers must check
        // before subscribing.
        if (!TextUtils.isEmpty(deviceId))
            return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getDeviceInfo(deviceId));
        return null;
    }

    public Observable<DevInfoBean> getDevInfoList(String deviceId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getDevInfoList(deviceId, map));
    }

    public Observable<DevInfoBean> getCameraConfigParam(String deviceId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getCameraConfigParam(deviceId, map));
    }

    public Observable<BaseResponseBean> monitor(String deviceId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).monitor(deviceId, map));
    }

    public Observable<VinBean> whitelist(String deviceId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).whitelist(deviceId, map));
    }

    public Observable<NfcEnableBean> telecontrol(String deviceId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).telecontrol(deviceId, map));
    }

    public Observable<TutkAddDeviceBean> addTutkDevice(Map<String, Object> parmas) {
        // Each value is pulled from the map by key and cast, and the builder receives them in this
        // order: uid, udid, nickname, color_tag, thumbnail, channel, credential, fw_ver. A missing
        // key yields null. A value of another type, for example a Long stored under "channel" or a
        // number under "nickname", throws ClassCastException here, before any request is built.
        String query = GraphQLQueryBuilder.buildCreateDeviceQuery((String) parmas.get("uid"),
                (String) parmas.get("udid"), (String) parmas.get("nickname"), (String) parmas.get("color_tag"),
                (String) parmas.get("thumbnail"), (Integer) parmas.get("channel"), (String) parmas.get("credential"), (String) parmas.get("fw_ver"));
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).addTutkDevice(query));
    }

    public Observable<TutkQueryDeviceBean> queryTutkDevice(String udid) {
        // The udid becomes query text that is sent to TUTK_HOST. The returned TutkQueryDeviceBean
        // holds that host's answer.
        String query = GraphQLQueryBuilder.buildGetDeviceByUdidQuery(udid);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).queryTutkDevice(query));
    }

    public Observable<TutkDeleteDeviceBean> deleteTutkDevice(String udid) {
        // The mutation text is built from the udid alone and sent to TUTK_HOST.
        String query = GraphQLQueryBuilder.buildRemoveDeviceMutation(udid);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).deleteTutkDevice(query));
    }

    public Observable<TutkEventDomainResp> getBindingServer(String udid) {
        String querys = GraphQLQueryBuilder.buildGetBindingServerQuery(udid);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).getBindingServer(querys));
    }

    public Observable<MobileDataContractResp> getMobileDataContracts(HashMap<String, Object> map) {
        // Reads the user id with the two-argument form of getString, passing "userId" as the
        // second argument as well. No emptiness check is made before the request is built.
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getMobileDataContracts(userId, map));
    }

    /**
     * The contract is identified by an int id rather than a string, and the map carries the fields
     * to change.
     */
    public Observable<BaseResponseBean> updateMobileDataContracts(int contractId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).updateMobileDataContracts(contractId, map));
    }

    public Observable<CreateMobileDataContractResp> createMobileDataContracts(HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).createMobileDataContracts(map));
    }

    /**
     * No fields or subscriptions are held, so there is nothing to clear.
     */
    @Override
    public void clear() {

    }


}
