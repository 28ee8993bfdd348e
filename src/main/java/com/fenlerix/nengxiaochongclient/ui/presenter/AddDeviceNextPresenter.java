/*
 * Adds a device to the station whose id is cached under "stationId". The outcome is reported to
 * the add-device screen, either as a success callback carrying the device name or as an error
 * dialog with an empty title.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.ui.home.AddDeviceNextActivity;
import com.fenlerix.nengxiaochongclient.ui.model.AddDeviceNextModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AddDeviceNextPresenter extends BasePresenter<AddDeviceNextActivity, AddDeviceNextModel> {

    public void addDeviceToStation(Map<String, Object> params) {
        // The station id is read from MMKV at call time, so it reflects whichever station was
        // stored last.
        String stationId = MMKVBase.getInstance().getString("stationId");

        // The name is captured before the request so the success callback can pass it on. A
        // missing key gives null. A non-String value throws ClassCastException before anything is
        // sent.
        String deviceName = (String) params.get("deviceName");
        mModel.addDeviceToStation(stationId, "0", params).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {

            @Override
            protected void _onNext(BaseResponseBean baseResponseBean) {
                //成功
                if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                    mView.bindSuccess(deviceName);
                } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                    // Both failure branches show the same dialog, so RESPONSE_ERROR_MSG is treated
                    // like any other failure code here.
                    mView.showErrorDialog("", mContext.getString(R.string.向站点添加设备失败));
                } else {
                    mView.showErrorDialog("", mContext.getString(R.string.向站点添加设备失败));
                }
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onError(String message) {
                // A request error uses a different message from a non-success ret; the message
                // asks the user to check whether the device is already bound.
                mView.showErrorDialog("", mContext.getString(R.string.连接失败请检查设备是否已被绑定));
            }
        });
    }
}
