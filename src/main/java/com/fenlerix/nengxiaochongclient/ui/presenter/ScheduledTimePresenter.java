/*
 * Posts a device parameter list for ScheduledTimeActivity and returns the device's reply to the
 * view. One method serves both submitting and loading, and type tells the two apart.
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
import com.fenlerix.nengxiaochongclient.ui.activity.ScheduledTimeActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ScheduledTimeModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ScheduledTimePresenter extends BasePresenter<ScheduledTimeActivity, ScheduledTimeModel> {
    /**
     * params is wrapped in RequestBean and converted to a map, then sent for devUuId; the response
     * data reaches the view through mqttDate.
     */
    public void getDevInfoList(String devUuId, HashMap<String, Object> params, int type, int num) {
        //1是提交所有参数列表   2是进入到当前页面加载所有参数列表信息
        HashMap<String, Object> toMap = JSONUtil.beanToMap(new RequestBean.Builder<HashMap<String, Object>>().setData(params).build());
        // A null result from beanToMap skips the request entirely.
        if (toMap != null) {
            Log.e("TAG", "getDevInfoList: =====toMap=====" + toMap);
            mModel.getDevInfoList(devUuId, toMap).subscribeWith(new RxObserver<DevInfoBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable d) {

                }

                @Override
                protected void _onNext(DevInfoBean infoBean) {
                    if (infoBean != null) {
                        if (infoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            Log.e("TAG", "getDevInfoList: ======infoBean=======" + infoBean.toString());
                            // type and num go back to the view unchanged together with the
                            // response data, so the view gets back the values it passed in.
                            mView.mqttDate(type, infoBean.getData(), num);
                            return;
                        }
                        if (infoBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            // type 1 selects 提交配置参数列表失败, and any other value, not only 2, selects
                            // 查询配置参数列表失败. A ret equal to RESPONSE_ERROR_MSG shows no toast.
                            ToastUtil.showShortToast(mContext, mContext.getString(type == 1 ? R.string.提交配置参数列表失败 : R.string.查询配置参数列表失败));
                        }

                    }
                }

                @Override
                protected void _onError(String message) {
                    Log.e("TAG", "_onError: =======message=====" + message);
                    // Errors use the same type-based choice of string as a non-success ret.
                    ToastUtil.showShortToast(mContext, mContext.getString(type == 1 ? R.string.提交配置参数列表失败 : R.string.查询配置参数列表失败));
                }
            });

        }

    }
}
