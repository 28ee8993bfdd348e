/*
 * Loads and deletes device shares for ShareDeviceFragment through two paged list requests and two
 * delete calls. The list methods and deleteShareDeviceUser read the user id stored under userId in
 * MMKV and pass it to the model. Each method asks ShareDeviceModel for an observable and returns
 * without sending a request if the model gives back null. Every response follows the same rule:
 * RESPONSE_SUCCESS goes to a view callback, RESPONSE_ERROR_MSG is dropped here, and any other ret
 * shows the server's msg through the view. _onError shows a fixed string-resource toast, and no
 * Disposable here is registered with mRxManage.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ShareDevicesBean;
import com.fenlerix.nengxiaochongclient.ui.fragment.ShareDeviceFragment;
import com.fenlerix.nengxiaochongclient.ui.model.ShareDeviceModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class ShareDevicePresenter extends BasePresenter<ShareDeviceFragment, ShareDeviceModel> {

    @Override
    public void onStart() {
        super.onStart();
    }

    public void getShareDevices(int page) {
        String userId = MMKVBase.getInstance().getString("userId");
        HashMap<String, Object> map = new HashMap<>();
        // The page size is fixed at 20, and the page number is forwarded as given. For page 2 the
        // query map is {page=2, limit=20}, sent along with the stored user id.
        map.put("page", page);
        map.put("limit", 20);
        Observable<ShareDevicesBean> observable = mModel.getShareDevices(userId, map);
        // A null observable means the model built no request, so nothing is sent and neither the
        // view nor a toast hears about it.
        if (observable == null) {
            return;
        }
        observable.subscribeWith(new RxObserver<ShareDevicesBean>(mContext) {
            @Override
            protected void _onNext(ShareDevicesBean shareDevicesBean) {
                if (shareDevicesBean != null) {
                    // There are three outcomes here. Success with a non-null list refreshes the
                    // view, and an empty list is still passed on while a null one is skipped.
                    // RESPONSE_ERROR_MSG is dropped without a message, and any other ret toasts
                    // the server's msg.
                    if (shareDevicesBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        List<ShareDevicesBean.DataBean> dataBeans = shareDevicesBean.getData();
                        if (dataBeans != null) {
                            mView.refreshDeviceList(dataBeans);
                        }
                    } else if (shareDevicesBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        mView.showShortToast(shareDevicesBean.getMsg());
                    }
                }
            }

            @Override
            protected void _onSubscribe(Disposable subscribe) {

            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));

            }
        });
    }

    public void getAcceptDevices(int page) {
        String userId = MMKVBase.getInstance().getString("userId");
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 20);
        // Follows the same paging and outcome rules as getShareDevices, but the list comes from
        // getAcceptDevices and reaches the view through refreshDeviceDate rather than
        // refreshDeviceList.
        Observable<ShareDevicesBean> observable = mModel.getAcceptDevices(userId, map);
        if (observable == null) {
            return;
        }
        observable.subscribeWith(new RxObserver<ShareDevicesBean>(mContext) {
            @Override
            protected void _onNext(ShareDevicesBean acceptDeviceBean) {

                if (acceptDeviceBean != null) {
                    if (acceptDeviceBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        List<ShareDevicesBean.DataBean> dataBeans = acceptDeviceBean.getData();
                        if (dataBeans != null) {
                            mView.refreshDeviceDate(dataBeans);
                        }
                    } else if (acceptDeviceBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        mView.showShortToast(acceptDeviceBean.getMsg());
                    }
                }
            }

            @Override
            protected void _onSubscribe(Disposable subscribe) {

            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取用户接受的设备列表失败));
            }
        });
    }

    public void deleteShareDeviceUser(String id) {
        String userId = MMKVBase.getInstance().getString("userId");
        // Sends both the stored user id and the given id to the model. On success the view is only
        // told deleteDeviceSuccess, so any reload of the list is left to the view.
        Observable<BaseResponseBean> deleteBean = mModel.deleteDevice(userId, id);
        if (deleteBean == null)
            return;
        deleteBean.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onNext(BaseResponseBean deleteDeviceBean) {
                if (deleteDeviceBean != null) {
                    if (deleteDeviceBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        mView.deleteDeviceSuccess();
                    } else if (deleteDeviceBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        mView.showShortToast(deleteDeviceBean.getMsg());
                    }
                }
            }

            @Override
            protected void _onSubscribe(Disposable subscribe) {

            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.用户删除设备失败));
            }
        });
    }

    public void deleteSharedDevice(String deviceId) {
        MMKVBase.getInstance().getString("userId");
        // Only the device id is sent to the model. Success calls deleteShareDevice on the view,
        // and other ret values follow the same rules as deleteShareDeviceUser.
        Observable<BaseResponseBean> deleteBean = mModel.deleteSharedDevice(deviceId);
        if (deleteBean == null)
            return;
        deleteBean.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onNext(BaseResponseBean deleteBean) {
                if (deleteBean != null) {
                    if (deleteBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        mView.deleteShareDevice();
                    } else if (deleteBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        mView.showShortToast(deleteBean.getMsg());
                    }
                }
            }

            @Override
            protected void _onSubscribe(Disposable subscribe) {

            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.删除设备全部共享用户失败));
            }
        });
    }
}
