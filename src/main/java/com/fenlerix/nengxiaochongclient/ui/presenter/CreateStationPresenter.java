/*
 * Creates a station with two chained requests. createStation posts the name, address and remark.
 * On success, the new station's id goes to changeDefStation, which makes it the user's default
 * station and, once the server accepts it, stores it in MMKV under "stationId". The view's
 * refreshCreateStationSuccess runs only after the second request finishes, whether it succeeded or
 * failed. If creation itself fails, the view is never notified. Both requests wrap their payload
 * in RequestBean and flatten it with JSONUtil.beanToMap.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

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
import com.fenlerix.nengxiaochongclient.bean.StationData;
import com.fenlerix.nengxiaochongclient.ui.home.CreateStationActivity;
import com.fenlerix.nengxiaochongclient.ui.model.CreateStationModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Objects;

/**
 * @描述 创建场站
 */
public class CreateStationPresenter extends BasePresenter<CreateStationActivity, CreateStationModel> {

    public void createStation(String name, String address, String remark) {
        ReqCreateStationBean stationBean = new ReqCreateStationBean(name, address, remark);
        RequestBean build = new RequestBean.Builder<ReqCreateStationBean>()
                .setData(stationBean)
                .build();
        HashMap<String, Object> objectHashMap = JSONUtil.beanToMap(build);
        // If beanToMap returns null, no request is sent and the view is not notified.
        if (objectHashMap != null) {
            mModel.createStation(objectHashMap).subscribeWith(new RxObserver<BaseResponseBean<StationData>>(mContext) {
                @Override
                protected void _onSubscribe(Disposable disposable) {

                }

                @Override
                protected void _onNext(BaseResponseBean<StationData> bean) {
                    // A null bean is ignored silently, with neither a toast nor a view call.
                    if (null != bean) {
                        if (Objects.equals(bean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                            // Success here does not notify the view by itself. It only starts the
                            // default-station update with the id of the new station.
                            changeDefStation(bean.getData().getId());
                        } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.用户创建场站失败));
                        }
                    }
                }

                @Override
                protected void _onError(String errorMsg) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.用户创建场站失败));
                }
            });
        }

    }

    /**
     * 修改用户所在场站信息
     * @param defStation
     */
    public void changeDefStation(String defStation) {
        HashMap<String, Object> map = new HashMap<>();
        // The id string is parsed to an int for the body, so "12" is sent as 12. A non-numeric id
        // throws NumberFormatException before any request is made.
        map.put("defStation", Integer.parseInt(defStation));
        RequestBean build = new RequestBean.Builder<HashMap<String, Object>>()
                .setData(map)
                .build();
        HashMap<String, Object> objectHashMap = JSONUtil.beanToMap(build);
        // If the map is null, neither the request nor refreshCreateStationSuccess runs.
        if (objectHashMap != null) {
            Log.e("TAG", "changeDefStation: =====toMap====="+objectHashMap);
            mModel.changeUser(objectHashMap).subscribeWith(new RxObserver<ChangeUserInfoBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable disposable) {

                }

                @Override
                protected void _onNext(ChangeUserInfoBean bean) {
                    if (bean != null) {
                        Log.e("TAG", "_onNext: =======ChangeUser====="+bean.toString());
                        // Only a success ret stores the station locally, and it is stored as the
                        // original string, so "12" is saved as "12".
                        if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            //修改成功
                            MMKVBase.getInstance().put("stationId", defStation);
                        }else if (bean.getRet()!= CommonType.RESPONSE_ERROR_MSG){
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户信息失败));
                        }
                    }
                    // This runs for every response, including a null bean or a failing ret, so the
                    // screen is refreshed even when the default station was not changed.
                    mView.refreshCreateStationSuccess();
                }

                @Override
                protected void _onError(String message) {
                    Log.e("TAG", "_onError: =======message====="+message);
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户信息失败));
                    // Transport errors also refresh the screen after the toast, matching the
                    // behaviour of _onNext.
                    mView.refreshCreateStationSuccess();
                }
            });
        }
    }
}
