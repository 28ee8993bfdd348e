/*
 * Sends a device parameter request built from the caller's data map and gives any successful
 * result to the view's mqttDate. The same call serves two uses: type 1 selects the submit failure
 * message and any other type the query failure message. type and number are carried through
 * unchanged to the view.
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
import com.fenlerix.nengxiaochongclient.ui.activity.QuietActivity;
import com.fenlerix.nengxiaochongclient.ui.model.QuietModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 设备参数列表
 */
public class QuietPresenter extends BasePresenter<QuietActivity, QuietModel> {

    /**
     * type affects only which failure text is shown; number is not sent to the server and is only
     * handed back to the view with the result.
     */
    public void getDevInfoList(String userId, HashMap<String, Object> data, int type, int number) {
        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder<>().setData(data).build());
        if (map != null) {
            // The flattened request map is logged before sending, so the exact body can be checked
            // in logcat.
            Log.e("TAG", "getDevInfoList: =====toMap=====" + map);
            mModel.getDevInfoList(userId, map).subscribeWith(new RxObserver<DevInfoBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable d) {
                }

                @Override
                protected void _onNext(DevInfoBean infoBean) {
                    if (infoBean != null) {
                        if (infoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            Log.e("TAG", "getDevInfoList: ======infoBean=======" + infoBean.toString());
                            // getData() may be null; the view receives it alongside the original
                            // type and number to match the reply to its request.
                            mView.mqttDate(type, infoBean.getData(),number);
                        } else if (infoBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            // A reply with type 1 gives the submit failure string, and a reply
                            // with type 0 or any other value gives the query string.
                            ToastUtil.showShortToast(mContext, mContext.getString(type == 1 ? R.string.提交配置参数列表失败 : R.string.查询配置参数列表失败));

                        }
                    }

                }

                @Override
                protected void _onError(String message) {
                    Log.e("TAG", "_onError: =======message=====" + message);
                    // Errors pick their message with the same type test as a failed ret, so one
                    // request always reports one kind of failure.
                    ToastUtil.showShortToast(mContext, mContext.getString(type == 1 ? R.string.提交配置参数列表失败 : R.string.查询配置参数列表失败));
                }
            });
        }
    }
}
