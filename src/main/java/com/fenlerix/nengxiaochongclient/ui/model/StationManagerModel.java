/*
 * Builds the main-host requests behind station management and returns each as an Observable passed
 * through Api.fetchDataWithUpdateToken. Listing and creating take their inputs from the caller,
 * while deleting and changing user info read the user id stored in MMKV under "userId". No state
 * is held, so the calls may come in any order; deleteStation returns null instead of an Observable
 * when either id is empty.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ChangeUserInfoBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.bean.StationData;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Station management: the user's stations page by page, delete, create, and the default station.
 */
public class StationManagerModel implements BaseModel {

    //分页获取站点列表
    public Observable<ResponseStationInfoList> getStationInfo(String userId, int page) {
        // 20 per page: StationManagerActivity turns load-more off after a shorter page.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", 20);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getStationList(userId, params));
    }

    //删除站点
    public Observable<BaseResponseBean> deleteStation(String stationId) {
        String userId = MMKVBase.getInstance().getString("userId");
        // Null unless both the stored user id and stationId are non-empty.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(stationId)) {
            return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).deleteStation(userId, stationId));
        }
        // No request is sent in this case, so callers must check for null before subscribing.
        return null;
    }

    //创建站点
    public Observable<BaseResponseBean<StationData>> createStation(HashMap<String, Object> map) {
        // The map is sent as given; no user id is added here.
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).createStation(map));
    }

    //更新用户信息（默认站点）
    public Observable<ChangeUserInfoBean> changeUser(HashMap<String, Object> map) {
        String userId = MMKVBase.getInstance().getString("userId");
        // The stored user id is sent without the emptiness check that deleteStation makes.
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).changeUserInfo(userId, map));
    }

    @Override
    public void clear() {

    }
}
