/*
 * Loads and removes the users that a device or a station is shared with, and passes the results to
 * ShareStationUserActivity. Each of the four methods asks ShareStationUserModel for an Observable
 * and subscribes only when that Observable is non-null. Each reply is routed by its ret code: a
 * success hands data or a reload request to the view, any other code except RESPONSE_ERROR_MSG
 * shows a failure toast, and a stream error shows the same toast. None of the subscriptions here
 * is added to mRxManage.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;
import com.fenlerix.nengxiaochongclient.ui.activity.ShareStationUserActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ShareStationUserModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ShareStationUserPresenter extends BasePresenter<ShareStationUserActivity, ShareStationUserModel> {

    /**
     * 查询共享设备用户信息
     */
    public void getShareDeviceUse(String deviceId){
        // If the model returns null, no request is sent and the view gets no callback at all.
        Observable<StationShareUsers> stationShareUsersObservable = mModel.getShareDeviceUse(deviceId);
        if (stationShareUsersObservable != null) {
            stationShareUsersObservable.subscribeWith(new RxObserver<StationShareUsers>(mContext) {
                @Override
                protected void _onSubscribe(Disposable disposable) {

                }
                @Override
                protected void _onNext(StationShareUsers stationShareUsers) {
                    // On success the data goes to the view as it is, even when it is null or
                    // empty. A ret equal to RESPONSE_ERROR_MSG is dropped silently, and any other
                    // failure code shows the device toast.
                    if (stationShareUsers.getRet() == CommonType.RESPONSE_SUCCESS) {
                        mView.queryDataResult(stationShareUsers.getData());
                    }else if (stationShareUsers.getRet()!= CommonType.RESPONSE_ERROR_MSG){
                        ToastUtil.showShortToast(mContext,mContext.getString(R.string.获取共享设备用户信息失败));
                    }
                }

                @Override
                protected void _onError(String message) {
                    // A stream error shows the same text as a failure code, so the user sees no
                    // difference between them. The message argument is never displayed.
                    ToastUtil.showShortToast(mContext,mContext.getString(R.string.获取共享设备用户信息失败));
                }
            });
        }
    }

    /**
     * 删除共享用户
     */
    public void deleteSharedDeviceUser(String deviceId, String wxOpenId){
        Observable<BaseResponseBean> deleteSharedDeviceUser = mModel.deleteSharedDeviceUser(deviceId, wxOpenId);
        if (deleteSharedDeviceUser != null) {
            deleteSharedDeviceUser.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable disposable) {

                }

                @Override
                protected void _onNext(BaseResponseBean baseEntity) {
                    // The delete callbacks guard against a null body and ignore it, while the
                    // query callbacks read getRet directly.
                    if (baseEntity!=null) {
                        if (baseEntity.getRet()== CommonType.RESPONSE_SUCCESS) {
                            // A successful delete reads no data from the reply. It only calls the
                            // view's getData, which leaves the reload of the list to the activity.
                            mView.getData();
                        }else if (baseEntity.getRet()!=CommonType.RESPONSE_ERROR_MSG){
                            ToastUtil.showShortToast(mContext,mContext.getString(R.string.删除共享设备成员失败));
                        }
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext,mContext.getString(R.string.删除共享设备成员失败));
                }
            });
        }
    }


    /**
     * 查询场站共享用户信息
     */
    public void getStationShare(String stationId){
        // Follows the same flow as getShareDeviceUse, but it is keyed by a station id and its
        // toasts use the station wording.
        Observable<StationShareUsers> observable = mModel.getStationShare( stationId);
        if (observable != null) {
            observable.subscribeWith(new RxObserver<StationShareUsers>(mContext) {
                @Override
                protected void _onSubscribe(Disposable disposable) {

                }
                @Override
                protected void _onNext(StationShareUsers stationShareUsers) {
                    if (stationShareUsers.getRet() == CommonType.RESPONSE_SUCCESS) {
                        mView.queryDataResult(stationShareUsers.getData());
                    } else if (stationShareUsers.getRet()!= CommonType.RESPONSE_ERROR_MSG){
                        ToastUtil.showShortToast(mContext,mContext.getString(R.string.获取共享场站用户信息失败));
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext,mContext.getString(R.string.获取共享场站用户信息失败));
                }
            });
        }
    }

    /**
     * 删除共享用户
     */
    public void deleteSharedStationUser(String stationId, String wxOpenId){
        // Follows the same flow as deleteSharedDeviceUser, but with a station id. The wxOpenId
        // argument selects which shared user is removed from that station.
        Observable<BaseResponseBean> observable = mModel.deleteSharedStationUser(stationId, wxOpenId);
        if (observable != null) {
            observable.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable disposable) {

                }
                @Override
                protected void _onNext(BaseResponseBean baseEntity) {
                    if (baseEntity!=null) {
                        if (baseEntity.getRet()== CommonType.RESPONSE_SUCCESS) {
                            mView.getData();
                        }else if(baseEntity.getRet() != CommonType.RESPONSE_ERROR_MSG){
                            ToastUtil.showShortToast(mContext,mContext.getString(R.string.删除共享场站成员失败));
                        }
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext,mContext.getString(R.string.删除共享场站成员失败));
                }
            });
        }
    }


}
