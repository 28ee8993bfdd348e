/*
 * Sends a change to a device's alias. putDeviceInfo wraps the new name in a RequestBean and sends
 * it through DeviceInfoDetailsModel.putDeviceInfo. It then tells DeviceInfoDetailsActivity about
 * success or shows a failure toast.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.ui.DeviceInfoDetailsActivity;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceInfoDetailsModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoDetailsPresenter extends BasePresenter<DeviceInfoDetailsActivity, DeviceInfoDetailsModel> {

    //修改设备别名
    public void putDeviceInfo(String deviceId, String name) {
        // A null or empty name returns before any request is made; deviceId is not checked.
        if (TextUtils.isEmpty(name)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("alias", name);
        // The alias map becomes the data field of a RequestBean, and JSONUtil.beanToMap turns it
        // into the request map; a null result means nothing is sent.
        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder<>()
                .setData(params)
                .build());
        if (map != null) {
            Observable<BaseResponseBean> baseResponseBeanObservable = mModel.putDeviceInfo(deviceId, map);
            if (baseResponseBeanObservable != null) {
                // This observer gets an extra true argument besides mContext, which the observers
                // in DeviceDetailPresenter do not get.
                baseResponseBeanObservable.subscribeWith(new RxObserver<BaseResponseBean>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponseBean baseResponseBean) {
                        if(baseResponseBean != null){
                            // A RESPONSE_ERROR_MSG ret neither calls the view nor shows a toast
                            // here; any other ret that is not a success shows the failure toast.
                            if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                mView.onChangeAliasSuccess();
                            }else if(baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG){
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改设备信息失败));
                            }
                        }
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The subscription's Disposable is added to the inherited mRxManage,
                        // unlike the empty _onSubscribe handlers in DeviceDetailPresenter.
                        mRxManage.add(d);
                    }


                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改设备信息失败));
                    }
                });
            }

        }
    }
}
