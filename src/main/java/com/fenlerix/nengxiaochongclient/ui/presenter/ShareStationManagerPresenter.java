/*
 * Drives ShareStationFragment. It pages through the stations the user shares, lists those stations
 * from the station-info call that belong to other owners, and deletes a station or its shares.
 * Methods that get an observable from ShareStationManagerModel return early when it is null. On
 * RESPONSE_SUCCESS each method calls the view. In the two list methods, any other ret except
 * RESPONSE_ERROR_MSG toasts a fixed string, while the delete methods ignore non-success. Only
 * getStationList registers its Disposable with mRxManage.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.bean.ShareStationBean;
import com.fenlerix.nengxiaochongclient.ui.fragment.ShareStationFragment;
import com.fenlerix.nengxiaochongclient.ui.model.ShareStationManagerModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ShareStationManagerPresenter extends BasePresenter<ShareStationFragment, ShareStationManagerModel> {

    @Override
    public void onStart() {
        super.onStart();
    }

    public void getShareStation(int page) {
        String userId = MMKVBase.getInstance().getString("userId");
        HashMap<String, Object> map = new HashMap<>();
        // The page size is fixed at 20, and the page number is forwarded as given. Page 3 sends
        // {page=3, limit=20} together with the stored user id.
        map.put("page", page);
        map.put("limit", 20);
        Observable<ShareStationBean> observable = mModel.getStationShare(userId, map);
        if (observable == null) {
            return;
        }
        observable.subscribeWith(new RxObserver<ShareStationBean>(mContext) {
            @Override
            protected void _onNext(ShareStationBean shareStationBean) {
                if (shareStationBean != null) {
                    if (shareStationBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        List<ShareStationBean.DataBean> dataBeans = shareStationBean.getData();
                        // The list goes to the view without a null check, so refreshList receives
                        // exactly what the response carried.
                        mView.refreshList(dataBeans);
                    } else if (shareStationBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取共享的站点列表失败));
                    }
                }
            }

            @Override
            protected void _onSubscribe(Disposable subscribe) {

            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取共享的站点列表失败));
            }
        });
    }

    public void getStationList(int page) {
        // Unlike getShareStation, an empty stored user id stops the request here, before the model
        // is called.
        String id = MMKVBase.getInstance().getString("userId");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        mModel.getStationInfo(id, page).subscribeWith(new RxObserver<ResponseStationInfoList>(mContext) {
            @Override
            protected void _onNext(ResponseStationInfoList listBean) {
                if (listBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                    List<ResponseStationInfoList.StationData> data = listBean.getData();
                    List<ResponseStationInfoList.StationData> stations = new ArrayList<>();
                    // keep only stations owned by other users
                    if (data != null) {
                        for (ResponseStationInfoList.StationData stationData : data) {
                            // The test is id.equals(ownerID), so a station whose owner id is null
                            // is kept. For example, user 5 with stations owned by 5, 8 and 9 ends
                            // up with the two owned by 8 and 9.
                            if (!id.equals(stationData.getOwnerID())) {
                                stations.add(stationData);
                            }
                        }
                    }
                    // The view is refreshed even when nothing passes the filter or data is null.
                    // In those cases it receives an empty list.
                    mView.refreshStationList(stations);
                } else if (listBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));
                }
            }

            @Override
            protected void _onSubscribe(Disposable subscribe) {
                mRxManage.add(subscribe);
            }

            @Override
            protected void _onError(String message) {
                Log.e("TAG", "_onError: ======message=======" + message);
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));
            }
        });
    }


    public void deleteStation(String id) {
        Observable<BaseResponseBean> observable = mModel.deleteStation(id);
        if (observable == null) {
            return;
        }
        observable.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onNext(BaseResponseBean deleteStationBean) {
                if (deleteStationBean != null) {
                    // Only success reaches the view, and any other ret is ignored without a toast.
                    // What to reload after deleteStationSuccess is up to the view.
                    if (Objects.equals(deleteStationBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                        mView.deleteStationSuccess();
                    }
                }
            }

            @Override
            protected void _onSubscribe(Disposable subscribe) {

            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.用户删除场站失败));
            }
        });
    }


    public void deleteSharedStation(String stationId) {
        // Follows the same flow as deleteStation, but uses the model's deleteSharedStation call
        // and reports success through deleteShareStation.
        Observable<BaseResponseBean> observable = mModel.deleteSharedStation(stationId);
        if (observable == null) {
            return;
        }
        observable.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onNext(BaseResponseBean deleteStationBean) {
                if (deleteStationBean != null) {
                    if (Objects.equals(deleteStationBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                        mView.deleteShareStation();
                    }
                }
            }

            @Override
            protected void _onSubscribe(Disposable subscribe) {

            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.删除站点全部共享用户失败));
            }
        });
    }

}
