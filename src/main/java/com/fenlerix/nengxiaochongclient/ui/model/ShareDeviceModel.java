/*
 * Covers device sharing on the main host: listing the devices the user has shared out and the
 * devices shared to the user, both keyed by user id and filtered by a caller-supplied query map,
 * plus two kinds of deletion. Every method forwards its arguments unchanged to the service and
 * wraps the call with Api.fetchDataWithUpdateToken; no state is kept.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ShareDevicesBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class ShareDeviceModel implements BaseModel {
    //获取分享设备
    public Observable<ShareDevicesBean> getShareDevices(String userId, HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).getShareDevices(userId, params)
        );
    }

    //获取接受分享的设备
    public Observable<ShareDevicesBean> getAcceptDevices(String userId, HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).getAcceptDevices(userId, params)
        );
    }

    //删除设备
    public Observable<BaseResponseBean> deleteDevice(String shareId, String deviceId) {
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).deleteDevice(shareId, deviceId)
        );
    }

    //删除共享设备
    public Observable<BaseResponseBean> deleteSharedDevice(String shareId) {
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).deleteSharedDevice(shareId)
        );
    }

    @Override
    public void clear() {

    }
}
