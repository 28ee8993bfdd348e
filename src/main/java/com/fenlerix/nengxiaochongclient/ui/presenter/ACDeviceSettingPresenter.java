/*
 * Wraps a caller-supplied parameter map in a RequestBean envelope and sends it for one device. A
 * successful result goes to the settings screen through mqttDate, along with the caller's type,
 * number and model values, which are passed through unchanged. A failed result shows a toast whose
 * text depends on type: 1 selects the submit-failed text and any other value selects the
 * query-failed text.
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
import com.fenlerix.nengxiaochongclient.ui.activity.ACDeviceSettingActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ACDeviceSettingModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ACDeviceSettingPresenter extends BasePresenter<ACDeviceSettingActivity, ACDeviceSettingModel> {

    /**
     * The type, number and model arguments are never sent to the server. They are only handed back
     * to mView.mqttDate, and type also picks the error text. For example, type 1 with a failure
     * shows the submit-failed toast.
     */
    public void getDevInfoList(String deviceId,HashMap<String, Object> hashMap,int type,int number,int model) {

        // The caller's map becomes the data field of the envelope, and the whole envelope is then
        // flattened to a map. If flattening returns null, no request is sent and the view gets no
        // callback or toast.
        HashMap<String, Object> objectObjectHashMap = JSONUtil.beanToMap(new RequestBean.Builder<>().setData(hashMap).build());
        if (objectObjectHashMap != null) {
            Log.e("TAG", "getDevInfoList: =====toMap=====" + objectObjectHashMap);
            mModel.getDevInfoList(deviceId,objectObjectHashMap).
                    subscribeWith(new RxObserver<DevInfoBean>(mContext) {

                        @Override
                        protected void _onNext(DevInfoBean infoBean) {
                            if (null == infoBean) {
                                return;
                            }
                            Log.e("TAG", "getDevInfoList: ======infoBean=======" + infoBean.toString());
                            // A success passes the response data straight to the view without
                            // checking it for null.
                            if (infoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                //设置数据
                                mView.mqttDate(type,infoBean.getData(),number,model);
                            } else if (infoBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                // This runs only when ret is neither success nor
                                // RESPONSE_ERROR_MSG. When ret is RESPONSE_ERROR_MSG, this
                                // observer shows nothing.
                                ToastUtil.showShortToast(mContext,
                                        mContext.getString(type ==1?R.string.提交配置参数列表失败: R.string.查询配置参数列表失败));

                            }

                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======message=====" + message);
                            ToastUtil.showShortToast(mContext,
                                    mContext.getString(type ==1?R.string.提交配置参数列表失败: R.string.查询配置参数列表失败));
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });
        }

    }
}
