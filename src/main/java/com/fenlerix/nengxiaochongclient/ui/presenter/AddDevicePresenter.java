/*
 * Adds a Bluetooth-connected device to the station cached under "stationId". On success the
 * activity closes with a result; on failure the device's Bluetooth connection is dropped.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.content.Intent;
import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ui.home.AddDeviceActivity;
import com.fenlerix.nengxiaochongclient.ui.model.AddDeviceModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.Objects;

public class AddDevicePresenter extends BasePresenter<AddDeviceActivity, AddDeviceModel> {

    public void addDeviceToStation(Map<String, Object> params) {
        String stationId = MMKVBase.getInstance().getString("stationId");
        // requireNonNull throws NullPointerException before any request if btMac is absent. The
        // address is upper-cased so that, for example, "aa:bb:cc" becomes "AA:BB:CC" when passed
        // to disconnectConnection.
        String mac = ((String) Objects.requireNonNull(params.get("btMac"))).toUpperCase();

        mModel.addDeviceToStation(stationId, "0", params).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {

            @Override
            protected void _onNext(BaseResponseBean baseResponseBean) {
                Log.e("TAG", "_onNext: ==========bean=======" + baseResponseBean.toString());
                //成功
                if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                    // Result code 342 with an empty Intent is set before finish, so the calling
                    // screen receives that code when this one closes.
                    mView.setResult(342, new Intent());
                    mView.finish();
                } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                    // Every failure path disconnects the device, whether the ret is non-success or
                    // the request errors. Only the RESPONSE_ERROR_MSG branch skips the toast.
                    BleHelper.getInstance().disconnectConnection(mac);
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.向站点添加设备失败));
                } else {
                    BleHelper.getInstance().disconnectConnection(mac);
                }
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onError(String message) {
                Log.e("TAG", "_onError: ======message=======" + message);
                BleHelper.getInstance().disconnectConnection(mac);
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.连接失败请检查设备是否已被绑定));

            }
        });
    }
}
