/*
 * Sends a configuration request for one device and hands the returned parameters to
 * DeviceSettingActivity. getDevInfoList wraps the caller's data in a RequestBean, converts it with
 * JSONUtil.beanToMap and subscribes to the model's reply. ty and number are not sent; they are
 * kept for the view callback, and ty also picks the failure text.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.ui.activity.DeviceSettingActivity;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceSettingModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class DeviceSettingPresenter extends BasePresenter<DeviceSettingActivity, DeviceSettingModel> {

    /**
     * ty == 1 selects the first of two failure strings and any other value selects the second; ty
     * and number are captured by the observer and used only when the reply or error arrives.
     */
    public void getDevInfoList(String deviceId,HashMap<String, Object> data,int ty,int number) {
        RequestBean requestBean = new RequestBean.Builder().setData(data).build();
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(requestBean);
        // A null map skips the request entirely, with no toast or view callback.
        if (hashMap != null) {
            Log.e("TAG", "getDevInfoList: =====toMap=====" + hashMap);
            // The model's Observable is subscribed to directly, so getDevInfoList must not return
            // null; no Disposable is kept.
            mModel.getDevInfoList(deviceId,hashMap).subscribeWith(new RxObserver<DevInfoBean>(mContext) {
                @Override
                protected void _onNext(DevInfoBean devInfoBean) {
                    if (devInfoBean != null) {
                        Log.e("TAG", "getDevInfoList: ======infoBean=======" + devInfoBean.toString());
                        // RESPONSE_ERROR_MSG falls through without a toast, and other non-success
                        // codes show the ty-chosen toast.
                        if(devInfoBean.getRet()==CommonType.RESPONSE_SUCCESS){
                            mView.updateConfigParams(ty,devInfoBean.getData(),number);
                        }else if(devInfoBean.getRet()!=CommonType.RESPONSE_ERROR_MSG){
                            ToastUtil.showShortToast(mContext,mContext.getString(ty==1?R.string.提交配置参数列表失败:R.string.查询配置参数列表失败));
                        }
                    }
                }

                @Override
                protected void _onError(String message) {
                    Log.e("TAG", "_onError: =======message=====" + message);
                    ToastUtil.showShortToast(mContext,mContext.getString(ty==1?R.string.提交配置参数列表失败:R.string.查询配置参数列表失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {

                }
            });
        }
    }
}
