/*
 * Fetches the devices of one station, filtered by a type value, and gives them to the
 * change-terminal-type screen. A successful response always updates the view, either with the list
 * or with null. Error codes other than RESPONSE_ERROR_MSG and transport errors show the same
 * failure toast.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.ChangeTerminalTypeActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ChangeTerminalTypeModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @描述 变更终端类型
 */
public class ChangeTerminalTypePresenter extends BasePresenter<ChangeTerminalTypeActivity, ChangeTerminalTypeModel> {

    /**
     * 根据站点id获取设备信息
     *
     * @param stationId
     */
    public void getStationDeviceList(String stationId, int type) {
        Observable<ResponseDeviceListBean> observable = mModel.getStationDeviceList(stationId, type);
        // If the model returns null, nothing is requested and the view is not touched.
        if (observable != null) {
            observable.subscribeWith(new RxObserver<ResponseDeviceListBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable disposable) {

                }

                @Override
                protected void _onNext(ResponseDeviceListBean bean) {
                    if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        List<ResponseDeviceListBean.Data> devideLists = bean.getData();
                        // A null or empty device list is sent to the view as null, so setDataList
                        // must accept null as meaning no devices.
                        if (devideLists != null && devideLists.size() > 0) {
                            mView.setDataList(devideLists);
                        } else {
                            mView.setDataList(null);
                        }
                    } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取站点设备列表失败));
                    }
                }

                @Override
                protected void _onError(String errorMsg) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取站点设备列表失败));
                }
            });
        }
    }
}
