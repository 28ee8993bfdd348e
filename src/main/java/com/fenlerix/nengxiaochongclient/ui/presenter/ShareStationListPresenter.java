/*
 * Fetches a page of stations for the current user and passes them to ShareStationListActivity. It
 * also caches the first station's id, name and address in MMKV. If no userId is stored, no request
 * is made, and the subscription's Disposable is handed to mRxManage.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.ui.home.ShareStationListActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ShareStationListModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShareStationListPresenter extends BasePresenter<ShareStationListActivity, ShareStationListModel> {
    public void getStationList(int page) {
        String userId = MMKVBase.getInstance().getString("userId");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        mModel.getStationInfo(userId, page).subscribeWith(new RxObserver<ResponseStationInfoList>(mContext) {
            @Override
            protected void _onNext(ResponseStationInfoList listBean) {
                // Only a success ret with a non-empty list reaches the view. Any other ret value,
                // and any empty or null list, is dropped without a toast.
                if (listBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                    List<ResponseStationInfoList.StationData> data = listBean.getData();
                    if (data != null && !data.isEmpty()) {
                        ResponseStationInfoList.StationData stationBean = data.get(0);
                        // The first station is cached under stationId, stationName and
                        // stationAddress unless its id is the string 0. In that case the cached
                        // values are left as they were, but the list is still shown. Every
                        // successful call overwrites the cache with the first entry of whichever
                        // page was fetched, not only page one.
                        if (stationBean != null && !stationBean.getId().equals("0")) {
                            MMKVBase.getInstance().put("stationId", String.valueOf(stationBean.getId()));
                            MMKVBase.getInstance().put("stationName", stationBean.getName());
                            MMKVBase.getInstance().put("stationAddress", stationBean.getAddress());
                        }
                        mView.refreshStationList(data);
                    }
                }
            }

            @Override
            protected void _onSubscribe(Disposable subscribe) {
                mRxManage.add(subscribe);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));
            }
        });
    }
}
