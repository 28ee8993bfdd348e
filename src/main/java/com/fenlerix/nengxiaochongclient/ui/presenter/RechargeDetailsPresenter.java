/*
 * Fetches a single charging order's details by order code and passes the returned data to the
 * view. A ret other than success or RESPONSE_ERROR_MSG, or a stream error, shows a toast saying
 * the device order could not be fetched.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.ResponseOrderDetail;
import com.fenlerix.nengxiaochongclient.ui.activity.RechargeDetailsActivity;
import com.fenlerix.nengxiaochongclient.ui.model.RechargeDetailsModel;

import io.reactivex.disposables.Disposable;

/**
 * 充电详情
 */
public class RechargeDetailsPresenter extends BasePresenter<RechargeDetailsActivity, RechargeDetailsModel> {

    /**
     * 获取订单详情
     */
    public void getOrderDetail(String orderCode) {
        // orderCode goes straight to the model without checks; no disposable is kept, since
        // _onSubscribe is empty.
        mModel.getOrderDetail(orderCode).subscribeWith(new RxObserver<ResponseOrderDetail>(mContext) {
            @Override
            protected void _onSubscribe(Disposable d) {

            }

            @Override
            protected void _onNext(ResponseOrderDetail bean) {
                // On success the data object is passed to setData as is, null included.
                if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                    mView.setData(bean.getData());
                } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                    // A ret equal to RESPONSE_ERROR_MSG gets no toast here and leaves the view
                    // unchanged.
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设备订单失败));
                }
            }

            @Override
            protected void _onError(String message) {
                // Errors show the same toast as a failed ret and never reach the view.
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设备订单失败));
            }
        });
    }
}
