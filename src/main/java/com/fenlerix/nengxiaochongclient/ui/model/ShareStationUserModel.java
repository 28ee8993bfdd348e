/*
 * Lists and removes the users attached to a shared device or a shared station on the main host.
 * The two getters return null instead of an Observable when their id is null or empty, while the
 * two delete methods forward their ids unchecked. No state is kept between calls.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;

import io.reactivex.Observable;

public class ShareStationUserModel implements BaseModel {
    //获取分享设备的人员信息
    public Observable<StationShareUsers> getShareDeviceUse(String shareStationId) {
        if (!TextUtils.isEmpty(shareStationId))
            return Api.fetchDataWithUpdateToken(
                    Api.getDefault(HostType.MAIN_HOST).getShareDeviceUse(shareStationId)
            );
        return null;
    }

    //删除分享设备的使用人信息
    public Observable<BaseResponseBean> deleteSharedDeviceUser(String shareDeviceUserId, String userId) {
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).deleteSharedDeviceUser(shareDeviceUserId, userId)
        );
    }

    //获取分享站的人员信息
    public Observable<StationShareUsers> getStationShare(String sharedStationUser) {
        if (!TextUtils.isEmpty(sharedStationUser))
            return Api.fetchDataWithUpdateToken(
                    Api.getDefault(HostType.MAIN_HOST).getStationShare(sharedStationUser)
            );
        return null;
    }

    //删除站分享的使用人信息
    public Observable<BaseResponseBean> deleteSharedStationUser(String stationShareId, String sharedStationUserId) {
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).deleteSharedStationUser(stationShareId, sharedStationUserId)
        );
    }

    @Override
    public void clear() {

    }
}
