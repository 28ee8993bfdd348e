/*
 * Loads pages of charging orders for RechargeRecordActivity, either device orders or user orders,
 * and passes each page's data to the view's updateList. Both methods add sort and limit entries to
 * the caller's map before sending it to the model with the page number as a string. Subscriptions
 * go into mRxManage from BasePresenter. Only getChargingList maps a forbidden error to the view's
 * noPermission callback.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.RechargeRecordBean;
import com.fenlerix.nengxiaochongclient.ui.activity.RechargeRecordActivity;
import com.fenlerix.nengxiaochongclient.ui.model.RechargeRecordModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordActivity, RechargeRecordModel> {
    /**
     * 获取充电订单
     *
     * @param hashMap
     */
    public void getChargingList(int page, HashMap<String, Object> hashMap) {
        // Writes into the caller's own map, replacing any sort or limit already there, and the
        // entries stay in the map after the call; limit is fixed at 20 for every page.
        hashMap.put("sort", "-created_at");
        hashMap.put("limit", 20);
        // The page number is sent as a string, so page 3 becomes "3".
        mModel.getChargingList(page + "", hashMap)
                .subscribeWith(new RxObserver<RechargeRecordBean>(mContext) {
                    @Override
                    protected void _onNext(RechargeRecordBean baseResponseBean) {
                        Log.e("TAG", "_onNext: =====getChargingList====baseResponseBean======" + baseResponseBean);
                        // Success hands the data to updateList; RESPONSE_ERROR_MSG is silent and
                        // any other code shows the device-order failure toast.
                        if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            mView.updateList(baseResponseBean.getData());
                        } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设备订单列表失败));
                        }
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onError(String message) {
                        // An error message containing "forbidden" (a case-sensitive match) calls
                        // noPermission instead of showing a toast; null, empty or other messages
                        // show the failure toast.
                        if (!TextUtils.isEmpty(message) && message.contains("forbidden")) {
                            mView.noPermission();
                        } else {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设备订单列表失败));
                        }
                    }
                });
    }

    /**
     * 获取用户充电订单
     *
     * @param hashMap
     */
    public void getUsersCharging(int page, HashMap<String, Object> hashMap) {
        // Same request setup as getChargingList, including the change to the caller's map, but
        // against the user-order endpoint.
        hashMap.put("sort", "-created_at");
        hashMap.put("limit", 20);
        mModel.getUsersCharging(page + "", hashMap)
                .subscribeWith(new RxObserver<RechargeRecordBean>(mContext) {
                    @Override
                    protected void _onNext(RechargeRecordBean baseResponseBean) {
                        Log.e("TAG", "_onNext: =====getChargingList====baseResponseBean======" + baseResponseBean);
                        if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            mView.updateList(baseResponseBean.getData());
                        } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取用户订单列表失败));
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Every error shows the toast here; there is no forbidden check, so
                        // noPermission is never called from this method.
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取用户订单列表失败));
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }
                });
    }
}
