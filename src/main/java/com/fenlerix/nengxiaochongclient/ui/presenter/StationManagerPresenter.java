/*
 * Lists, creates and deletes stations for the stored user, and switches the user's default
 * station. State is kept in MMKV: userId is read to fetch each page, and stationId, stationName
 * and stationAddress are written when page 1 arrives or when a change of default station succeeds.
 * createStation chains into changeDefStation with the new station's id. Both deleteStation and
 * changeDefStation end by calling the view's changeStationSuccess. Request bodies are wrapped in a
 * RequestBean and flattened to a map by JSONUtil before they reach StationManagerModel.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ChangeUserInfoBean;
import com.fenlerix.nengxiaochongclient.bean.ReqCreateStationBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.bean.StationData;
import com.fenlerix.nengxiaochongclient.ui.home.StationManagerActivity;
import com.fenlerix.nengxiaochongclient.ui.model.StationManagerModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class StationManagerPresenter extends BasePresenter<StationManagerActivity, StationManagerModel> {


    @Override
    public void onStart() {
        // Only defers to the base class and adds no behaviour of its own.
        super.onStart();
    }

    public void getStationList(int page) {
       // If no userId is stored, no request is made and the view receives nothing.
       String userId = MMKVBase.getInstance().getString("userId");
        if (!TextUtils.isEmpty(userId)) {
            mModel.getStationInfo(userId, page)
                    .subscribeWith(new RxObserver<ResponseStationInfoList>(mContext) {
                        @Override
                        protected void _onSubscribe(Disposable disposable) {
                            // This is the one subscription in this class that is registered with
                            // mRxManage.
                            mRxManage.add(disposable);
                        }

                        @Override
                        protected void _onNext(ResponseStationInfoList allStationResponse) {
                            // A non-success ret is dropped without a toast and without any view
                            // call.
                            if (allStationResponse.getRet() == CommonType.RESPONSE_SUCCESS) {
                                List<ResponseStationInfoList.StationData> list = allStationResponse.getData();
                                if (list != null && !list.isEmpty()) {
                                    // The first station of page 1 becomes the stored current
                                    // station; later pages leave it as it is.
                                    ResponseStationInfoList.StationData stationInfoBean = list.get(0);
                                    if (stationInfoBean != null && page == 1) {
                                        // The id is compared as a string, and a first station with
                                        // id "0" is still shown but not stored. For example, a
                                        // page 1 whose first item has id "12" stores stationId
                                        // "12" together with that station's name and address, and
                                        // page 2 never overwrites them.
                                        if (!stationInfoBean.getId().equals("0")) {
                                            MMKVBase.getInstance().put("stationId", String.valueOf(stationInfoBean.getId()));
                                            MMKVBase.getInstance().put("stationName", stationInfoBean.getName());
                                            MMKVBase.getInstance().put("stationAddress", stationInfoBean.getAddress());
                                        }
                                    }
                                    mView.refreshStationList(list);
                                }else{
                                    // A null or empty list reaches the view as null, so
                                    // refreshStationList must accept null.
                                    mView.refreshStationList(null);
                                }
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));
                        }
                    });
        }
    }

    /**
     * 删除场站
     */
    public void deleteStation(String stationId) {
        // If the model returns null, no request is sent and the view is not told anything.
        Observable<BaseResponseBean> deleteStation = mModel.deleteStation(stationId);
        if (deleteStation != null) {
            deleteStation.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable disposable) {

                }

                @Override
                protected void _onNext(BaseResponseBean deleteStationResponse) {
                    if (deleteStationResponse != null) {
                        // Only a success calls changeStationSuccess. A failure code shows no toast
                        // and leaves the view untouched, and only a stream error produces the
                        // delete-failure toast.
                        if (Objects.equals(deleteStationResponse.getRet(), CommonType.RESPONSE_SUCCESS)) {
                            mView.changeStationSuccess();
                        }
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.用户删除场站失败));
                }
            });
        }
    }

    /**
     * 创建场站
     */
    public void createStation(String name, String address, String owners) {
        // The name, address and owners go into the data field of a RequestBean, which is then
        // turned into the map that the model posts.
        ReqCreateStationBean bean = new ReqCreateStationBean(name, address,owners);
        RequestBean<ReqCreateStationBean> requestBean = new RequestBean.Builder<ReqCreateStationBean>()
                .setData(bean)
                .build();
        HashMap<String, Object> map = JSONUtil.beanToMap(requestBean);
        // If beanToMap yields null, no request is made.
        if (map != null) {
            mModel.createStation(map).subscribeWith(new RxObserver<BaseResponseBean<StationData>>(mContext) {
                @Override
                protected void _onSubscribe(Disposable disposable) {

                }

                @Override
                protected void _onNext(BaseResponseBean<StationData> createStationResult) {
                    if (createStationResult != null) {
                        // On success the new station's id is passed to changeDefStation, so
                        // creating a station also makes it the user's default. This step relies on
                        // getData being non-null in a success reply.
                        if (Objects.equals(createStationResult.getRet(), CommonType.RESPONSE_SUCCESS)) {
                            //执行切换场站
                            changeDefStation(createStationResult.getData().getId());
                        } else if (createStationResult.getRet() != CommonType.RESPONSE_ERROR_MSG){
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.用户创建场站失败));
                        }
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.用户创建场站失败));
                }
            });
        }
    }

    public  void changeDefStation(String stationId) {
        HashMap<String, Object> map = new HashMap<>();
        // A non-numeric stationId throws NumberFormatException here, before any request is built.
        int newDeFStation = Integer.parseInt(stationId);
        //传入新的
        map.put("defStation", newDeFStation);
        RequestBean<HashMap<String, Object>> requestBean = new RequestBean.Builder<HashMap<String, Object>>()
                .setData(map).build();
        HashMap<String, Object> objectHashMap = JSONUtil.beanToMap(requestBean);
        if (objectHashMap != null) {
            Log.e("TAG", "changeDefStation: =====toMap=====" + objectHashMap);
            mModel.changeUser(objectHashMap).subscribeWith(new RxObserver<ChangeUserInfoBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable d) {

                }
                @Override
                protected void _onNext(ChangeUserInfoBean changeUserInfo) {
                    if (changeUserInfo != null) {
                        Log.e("TAG", "_onNext: =======ChangeUser=====" + changeUserInfo.toString());
                        if (changeUserInfo.getRet() == CommonType.RESPONSE_SUCCESS) {
                            // Only a successful reply changes the stored stationId. The stored
                            // stationName and stationAddress are not updated here.
                            MMKVBase.getInstance().put("stationId", stationId);
                        } else if (changeUserInfo.getRet()!=CommonType.RESPONSE_ERROR_MSG){
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户信息失败));
                        }
                    }
                    // This call runs for every reply, whether it succeeded, failed or was null, so
                    // the view refreshes after each attempt.
                    mView.changeStationSuccess();
                }

                @Override
                protected void _onError(String message) {
                    Log.e("TAG", "_onError: =======message=====" + message);
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户信息失败));
                    // An error also ends with changeStationSuccess, so each attempt that reaches
                    // the network gives the view exactly one call.
                    mView.changeStationSuccess();
                }
            });
        }
    }
}
