/*
 * Sends a monitoring request for one station: monitor puts the caller's map in a RequestBean,
 * flattens it with JSONUtil.beanToMap and posts it through NetInfoModel. The reply matters only on
 * failure, because a successful response changes nothing in NetInfoActivity.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.ui.NetInfoActivity;
import com.fenlerix.nengxiaochongclient.ui.model.NetInfoModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class NetInfoPresenter extends BasePresenter<NetInfoActivity, NetInfoModel> {

    /**
     * stationId picks the target and the map is sent as the request data; if beanToMap returns
     * null, the request is skipped with no message.
     */
    public void monitor(String stationId,HashMap<String,Object> map){
        RequestBean requestBean = new RequestBean.Builder()
                .setData(map)
                .build();
        HashMap<String,Object> toMap = JSONUtil.beanToMap(requestBean);
        if (toMap!=null) {
            Log.e("TAG", "monitor: =====toMap====="+toMap);
            mModel.monitor(stationId,toMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext)  {
                @Override
                protected void _onNext(BaseResponseBean baseResponseBean) {
                    Log.e("TAG", "monitor: ======responseBean======="+baseResponseBean );
                    if (baseResponseBean!=null) {
                        // A toast appears only when ret is neither RESPONSE_SUCCESS nor
                        // RESPONSE_ERROR_MSG, so both of those codes end silently here.
                        if(baseResponseBean.getRet()!=CommonType.RESPONSE_SUCCESS && baseResponseBean.getRet()!=CommonType.RESPONSE_ERROR_MSG){
                            ToastUtil.showShortToast(mContext,mContext.getString(R.string.刷新联网状态信息失败));
                        }
                    }
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                }

                @Override
                protected void _onError(String e) {
                    // Rx errors arrive as a string, are logged, and show the same
                    // R.string.刷新联网状态信息失败 toast as a failed ret.
                    Log.e("TAG", "_onError: =======message====="+e);
                    ToastUtil.showShortToast(mContext,mContext.getString(R.string.刷新联网状态信息失败));
                }
            });
        }
    }
}
