/*
 * Gathers the requests one screen needs: user profile, station and device registration, version,
 * password status, camera parameters, and a set of TUTK_HOST calls for tokens and binding servers.
 * Several methods read the current user id from MMKVBase under the key "userId" rather than taking
 * it as a parameter, so a user id must already be stored. Some methods return null instead of an
 * Observable when a required id is empty, and callers must check for that before subscribing. The
 * class keeps no fields of its own.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ChangeUserInfoBean;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.DeviceInfoBean;
import com.fenlerix.nengxiaochongclient.bean.EntranceBean;
import com.fenlerix.nengxiaochongclient.bean.HasPasswordBean;
import com.fenlerix.nengxiaochongclient.bean.TutkAuthTokenBean;
import com.fenlerix.nengxiaochongclient.bean.TutkEventDomainResp;
import com.fenlerix.nengxiaochongclient.bean.TutkOauthCodeBean;
import com.fenlerix.nengxiaochongclient.bean.UpdateTokenBean;
import com.fenlerix.nengxiaochongclient.bean.UserInfoBean;
import com.fenlerix.nengxiaochongclient.utils.GraphQLQueryBuilder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MainModel implements BaseModel {

    public Observable<UserInfoBean> getUserInfo() {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getUserInfo());
    }

    public Observable<BaseResponseBean> addUserStation(String stationId, HashMap<String, Object> map) {
        // The user id comes from storage and is not checked for emptiness here, unlike changeUser
        // below. Whatever getString returns is passed straight to addUserStation.
        String userId = MMKVBase.getInstance().getString("userId");
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).addUserStation(userId, stationId, map));
    }

    public Observable<BaseResponseBean> addUserDevice(String stationId, HashMap<String, Object> map) {
        String userId = MMKVBase.getInstance().getString("userId");
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).addDevice(userId, stationId, map));
    }

    /**
     * The class holds no fields or subscriptions, so there is nothing to release here.
     */
    @Override
    public void clear() {

    }

    /**
     * @title  更新token
     */
    public Observable<UpdateTokenBean> updateToken(HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).updateToken(map));
    }

    public Observable<EntranceBean> getVersion(Map<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getVersion(map));
    }

    /**
     * @title  是否设置登录密码
     */
    public Observable<HasPasswordBean> hasPassword() {
        // The stored user id is used without an emptiness check, so an empty value still produces
        // a request.
        String userId = MMKVBase.getInstance().getString("userId");
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).hasPassword(userId));
    }
    
    
     /**
     * @title  更改用户信息
     */
    public Observable<ChangeUserInfoBean> changeUser(HashMap<String, Object> map) {
        String userId =  MMKVBase.getInstance().getString("userId");
    	// TextUtils.isEmpty is true for both null and "", so with no stored user id the method
    	// returns null rather than an Observable. Callers must null-check the result before
    	// subscribing.
    	if (!TextUtils.isEmpty(userId) )
            return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).changeUserInfo(userId,map));
         return null;
    }


      /**
     * @title  设备信息
     */
    public Observable<DeviceInfoBean> getDeviceInfo(String deviceId) {
    	// Only deviceId is checked. A null or empty id returns null instead of issuing a request.
    	if (!TextUtils.isEmpty(deviceId))
            return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getDeviceInfo(deviceId));
        return null;
    }

       /**
     * @title  添加设备到充电站
     */
    public Observable<BaseResponseBean> addDeviceToStation(String stationId,String deviceId,Map<String ,Object> map) {
    	// Only stationId guards the call. An empty deviceId still goes through, while an empty
    	// stationId returns null.
    	if (!TextUtils.isEmpty(stationId))
            return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).addDeviceToStation(stationId,deviceId,map));
        return null;
    }


    public Observable<DevInfoBean> getCameraConfigParam(String deviceId, HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getCameraConfigParam(deviceId, map));
    }

    public Observable<TutkOauthCodeBean> getTutkCode() {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getTutkCode());
    }

    public Observable<TutkAuthTokenBean> getTutkToken(HashMap<String, Object> map) {
        // This goes to HostType.TUTK_HOST rather than MAIN_HOST, with a fixed string as the first
        // argument and the caller's map as the request parameters.
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).getTutkToken("sztyszn", map));
    }

    public Observable<TutkEventDomainResp> getBindingServer(String udid) {
        // The udid is turned into GraphQL query text by GraphQLQueryBuilder, and only that text is
        // sent to the TUTK_HOST service.
        String querys = GraphQLQueryBuilder.buildGetBindingServerQuery(udid);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).getBindingServer(querys));
    }
}
