/*
 * Loads a station's devices page by page for DeviceListActivity and removes a device from the
 * station. onStart requests page 1; later pages and deletions run only when the view calls them.
 * Each reply's getRet() is checked against CommonType: success updates mView, RESPONSE_ERROR_MSG
 * gets no toast here, and other codes or stream errors show a failure toast. Neither subscription
 * adds its Disposable to mRxManage.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;
import com.fenlerix.nengxiaochongclient.ui.home.DeviceListActivity;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceListModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DeviceListPresenter extends BasePresenter<DeviceListActivity, DeviceListModel> {

    @Override
    public void onStart() {
        super.onStart();
        // The first load is always page 1, whatever page the view showed before.
        getStationDeviceList(1);
    }

    public void getStationDeviceList(int page) {
        RequestBean requestBean = new RequestBean.Builder().build();
        JSONUtil.beanToMap(requestBean);
        Observable<ResponseDeviceListBean> stationDeviceList = mModel.getStationDeviceList(page);
        if (stationDeviceList != null) {
            stationDeviceList.subscribeWith(new RxObserver<ResponseDeviceListBean>(mContext) {
                @Override
                protected void _onNext(ResponseDeviceListBean responseDeviceListBean) {
                    if (responseDeviceListBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        List<ResponseDeviceListBean.Data> list = responseDeviceListBean.getData();
                        // An empty list is turned into null, so setDataList receives null both
                        // when the reply has no data and when it lists zero devices; for example,
                        // [] returned for page 3 reaches the view as null.
                        if (list != null && !list.isEmpty()) {
                            mView.setDataList(list);
                        } else {
                            mView.setDataList(null);
                        }
                    } else if (responseDeviceListBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取站点设备列表失败));
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取站点设备列表失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {

                }
            });
        }
    }

    public void deleteDeviceToStation(String _id) {
        // The Observable is subscribed to directly, so mModel.deleteDeviceToStation must not
        // return null.
        Observable<BaseResponseBean> baseResponseBeanObservable = mModel.deleteDeviceToStation(_id);
        baseResponseBeanObservable.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onNext(BaseResponseBean responseBean) {
                // responseBean is dereferenced here and below with no null check, so a null item
                // would throw before getRet is read.
                Log.e("TAG", "_onNext: =======responseBean======="+responseBean .toString());
                if(responseBean.getRet()==CommonType.RESPONSE_SUCCESS){
                    // deleteResult carries no payload, so the view is not told which _id was
                    // removed.
                    mView.deleteResult();
                }else if(responseBean.getRet()!=CommonType.RESPONSE_ERROR_MSG){
                    ToastUtil.showShortToast(mContext,mContext.getString(R.string.站点删除设备失败));
                }
            }

            @Override
            protected void _onError(String message) {
                Log.e("TAG", "_onError: ======message======="+message );
                ToastUtil.showShortToast(mContext,mContext.getString(R.string.站点删除设备失败));
            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }
}
