/*
 * Loads and edits one device's details for DeviceInfoActivity and manages the users a station is
 * shared with. Each public method builds a request, gets an Observable from DeviceInfoModel and
 * subscribes an RxObserver whose _onNext checks getRet(). RESPONSE_SUCCESS calls back into mView,
 * RESPONSE_ERROR_MSG gets no toast here, and any other code or an _onError shows a failure toast.
 * Device details are fetched from onStart, while renaming, the monitor refresh and share-user
 * listing and deletion run only when the view calls them. Most of these subscriptions register
 * their Disposable with the inherited mRxManage.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.DeviceInfoBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;
import com.fenlerix.nengxiaochongclient.ui.DeviceInfoActivity;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceInfoModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds DeviceInfoActivity as the view and DeviceInfoModel as the model through BasePresenter,
 * from which mView, mModel, mContext and mRxManage are inherited.
 */
public class DeviceInfoPresenter extends BasePresenter<DeviceInfoActivity, DeviceInfoModel> {

    @Override
    public void onStart() {
        super.onStart();
        // The device fetch is issued after the base onStart has run, so each call to onStart sends
        // a fresh request.
        getDeviceInfo();
    }

    private void getDeviceInfo(){
        Observable<DeviceInfoBean> deviceInfo = mModel.getDeviceInfo();
        // A null Observable from the model means no request is made and nothing is shown, not even
        // a toast.
        if(deviceInfo!=null){
            deviceInfo.subscribeWith(new RxObserver<DeviceInfoBean>(mContext) {
                @Override
                protected void _onNext(DeviceInfoBean deviceInfoBean) {
                    // A RESPONSE_ERROR_MSG reply falls through both branches, so only non-success
                    // codes other than that one show the generic failure toast.
                    if(deviceInfoBean.getRet()==CommonType.RESPONSE_SUCCESS){
                        mView.getInfo(deviceInfoBean.getData());
                    }else if(deviceInfoBean.getRet()!=CommonType.RESPONSE_ERROR_MSG){
                        ToastUtil.showShortToast(mContext,mContext.getString(R.string.获取设备信息失败));
                    }
                }

                @Override
                protected void _onError(String message) {
                    // The error message string is not shown; the user sees the same toast as for a
                    // non-success code.
                    ToastUtil.showShortToast(mContext,mContext.getString(R.string.获取设备信息失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                    // Registering the Disposable lets mRxManage hold this subscription together
                    // with the presenter's other ones.
                    mRxManage.add(d);
                }
            });
        }
    }

    public void putDeviceInfo(String _id,String alias){
        // TextUtils.isEmpty treats null and "" alike, so a blank alias sends no request and
        // produces no view callback.
        if(!TextUtils.isEmpty(alias)){
            Map<String,Object> map = new HashMap<>();
            map.put("alias",alias);
            // The alias map becomes the request's data, and beanToMap converts the whole
            // RequestBean into a map for the model; for example, alias "Garage" goes in as
            // {alias=Garage}.
            RequestBean requestBean = new RequestBean.Builder().setData(map).build();
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(requestBean);
            // A null map from beanToMap skips the request silently, and so does a null Observable
            // below.
            if(hashMap!=null){
                Observable<BaseResponseBean> baseResponseBeanObservable = mModel.putDeviceInfo(_id, hashMap);
                if(baseResponseBeanObservable!=null){
                    baseResponseBeanObservable.subscribeWith(new RxObserver<BaseResponseBean>(mContext,true) {
                        @Override
                        protected void _onNext(BaseResponseBean baseResponseBean) {
                            if(baseResponseBean!=null){
                                if(baseResponseBean.getRet()==CommonType.RESPONSE_SUCCESS){
                                    // On success the view is only told that the rename worked;
                                    // nothing from the reply body is passed on.
                                    mView.onChangeAliasSuccess();
                                }else if(baseResponseBean.getRet()!=CommonType.RESPONSE_ERROR_MSG){
                                    ToastUtil.showShortToast(mContext,mContext.getString(R.string.修改设备信息失败));
                                }
                            }
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {
                            // This request registers its Disposable with mRxManage. The monitor
                            // call in this class leaves _onSubscribe empty.
                            mRxManage.add(d);
                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUtil.showShortToast(mContext,mContext.getString(R.string.修改设备信息失败));
                        }
                    });
                }
            }
        }
    }

    /**
     * The Observable from mModel.monitor is subscribed to directly, so that method must not return
     * null here.
     */
    public void monitor(String _id,HashMap<String,Object> data){
        RequestBean requestBean = new RequestBean.Builder().setData(data).build();
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(requestBean);
        if (hashMap!=null){
            Log.e("TAG", "monitor: =====toMap====="+ hashMap);
            Observable<BaseResponseBean> baseResponseBeanObservable = mModel.monitor(_id, hashMap);
            baseResponseBeanObservable.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                @Override
                protected void _onNext(BaseResponseBean responseBean) {
                    Log.e("TAG", "monitor: ======responseBean======="+responseBean );
                    if(responseBean!=null){
                        // Success produces no view callback; a toast appears only when the code is
                        // neither RESPONSE_SUCCESS nor RESPONSE_ERROR_MSG.
                        if(responseBean.getRet()!=CommonType.RESPONSE_SUCCESS&&responseBean.getRet()!=CommonType.RESPONSE_ERROR_MSG){
                            ToastUtil.showShortToast(mContext,mContext.getString(R.string.刷新联网状态信息失败));
                        }
                    }
                }

                @Override
                protected void _onError(String message) {
                    Log.e("TAG", "_onError: =======message====="+message );
                    ToastUtil.showShortToast(mContext,mContext.getString(R.string.刷新联网状态信息失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {

                }
            });
        }
    }

    /**
     * Fetches the users a station is shared with and hands them to refreshList.
     */
    public void getStationShareUser(String stationId){
        Observable<StationShareUsers> stationShareUsersObservable = mModel.getStationShareUsers(stationId);
        if(stationShareUsersObservable!=null){
            stationShareUsersObservable.subscribeWith(new RxObserver<StationShareUsers>(mContext) {
                @Override
                protected void _onNext(StationShareUsers stationShareUsers) {
                    if(stationShareUsers!=null){
                        if(stationShareUsers.getRet()==CommonType.RESPONSE_SUCCESS){
                            // The list goes to the view exactly as getData returns it, with no
                            // null or empty check.
                            List<StationShareUsers.Data> list = stationShareUsers.getData();
                            mView.refreshList(list);
                        }else if(stationShareUsers.getRet()!=CommonType.RESPONSE_ERROR_MSG){
                            ToastUtil.showShortToast(mContext,mContext.getString(R.string.获取站点共享用户失败));
                        }
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext,mContext.getString(R.string.获取站点共享用户失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                    mRxManage.add(d);
                }
            });
        }
    }

    public void deleteShareUser(String stationId,String id){
        // An empty share-user id sends nothing; stationId is not checked.
        if (!TextUtils.isEmpty(id)){
            // The model takes the share-user id first and the station id second, the reverse of
            // this method's parameter order.
            Observable<BaseResponseBean> baseResponseBeanObservable = mModel.deleteShareUser(id, stationId);
            if (baseResponseBeanObservable!=null){
                baseResponseBeanObservable.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResponseBean baseResponseBean) {
                        if (baseResponseBean!=null){
                            if(baseResponseBean.getRet()==CommonType.RESPONSE_SUCCESS){
                                // refreshDeleteSuccess carries no payload, so the view is not told
                                // which user was removed.
                                mView.refreshDeleteSuccess();
                            }else if (baseResponseBean.getRet()!=CommonType.RESPONSE_ERROR_MSG){
                                ToastUtil.showShortToast(mContext,mContext.getString(R.string.删除站点共享用户失败));
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext,mContext.getString(R.string.删除站点共享用户失败));
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }
                });
            }
        }
    }
}
