/*
 * Handles station sharing on the main host: owned and received stations, a paged station list, and
 * deleting either an owned share or a received one. Both delete methods return null rather than an
 * Observable when a required id is empty, so callers must null-check. deleteStation also reads the
 * user id stored in MMKV under "userId" at call time.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.bean.ShareStationBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class ShareStationManagerModel implements BaseModel {
    //拥有的站点和接受分享的站的信息
    public Observable<ShareStationBean> getStationShare(String shareStationId, HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).getShareStations(shareStationId, params)
        );
    }

    //分页获取站点列表
    public Observable<ResponseStationInfoList> getStationInfo(String stationId, int i) {
        // A new map is built on each call, with the page size fixed at 20 and page set to i
        // unchanged, so the caller keeps track of the page number.
        HashMap<String, Object> params=new HashMap<>();
        params.put("page",i);
        params.put("limit",20);
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).getStationList(stationId,params)
        );
    }

    //删除自己拥有的站点
    public Observable<BaseResponseBean> deleteStation(String stationShareId) {
        String userId = MMKVBase.getInstance().getString("userId");
        // The stored user id and the share id must both be non-empty; otherwise null is returned
        // and no request is built.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(stationShareId))
            return Api.fetchDataWithUpdateToken(
                    Api.getDefault(HostType.MAIN_HOST).deleteStationShared(userId, stationShareId)
            );
        return null;
    }


    public Observable<BaseResponseBean> deleteSharedStation(String stationShareId) {
        if (!TextUtils.isEmpty(stationShareId))
            return Api.fetchDataWithUpdateToken(
                    Api.getDefault(HostType.MAIN_HOST).deleteSharedStation(stationShareId)
            );
        return null;
    }




    @Override
    public void clear() {

    }
}
