/*
 * Builds the device info request for an id the caller supplies, returning null when that id is
 * empty.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.DeviceInfoBean;

import io.reactivex.Observable;

public class JPushModel implements BaseModel {
    /**
     * 获取设备信息
     */
    public Observable<DeviceInfoBean> getDeviceInfo(String iotId) {
        // Unlike DeviceInfoModel.getDeviceInfo, the id comes from the caller as iotId instead of
        // from MMKVBase, and it is passed to the same getDeviceInfo call.
        if (!TextUtils.isEmpty(iotId)) {
            Observable<DeviceInfoBean> responseWalletBillBeanObservable = Api.getDefault(HostType.MAIN_HOST).getDeviceInfo(iotId);
            return Api.fetchDataWithUpdateToken(responseWalletBillBeanObservable);
        }
        return null;
    }

    @Override
    public void clear() {

    }
}
