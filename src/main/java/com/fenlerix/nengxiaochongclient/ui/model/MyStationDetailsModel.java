/*
 * Wraps the station-management requests on MAIN_HOST: listing a user's stations page by page,
 * reading and updating one station, deleting it, and listing or removing the users it is shared
 * with. Each method builds its request through Api.getDefault and Api.fetchDataWithUpdateToken.
 * deleteStation alone reads the user id from storage, and it returns null when an id is missing.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfo;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;

import io.reactivex.Observable;

import java.util.HashMap;

public class MyStationDetailsModel implements BaseModel {
    public Observable<ResponseStationInfoList> getStationList(String userId,int page){
        // A fresh map is built on every call with a fixed limit of 100. For example, page 3 sends
        // {page=3, limit=100}. The caller controls only the page number and the userId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("limit",100);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getStationList(userId,map));
    }

    public Observable<BaseResponseBean> putStationInfo(String stationId,HashMap<String, Object> map){
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).putStationInfo(stationId,map));
    }

    public Observable<ResponseStationInfo> getStationInfo(String stationId){
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getStationInfo(stationId));
    }

    public Observable<BaseResponseBean> deleteStation(String station_id){
    	String userId =  MMKVBase.getInstance().getString("userId");
    	// Both the stored user id and station_id must be non-empty, or the method returns null and
    	// no request is built. Callers must null-check the result.
    	if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(station_id))
            return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).deleteStation(userId,station_id));
        return null;
    }


    public Observable<StationShareUsers> getStationShareUsers(String stationId){
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getStationShare(stationId));
    }


    /**
     * Here userId is the parameter naming the shared user to remove, not the id read from storage.
     */
    public Observable<BaseResponseBean> deleteShareUser(String stationId,String userId){
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).deleteStationUser(stationId,userId));
    }



    @Override
    public void clear() {

    }
}
