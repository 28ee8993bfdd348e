/*
 * Drives the station details screen: each public method asks MyStationDetailsModel for an
 * Observable, subscribes with an RxObserver, and checks getRet() against
 * CommonType.RESPONSE_SUCCESS before passing data to MyStationDetailsActivity (mView). The station
 * list, station info and share-user queries register their subscriptions with the shared
 * mRxManage, while the edit and delete calls leave _onSubscribe empty. The station list query
 * needs a "userId" string already stored in MMKV, which PersonalDataPresenter.getUserInfo writes.
 * A successful edit also posts EventIndex.REFRESH_STATION_INFO on the event bus for other
 * subscribers.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ReqCreateStationBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfo;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;
import com.fenlerix.nengxiaochongclient.ui.home.MyStationDetailsActivity;
import com.fenlerix.nengxiaochongclient.ui.model.MyStationDetailsModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * @Description: 场站详情页面的控制类
 */
public class MyStationDetailsPresenter extends BasePresenter<MyStationDetailsActivity, MyStationDetailsModel> {


    /**
     * Only defers to BasePresenter, so no request starts here, unlike PersonalDataPresenter, which
     * loads the user profile on start.
     */
    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * 获得站点列表
     */
    public void getStationList(int size) {
        // The user id is read from MMKV under "userId"; when it is missing or empty, no request is
        // sent and only a log line records it.
        String string = MMKVBase.getInstance().getString("userId");
        if (!TextUtils.isEmpty(string)) {
            mModel.getStationList(string,size)
                    .subscribeWith(new RxObserver<ResponseStationInfoList>(mContext) {
                        @Override
                        protected void _onNext(ResponseStationInfoList baseResponseBean) {
                            if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                // The list is written straight into the activity's mStationList
                                // field and no view callback runs, so the activity has to read the
                                // field itself.
                                mView.mStationList = baseResponseBean.getData();
                            }else {
                                // Any ret other than success, RESPONSE_ERROR_MSG included, shows
                                // the R.string.失败 toast here, unlike the other methods in this
                                // class.
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));
                            }
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {
                            // Adding the Disposable to mRxManage puts this subscription in the
                            // presenter's shared container.
                            mRxManage.add(d);
                        }

                        @Override
                        protected void _onError(String e) {
                            Log.e("TAG", "_onError: ======message=======" + e);
                        }

                        @Override
                        protected boolean onOriginError(Throwable t) {
                            // A raw throwable shows the R.string.失败 toast after the superclass
                            // handling, and false is returned to RxObserver.
                            super.onOriginError(t);
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));
                            return false;
                        }
                    });

        } else {
            Log.e("TAG", "getStationList: id为空");
        }
    }

    /**
     * 更改站点信息
     *
     * @param id
     * @param stationName
     * @param stationLocation
     * @param stationDes
     */
    public void putStationInfo(String id, String stationName, String stationLocation, String stationDes) {
        // Name, location and description travel in a ReqCreateStationBean, which becomes the data
        // of a RequestBean and is then flattened into a map by JSONUtil.beanToMap.
        ReqCreateStationBean createStationBean = new ReqCreateStationBean(stationName, stationLocation, stationDes);
        RequestBean build = new RequestBean.Builder()
                .setData(createStationBean)
                .build();
        HashMap<String, Object> stationMap = JSONUtil.beanToMap(build);
        // If beanToMap yields null, nothing is sent and the user gets no message.
        if (stationMap != null) {
            mModel.putStationInfo(id, stationMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                @Override
                protected void _onNext(BaseResponseBean baseResponseBean) {
                    if (baseResponseBean != null) {
                        if (Objects.equals(baseResponseBean.getRet(),CommonType.RESPONSE_SUCCESS)){
                            // On success the event is posted before the view update, and the name
                            // shown is the one sent, not a value read from the response.
                            EventBusHelper.postEvent(EventIndex.REFRESH_STATION_INFO);
                            mView.updateStationName(stationName);
                        }else if (baseResponseBean.getRet()!=CommonType.RESPONSE_ERROR_MSG){
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改站点信息失败));
                        }
                    }
                }

                @Override
                protected void _onSubscribe(Disposable d) {

                }

                @Override
                protected void _onError(String e) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改站点信息失败));
                }
            });
        }

    }

    /**
     * 获取场站共享用户
     */

    public void getStationShareUser(String stationId) {
        // The Observable is null-checked before subscribing; a null from the model means no
        // request and no feedback.
        Observable<StationShareUsers> responseObservable = mModel.getStationShareUsers(stationId);
        if (responseObservable != null) {
            responseObservable.subscribeWith(new RxObserver<StationShareUsers>(mContext) {
                @Override
                protected void _onNext(StationShareUsers shareUsers) {
                    if (shareUsers!=null) {
                        if (shareUsers.getRet() == CommonType.RESPONSE_SUCCESS ) {
                            List<StationShareUsers.Data> mData = shareUsers.getData();
                            // The share-user list is handed to the view as returned, with no null
                            // or empty check.
                            mView.refreshList(mData);
                        } else if (shareUsers.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取站点共享用户失败));

                        }
                    }
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                    mRxManage.add(d);
                }

                @Override
                protected void _onError(String e) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取站点共享用户失败));
                }
            });
        }
    }

    /**
     * 获取站点信息
     *
     * @param stationId
     */
    public void getStationInfo(String stationId) {
        // A null or empty stationId skips the request silently.
        if (!TextUtils.isEmpty(stationId)) {
            mModel.getStationInfo(String.valueOf(stationId))
                    .subscribeWith(new RxObserver<ResponseStationInfo>(mContext) {
                        @Override
                        protected void _onNext(ResponseStationInfo baseResponseBean) {
                            if (baseResponseBean!=null){
                                if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                    Log.e("TAG", "_onNext: ========baseResponseBean=====" + baseResponseBean.toString());
                                    ResponseStationInfo.Data data = baseResponseBean.getData();
                                    // Non-success replies and a null data block are both ignored
                                    // without a toast; only an Rx error string shows
                                    // R.string.获取站点信息失败.
                                    if (data!=null) {
                                       mView.updateStationList(data);
                                    }
                                }
                            }
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {
                            mRxManage.add(d);
                        }

                        @Override
                        protected void _onError(String e) {

                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取站点信息失败));
                        }
                    });
        }

    }

    /**
     * 删除站点信息
     * @param stationId
     */
    public void deleteStation(String stationId) {
        // Unlike getStationInfo, there is no emptiness check on stationId; the id goes to the
        // model as given.
        Observable<BaseResponseBean> baseResponseBeanObservable = mModel.deleteStation(stationId);
        if (baseResponseBeanObservable !=null){
            baseResponseBeanObservable.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                @Override
                protected void _onNext(BaseResponseBean baseResponseBean) {
                    if (baseResponseBean!=null){
                        // Only a success ret reaches the view, and any other ret is dropped
                        // without a message; only _onError shows R.string.用户删除场站失败.
                        if (Objects.equals(baseResponseBean.getRet(),CommonType.RESPONSE_SUCCESS)){
                             mView.deleteStationSuccess();
                        }
                    }
                }

                @Override
                protected void _onError(String e) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.用户删除场站失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {

                }
            });
        }

    }

    /**
     * 删除共享用户
     * @param userId
     * @param stationId
     */
    public void deleteShareUser(String userId, String stationId) {
        if (!TextUtils.isEmpty(stationId)){
            // The model receives the station id first and the user id second; an empty stationId
            // skips the call, while userId is passed unchecked.
            Observable<BaseResponseBean> baseResponseBeanObservable = mModel.deleteShareUser(stationId,userId);
            if (baseResponseBeanObservable!=null){
                baseResponseBeanObservable.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResponseBean baseResponseBean) {
                        if (baseResponseBean != null) {
                            if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                // refreshDeleteSuccess receives no data from the response.
                                mView.refreshDeleteSuccess();
                            }else if (baseResponseBean.getRet()!=CommonType.RESPONSE_ERROR_MSG){
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.删除站点共享用户失败));
                            }
                        }
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void _onError(String e) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.删除站点共享用户失败));
                    }
                });
            }
        }
    }
}
