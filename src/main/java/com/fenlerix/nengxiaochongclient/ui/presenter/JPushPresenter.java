/*
 * Fetches a device's details by id for JPushActivity. When the request fails, or returns a ret
 * other than success or RESPONSE_ERROR_MSG, it shows a toast. A successful reply is not passed on
 * to the view here.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.DeviceInfoBean;
import com.fenlerix.nengxiaochongclient.jpush.JPushActivity;
import com.fenlerix.nengxiaochongclient.ui.model.JPushModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class JPushPresenter extends BasePresenter<JPushActivity, JPushModel> {
    public void getDeviceInfo(String deviceId) {
        // The model may return null, in which case nothing is requested.
        Observable<DeviceInfoBean> deviceInfo = mModel.getDeviceInfo(deviceId);
        if (deviceInfo != null) {
            deviceInfo.subscribeWith(new RxObserver<DeviceInfoBean>(mContext) {
                @Override
                protected void _onNext(DeviceInfoBean deviceInfoBean) {
                    // Success and RESPONSE_ERROR_MSG both stay silent.
                    if (deviceInfoBean.getRet() != CommonType.RESPONSE_SUCCESS && deviceInfoBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设备信息失败));
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设备信息失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {

                }
            });
        }
    }
}
