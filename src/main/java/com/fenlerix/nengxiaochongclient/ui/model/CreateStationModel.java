/*
 * Creates a station and updates user info on the main host. The createStation result is typed
 * BaseResponseBean<StationData>, so the created station's data arrives typed, unlike the raw
 * BaseResponseBean used by the other models.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ChangeUserInfoBean;
import com.fenlerix.nengxiaochongclient.bean.StationData;

import io.reactivex.Observable;

import java.util.HashMap;

public class CreateStationModel implements BaseModel {
    public Observable<BaseResponseBean<StationData>> createStation(HashMap<String,Object> map){
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).createStation(map));
    }
    public Observable<ChangeUserInfoBean> changeUser(HashMap<String, Object> map) {
        // Same rule as AccountCenterModel.changeUser: an empty or missing stored userId gives null
        // instead of a request.
        String userId = MMKVBase.getInstance().getString("userId");
        if (!TextUtils.isEmpty(userId)){
            return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).changeUserInfo(userId,map));
        }
        return null;
    }

    @Override
    public void clear() {

    }
}
