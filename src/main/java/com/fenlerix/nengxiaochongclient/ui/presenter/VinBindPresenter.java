/*
 * Reads or sets a VIN whitelist for a device serial number. whitelist wraps the caller's map in a
 * RequestBean, flattens it with JSONUtil.beanToMap and posts it through VinBindModel together with
 * sn. On a success ret, the type argument picks the view call: 0 passes the VIN list to
 * updateMqtt, and 1 calls resumeWhite. A ret other than success or RESPONSE_ERROR_MSG, or any
 * observer error, shows one shared toast.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.VinBean;
import com.fenlerix.nengxiaochongclient.ui.activity.VinBindActivity;
import com.fenlerix.nengxiaochongclient.ui.model.VinBindModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class VinBindPresenter extends BasePresenter<VinBindActivity, VinBindModel> {

    /**
     * dataMap becomes the RequestBean data exactly as given. A null result from beanToMap returns
     * before any request. type is read only after a success ret, so it plays no part in failure
     * handling.
     */
    public void whitelist(String sn, HashMap<String,Object> dataMap, int type) {
        HashMap<String, Object> toMap = JSONUtil.beanToMap(new RequestBean.Builder()
                .setData(dataMap)
                .build());
        if (toMap == null) {
            return;
        }
        Log.e("TAG", "whitelist: =====toMap=====" + toMap);
        mModel.whitelist(sn,toMap).subscribeWith(new RxObserver<VinBean>(mContext) {
            @Override
            protected void _onNext(VinBean body) {
                Log.e("TAG", "_onNext: =======body=====" + body);
                if (body != null) {
                    if (body.getRet() == CommonType.RESPONSE_SUCCESS) {
                        if (type == 0) {
                            // With type 0 and no data, updateMqtt still runs with null, so every
                            // successful type-0 reply reaches the view. A type other than 0 or 1
                            // makes a success reply call nothing.
                            if (body.getData() != null) {
                                Log.e("TAG", "_onNext: =======getVinList=========" + body.getData().getVinList());
                                mView.updateMqtt(body.getData().getVinList());
                            } else {
                                mView.updateMqtt(null);
                            }
                        }else if (type == 1) {
                            mView.resumeWhite();
                        }

                    }else if (body.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设置白名单失败));

                    }
                }

            }

            @Override
            protected void _onError(String message) {
                Log.e("TAG", "_onError: =======message=====" + message);
                // Errors from the observer show the same toast as a rejected ret.
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设置白名单失败));
            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }
}
