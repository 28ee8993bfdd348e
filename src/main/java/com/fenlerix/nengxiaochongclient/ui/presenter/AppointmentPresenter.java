/*
 * Serves the appointment screen with two request types, each wrapping the caller's map in a
 * RequestBean envelope and flattening it; a null flattening sends nothing. A device request passes
 * successful data to mqttDate along with the caller's type and number. A station whitelist request
 * passes the returned vin list to the view only when flag is 0. Failures show toasts, with the
 * device request choosing submit or query text from type.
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
import com.fenlerix.nengxiaochongclient.bean.VinBean;
import com.fenlerix.nengxiaochongclient.ui.activity.AppointmentActivity;
import com.fenlerix.nengxiaochongclient.ui.model.AppointmentModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class AppointmentPresenter extends BasePresenter<AppointmentActivity, AppointmentModel> {

    /**
     * type and number are not sent to the server. They are returned to mqttDate, and type 1
     * selects the submit-failed text while any other value selects the query-failed text.
     */
    public void getDevInfoList(String deviceId, HashMap<String, Object> hashMap, int type, int number) {

        HashMap<String, Object> objectObjectHashMap = JSONUtil.beanToMap(new RequestBean.Builder<>().setData(hashMap).build());
        if (objectObjectHashMap != null) {
            Log.e("TAG", "getDevInfoList: =====toMap=====" + objectObjectHashMap);
            mModel.getDevInfoList(deviceId, objectObjectHashMap).
                    subscribeWith(new RxObserver<DevInfoBean>(mContext) {

                        @Override
                        protected void _onNext(DevInfoBean infoBean) {
                            if (null == infoBean) {
                                return;
                            }
                            // The response is logged only on success; the data is passed on
                            // without a null check.
                            if (infoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                Log.e("TAG", "getDevInfoList: ======infoBean=======" + infoBean.toString());
                                //设置数据
                                mView.mqttDate(type, infoBean.getData(), number);
                            } else if (infoBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                // This runs only when ret is neither success nor
                                // RESPONSE_ERROR_MSG. RESPONSE_ERROR_MSG gets no toast here.
                                ToastUtil.showShortToast(mContext,
                                        mContext.getString(type ==1?R.string.提交配置参数列表失败: R.string.查询配置参数列表失败));

                            }

                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======message=====" + message);
                            ToastUtil.showShortToast(mContext,
                                    mContext.getString(type ==1?R.string.提交配置参数列表失败:R.string.查询配置参数列表失败));
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });
        }

    }

    /**
     * flag does not change the request. It only decides whether a successful response reaches the
     * view: 0 delivers the vin list, and any other value makes success silent. Failures toast in
     * every case.
     */
    public void whitelist(String stationId, HashMap<String, Object> hashMap, int flag) {
        HashMap<String, Object> objectObjectHashMap = JSONUtil.beanToMap(new RequestBean.Builder<>().setData(hashMap).build());
        if (objectObjectHashMap != null) {
            Log.e("TAG", "whitelist: =====toMap=====" + objectObjectHashMap);
            mModel.whitelist(stationId, objectObjectHashMap)
                    .subscribeWith(new RxObserver<VinBean>(mContext) {


                        @Override
                        protected void _onNext(VinBean body) {
                            Log.e("TAG", "_onNext: =======body=====" + body);
                            if (null == body) {
                                return;
                            }
                            // A success with flag 0 but null data is skipped without any message.
                            if (body.getRet() == CommonType.RESPONSE_SUCCESS) {
                                //车辆列表
                                if (flag == 0) {
                                    if (body.getData() != null) {
                                        Log.e("TAG", "_onNext: =======getVinList=========" + body.getData().getVinList());
                                        ((AppointmentActivity) mView).setVinList(body.getData().getVinList());
                                    }

                                }

                            } else if (body.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                // As with the device request, RESPONSE_ERROR_MSG produces no
                                // toast; any other failure code shows the whitelist-failed text.
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设置白名单失败));
                            }

                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======message=====" + message);
                            // A request error always shows the same whitelist-failed toast,
                            // whatever the flag.
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设置白名单失败));
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });
        }

    }
}
