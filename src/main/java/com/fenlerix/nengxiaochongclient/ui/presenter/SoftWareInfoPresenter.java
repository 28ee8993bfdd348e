/*
 * Fetches the firmware list for a product kind, version and device name, and sends OTA upgrade
 * requests for chosen firmwares to one gun. getVersion passes its arguments straight to the model
 * and forwards the list to updateFirmwares, or passes null when ret is not success. otaUpgrade
 * fires one request per firmware, all without waiting, and counts successful completions in an
 * AtomicInteger that every observer shares. The upgrade dialog is shown only when that count
 * reaches the list size.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.content.Context;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.FirmwaresBean;
import com.fenlerix.nengxiaochongclient.ui.SoftWareInfoActivity;
import com.fenlerix.nengxiaochongclient.ui.model.SoftWareInfoModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SoftWareInfoPresenter extends BasePresenter<SoftWareInfoActivity, SoftWareInfoModel> {


    public void getVersion(String token, int kind, int version, String deviceName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("kind", kind);
        map.put("page", 1);
        map.put("limit", 20);
        map.put("version", version);
        map.put("deviceName", deviceName);
        mModel.getVersion(token, kind, version, deviceName).subscribeWith(new RxObserver<FirmwaresBean>(mContext) {
            @Override
            protected void _onNext(FirmwaresBean firmwaresBean) {
                // Any ret other than success, including RESPONSE_ERROR_MSG, clears the view with
                // null instead of showing a toast.
                if (firmwaresBean.getRet() == CommonType.RESPONSE_SUCCESS.intValue()) {
                    mView.updateFirmwares(firmwaresBean.getData());
                } else {
                    mView.updateFirmwares(null);
                }
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                // The disposable from this request goes into mRxManage, while the upgrade requests
                // below are not registered there.
                mRxManage.add(d);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取产品固件列表失败));
            }
        });
    }

    public void otaUpgrade(Context context, int gunId, List<FirmwaresBean.DataBean.Firmware> list) {
        // Every per-firmware observer shares this counter. Because it is an AtomicInteger,
        // increments arriving from separate callbacks are not lost.
        AtomicInteger completedCount = new AtomicInteger(0);
        // For example, three firmwares give a totalCount of 3, and the dialog appears when the
        // third successful completion raises the count to 3. An empty list sends nothing, so the
        // dialog never shows.
        int totalCount = list.size();

        for (FirmwaresBean.DataBean.Firmware item : list) {
            mModel.otaUpgrade(gunId, item)
                    .subscribeWith(new RxObserver<BaseResponseBean>(context,false) {
                        // Each request has its own flag. It is set when that request's reply is
                        // not success, which keeps its completion out of the shared count.
                        private boolean failed;

                        @Override
                        protected void _onNext(BaseResponseBean baseResponseBean) {
                            if (baseResponseBean.getRet() != CommonType.RESPONSE_SUCCESS.intValue()) {
                                failed = true;
                                ToastUtil.showShortToast(context, "下发升级失败");
                            }
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void _onError(String message) {
                            // A stream error only shows the toast and does not touch
                            // completedCount.
                            ToastUtil.showShortToast(context, "下发升级失败");
                        }

                        @Override
                        protected void _onComplete() {
                            // show the dialog once every firmware request has completed successfully
                            if (!failed && completedCount.incrementAndGet() == totalCount) {
                                mView.showSend4GUpdateDialog();
                            }
                        }
                    });
        }
    }


}
