/*
 * Loads the station list for an enterprise id through the model and hands it to the
 * change-terminal screen. When the response succeeds and the list is non-empty, the first
 * station's id, name and address are saved in MMKV under "stationId", "stationName" and
 * "stationAddress", and then the whole list is passed to the view. Any other outcome ends in a
 * toast or does nothing.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.ui.activity.ChangeTerminalActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ChangeTerminalModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChangeTerminalPresenter extends BasePresenter<ChangeTerminalActivity, ChangeTerminalModel> {

    public void getStationList(int enterpriseId) {
        Observable<ResponseStationInfoList> observable = mModel.getStationList(enterpriseId);
        // A null observable from the model means no request is made and the view is never updated.
        if (observable != null) {
            observable.subscribeWith(new RxObserver<ResponseStationInfoList>(mContext) {
                @Override
                protected void _onSubscribe(Disposable disposable) {

                }

                @Override
                protected void _onNext(ResponseStationInfoList bean) {
                    // A ret of RESPONSE_ERROR_MSG shows no toast here, while any other non-success
                    // code shows the fetch-failed toast.
                    if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        List<ResponseStationInfoList.StationData> data = bean.getData();
                        if (data != null && !data.isEmpty()) {
                            ResponseStationInfoList.StationData stationData = data.get(0);
                            // Only the first entry is saved, and an id of "0" skips the save, but
                            // the list still reaches the view.
                            if (stationData != null && !stationData.getId().equals("0")) {
                                MMKVBase.getInstance().put("stationId", String.valueOf(stationData.getId()));
                                MMKVBase.getInstance().put("stationName", stationData.getName());
                                MMKVBase.getInstance().put("stationAddress", stationData.getAddress());
                            }
                            // A null or empty list never reaches this call, so the view keeps its
                            // old content.
                            mView.refreshStationList(data);
                        }
                    } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取站点列表信息失败));
                    }
                }

                @Override
                protected void _onError(String errorMsg) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取站点列表信息失败));
                }
            });
        }
    }
}
