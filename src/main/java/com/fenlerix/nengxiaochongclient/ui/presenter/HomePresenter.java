/*
 * Presenter for the home screen: it loads stations, station devices, shared devices and the user's
 * full device list, and runs device and station changes through the model. Each public method
 * builds its request and subscribes an RxObserver to the observable the model returns. Request
 * bodies are usually built by wrapping data in a RequestBean and flattening it with
 * JSONUtil.beanToMap. In _onNext it checks the ret code: success updates the view,
 * RESPONSE_ERROR_MSG usually shows no toast, and other codes show a failure toast. User and
 * station ids are read from MMKV. Some flows chain calls: switching station deletes a device and
 * then adds it again, and the TUTK query decides whether the camera is deleted there before it is
 * removed from the station.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ChangeUserInfoBean;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.ReqCreateStationBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.bean.ResponseTotalDeviceListBean;
import com.fenlerix.nengxiaochongclient.bean.ShareDevicesBean;
import com.fenlerix.nengxiaochongclient.bean.StationChargeIndexBean;
import com.fenlerix.nengxiaochongclient.bean.StationData;
import com.fenlerix.nengxiaochongclient.bean.TutkDeleteDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkQueryDeviceBean;
import com.fenlerix.nengxiaochongclient.ui.fragment.HomeFragment;
import com.fenlerix.nengxiaochongclient.ui.model.HomeModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * HomeFragment is the view and HomeModel the model. mView, mModel, mContext and mRxManage are
 * inherited from BasePresenter.
 */
public class HomePresenter extends BasePresenter<HomeFragment, HomeModel> {

    /**
     * Only deleteTutkDevice logs with this tag; the other methods pass the literal "TAG".
     */
    private static final String TAG = "HomePresenter";

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 获取站点充电指数
     */
    public void getStationChargeIndex() {
        // The model can return null here, in which case no request is sent and the view is not
        // updated.
        Observable<StationChargeIndexBean> stationChargeIndex = mModel.getStationChargeIndex();
        if (stationChargeIndex != null) {
            stationChargeIndex.subscribeWith(new RxObserver<StationChargeIndexBean>(mContext) {

                @Override
                protected void _onNext(StationChargeIndexBean baseResponseBean) {
                    Log.e("TAG", "_onNext: =====2222==baseResponseBean======" + baseResponseBean);
                    // Replies that arrive after the fragment is detached are dropped, so the view
                    // is only touched while it is added.
                    if (!mView.isAdded()) {
                        return;
                    }
                    // A null bean or any ret other than success passes null to updateStationIndex
                    // instead of data.
                    if (baseResponseBean != null && baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        mView.updateStationIndex(baseResponseBean.getData());
                    } else {
                        mView.updateStationIndex(null);
                    }
                }

                @Override
                protected void _onError(String message) {
                    // A transport error only toasts; updateStationIndex is not called on this
                    // path.
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取站点充电指数失败));
                }

                // The disposable is not handed to mRxManage here, unlike in getStationList.
                @Override
                protected void _onSubscribe(Disposable d) {

                }

            });
        }
    }


    //获取场站列表
    public void getStationList(int page) {
        // With no userId stored, nothing is requested and the failure is only logged. The offline
        // fallback is not run either.
        String userId = MMKVBase.getInstance().getString("userId");
        if (!TextUtils.isEmpty(userId)) {
            mModel.getStationInfo(userId, page)
                    .subscribeWith(new RxObserver<ResponseStationInfoList>(mContext) {
                        @Override
                        protected void _onNext(ResponseStationInfoList stationInfoList) {

                            // The view is refreshed only when the reply succeeds and the fragment
                            // is still added.
                            if (stationInfoList.getRet() == CommonType.RESPONSE_SUCCESS && mView.isAdded()) {
                                //获取更新站点列表数据
                                mView.refreshStationList(stationInfoList);
                            } else if (stationInfoList.getRet() == CommonType.RESPONSE_ERROR_MSG) {
                                // RESPONSE_ERROR_MSG skips the toast but still runs the offline
                                // fallback.
                                getStationListFail();
                            } else {
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));
                                getStationListFail();
                            }
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {
                            // The subscription is registered with mRxManage so it is tracked with
                            // the presenter's other subscriptions.
                            mRxManage.add(d);
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: ======message=======" + message);
                        }

                        @Override
                        protected boolean onOriginError(Throwable e) {
                            super.onOriginError(e);
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));
                            getStationListFail();
                            return false;
                        }
                    });
        } else {
            Log.e("TAG", "getStationList: id为空");
        }
    }

    /**
     * The fallback acts only when "OfflineDevice" in MMKV is non-empty and the fragment is added.
     * It then refreshes the station list with null. Otherwise it does nothing.
     */
    private void getStationListFail() {
        if (!TextUtils.isEmpty(MMKVBase.getInstance().getString("OfflineDevice"))) {
            if (mView.isAdded()) {
                //获取更新站点列表数据
                mView.refreshStationList(null);
            }
        }
    }


    public void getStationDeviceList(int page) {
        // The station id is captured at request time so that _onNext can tell whether the user has
        // switched station since.
        String requestedStationId = MMKVBase.getInstance().getString("stationId");
        final HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder<>().build());
        Observable<ResponseDeviceListBean> stationDeviceList = mModel.getStationDeviceList(page);
        if (stationDeviceList != null) {
            stationDeviceList.subscribeWith(new RxObserver<ResponseDeviceListBean>(mContext) {

                @Override
                protected void _onNext(ResponseDeviceListBean deviceListBean) {
                    // For example, the request is made while stationId is "5" and the user
                    // switches to "7" before the reply. isCurrentStation("5") is then false, so
                    // the old list does not overwrite the new station's devices.
                    if (!mView.isAdded() || !isCurrentStation(requestedStationId)) {
                        return;
                    }
                    if (deviceListBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        //获取更新设备列表数据
                        mView.updateDeviceDate(deviceListBean);
                    } else if (deviceListBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        // Only codes other than success and RESPONSE_ERROR_MSG reach this toast.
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

    public void changeDefStation(String id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Integer.parseInt throws NumberFormatException for a null or non-numeric id. That happens
        // before any request is built.
        hashMap.put("defStation", Integer.parseInt(id));

        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder<>().setData(hashMap).build());
        // If beanToMap yields null, nothing is sent and the user gets no feedback.
        if (map != null) {
            Log.e("TAG", "changeDefStation: =====toMap=====" + map);
            mModel.changeUser(map).subscribeWith(new RxObserver<ChangeUserInfoBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable d) {
                }

                @Override
                protected void _onNext(ChangeUserInfoBean changeUserInfoBean) {
                    // A null reply is ignored. Success and RESPONSE_ERROR_MSG give no visible
                    // result, so only other codes reach the toast below.
                    if (changeUserInfoBean != null) {
                        if (!mView.isAdded()) {
                            return;
                        }
                        Log.e("TAG", "_onNext: =======ChangeUser=====" + changeUserInfoBean.toString());
                        if (changeUserInfoBean.getRet() != CommonType.RESPONSE_SUCCESS
                                && changeUserInfoBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户信息失败));
                        }
                    }
                }

                @Override
                protected void _onError(String message) {
                    Log.e("TAG", "_onError: =======message=====" + message);
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户信息失败));
                }
            });
        }
    }

    /**
     * This is step 1 of a two-step move: the device is removed from its current station. Only a
     * successful removal while the fragment is added goes on to addDeviceToStation.
     */
    public void switchDeviceToStation(ResponseDeviceListBean.Data data, ResponseStationInfoList.StationData stationData) {

        // 1.先调用删除接口
        mModel.deleteDeviceToStation("" + data.getId())
                .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResponseBean responseBean) {
                        Log.e("TAG", "_onNext: =======responseBean=======" + responseBean.toString());
                        if (responseBean.getRet() == CommonType.RESPONSE_SUCCESS && mView.isAdded()) {
                            // 2.调用添加接口
                            HashMap<String, Object> hashMap = new HashMap<>();
                            // The add request identifies the device by its product's name as
                            // productKey and its own name as deviceName, not by its numeric id.
                            hashMap.put("productKey", data.getProduct().getName());
                            hashMap.put("deviceName", data.getName());
                            addDeviceToStation(stationData, hashMap);

                        } else if (responseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            // A failed delete stops the chain here, so the add request is never
                            // sent.
                            ToastUtil.showShortToast(mContext, "变更场站失败");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e("TAG", "_onError: ======message=======" + message);
                        ToastUtil.showShortToast(mContext, "变更场站异常");
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });

    }

    /**
     * This is also the second step of switchDeviceToStation. The device is added under
     * stationData's id with the given map as the body.
     */
    public void addDeviceToStation(ResponseStationInfoList.StationData stationData, Map<String, Object> map) {

        // 2.调用添加接口
        mModel.addDeviceToStation(stationData.getId(), "0", map)
                .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(BaseResponseBean bean) {
                        Log.e("TAG", "_onNext: ==========bean=======" + bean.toString());
                        // On success the same stationData object is handed back to the view, then
                        // a success toast is shown.
                        if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            //返回切换场站成功
                            mView.switchDeviceToStationSuccess(stationData);
                            ToastUtil.showShortToast(mContext, "变更场站成功");
                        } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            // The failure text asks the user to add the device again.
                            ToastUtil.showShortToast(mContext, "变更场站失败，请重新添加");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e("TAG", "_onError: ======message=======" + message);
                        ToastUtil.showShortToast(mContext, "变更场站异常，请重新添加");
                    }
                });

    }

    /**
     * The numeric id is sent as a string and passed back to deleteResult unchanged. The flag true
     * marks a station removal, while deleteShareDeviceUser reports false.
     */
    public void deleteDeviceToStation(int id) {
        mModel.deleteDeviceToStation("" + id)
                .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResponseBean bean) {

                        Log.e("TAG", "_onNext: =======responseBean=======" + bean.toString());
                        if (bean.getRet() == CommonType.RESPONSE_SUCCESS && mView.isAdded()) {
                            //弹出成功提示
                            mView.deleteResult(id, true);
                            // Two toasts are shown on success: the server's message, then the
                            // generic success text.
                            ToastUtil.showShortToast(mContext, bean.getMsg());
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.成功));
                        } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.站点删除设备失败));
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e("TAG", "_onError: ======message=======" + message);
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.站点删除设备失败));
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * This removes a device shared with the user, using the stored userId together with the device
     * id.
     */
    public void deleteShareDeviceUser(int id) {
        String userId = MMKVBase.getInstance().getString("userId");
        Observable<BaseResponseBean> observable = mModel.deleteDevice(userId, "" + id);
        if (observable != null) {
            observable.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                @Override
                protected void _onNext(BaseResponseBean bean) {
                    if (bean == null) {
                        return;
                    }
                    if (bean.getRet() == CommonType.RESPONSE_SUCCESS && mView.isAdded()) {
                        //弹出成功提示
                        mView.deleteResult(id, false);
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.成功));
                    } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        // On failure the server's own message is shown through the view rather
                        // than a fixed string.
                        mView.showShortToast(bean.getMsg());
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.用户删除设备失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {

                }
            });
        }
    }

    /**
     * Shared devices are requested 100 per page, while getTotalDevices asks for 20.
     */
    public void getAcceptDevices(int page) {
        String userId = MMKVBase.getInstance().getString("userId");
        String requestedStationId = MMKVBase.getInstance().getString("stationId");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("limit", 100);

        Observable<ShareDevicesBean> observable = mModel.getAcceptDevices(userId, hashMap);
        if (observable != null) {
            observable.subscribeWith(new RxObserver<ShareDevicesBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable d) {

                }

                @Override
                protected void _onNext(ShareDevicesBean bean) {
                    // A null reply or a reply for a station the user has since left is discarded
                    // before the ret code is checked.
                    if (bean == null || !isCurrentStation(requestedStationId)) {
                        return;
                    }
                    if (bean.getRet() == CommonType.RESPONSE_SUCCESS && mView.isAdded()) {
                        // The ShareDevicesBean is serialised to JSON and parsed back as a
                        // ResponseDeviceListBean, so fields with matching names carry over and
                        // updateDeviceDate gets the same type as from getStationDeviceList.
                        ResponseDeviceListBean opPutBean = JSON.parseObject(JSON.toJSONString(bean), new TypeReference<ResponseDeviceListBean>() {
                        });
                        mView.updateDeviceDate(opPutBean);
                    } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        mView.showShortToast(bean.getMsg());
                    }
                }

                // Transport errors are swallowed here: no toast and no view update.
                @Override
                protected void _onError(String message) {

                }
            });
        }

    }

    /**
     * 获取用户所有的设备列表
     */
    public void getTotalDevices(int page) {
        String userId = MMKVBase.getInstance().getString("userId");
        String requestedStationId = MMKVBase.getInstance().getString("stationId");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("limit", 20);
        // The page number and a limit of 20 travel in the query map along with the stored userId.
        Observable<ResponseTotalDeviceListBean> totalDevices = mModel.getTotalDevices(userId, hashMap);
        if (totalDevices != null) {
            totalDevices.subscribeWith(new RxObserver<ResponseTotalDeviceListBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable d) {

                }

                @Override
                protected void _onNext(ResponseTotalDeviceListBean responseTotalDeviceListBean) {
                    if (responseTotalDeviceListBean == null || !isCurrentStation(requestedStationId)) {
                        return;
                    }
                    if (responseTotalDeviceListBean.getRet() == CommonType.RESPONSE_SUCCESS && mView.isAdded()) {
                        // The bean's own conversion yields the ResponseDeviceListBean that all
                        // three device loaders hand to updateDeviceDate.
                        ResponseDeviceListBean deviceListBean = responseTotalDeviceListBean.toResponseDeviceListBean();
                        mView.updateDeviceDate(deviceListBean);
                    } else if (responseTotalDeviceListBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        mView.showShortToast(responseTotalDeviceListBean.getMsg());
                    }
                }

                // Transport errors give no feedback here.
                @Override
                protected void _onError(String message) {

                }
            });
        }
    }

    /**
     * This compares the id captured at request time with the one stored now. TextUtils.equals
     * treats two nulls as equal, so if no station was stored at either time the reply is still
     * accepted.
     */
    private boolean isCurrentStation(String stationId) {
        String mmkvStationId = MMKVBase.getInstance().getString("stationId");
        return TextUtils.equals(stationId, mmkvStationId);
    }


    public void putDeviceInfo(String deviceId, String alias) {
        // A null or empty alias returns at once, so no request is made and the view is not
        // notified.
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("alias", alias);
        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder<>().setData(hashMap).build());
        // A null result from beanToMap means no request is made.
        if (map != null) {

            Observable<BaseResponseBean> observable = mModel.putDeviceInfo(deviceId, map);
            if (observable != null) {
                observable.subscribeWith(new RxObserver<BaseResponseBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponseBean bean) {
                        if (bean == null) {
                            return;
                        }
                        if (bean.getRet() == CommonType.RESPONSE_SUCCESS && mView.isAdded()) {
                            // The view is only told that the alias changed on success while the
                            // fragment is added. It gets no new value back from this call.
                            mView.onChangeAliasSuccess();
                        } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改设备信息失败));
                        }
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改设备信息失败));
                    }
                });
            }
        }
    }

    public void createStation(String stationName, String build_location, String groundSize) {
        // The three user inputs go into ReqCreateStationBean as given; nothing is checked or
        // trimmed here.
        ReqCreateStationBean reqCreateStationBean = new ReqCreateStationBean(stationName, build_location, groundSize);
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(new RequestBean.Builder<>().setData(reqCreateStationBean).build());
        if (hashMap != null) {
            mModel.createStation(hashMap)
                    .subscribeWith(new RxObserver<BaseResponseBean<StationData>>(mContext) {
                        @Override
                        protected void _onNext(BaseResponseBean<StationData> responseBean) {
                            if (responseBean != null) {
                                // On success, the StationData from the reply body is passed to
                                // createStationSuccess.
                                if (Objects.equals(responseBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                                    //请求成功
                                    StationData data = responseBean.getData();
                                    mView.createStationSuccess(data);
                                } else if (responseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.用户创建场站失败));
                                }
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.用户创建场站失败));
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });
        }

    }


    /**
     * deviceId is sent to the model as a string. It is also passed back unchanged, together with
     * op and number, to updateCameraConfigParams, so the view gets the same values the caller
     * gave.
     */
    public void getCameraConfigParam(int deviceId, HashMap<String, Object> hashMap, int op, int number) {
        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder<>().setData(hashMap).build());
        if (map != null) {
            Log.e("TAG", "getDevInfoList: =====toMap=====" + map);

            // The int deviceId is converted to a string only for the model call; the callback
            // still uses the int.
            mModel.getCameraConfigParam(String.valueOf(deviceId), map)
                    .subscribeWith(new RxObserver<DevInfoBean>(mContext) {
                        @Override
                        protected void _onSubscribe(Disposable d) {
                        }

                        @Override
                        protected void _onNext(DevInfoBean infoBean) {
                            if (infoBean != null) {
                                Log.e("TAG", "getDevInfoList: ======infoBean=======" + infoBean.toString());
                                if (infoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                    //请求成功
                                    mView.updateCameraConfigParams(deviceId, op, infoBean.getData(), number);
                                } else if (infoBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    // Non-success codes other than RESPONSE_ERROR_MSG show the
                                    // retry toast, and the view is not called.
                                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.UID获取失败请重试));
                                }
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======message=====" + message);
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.UID获取失败请重试));
                        }
                    });
        }
    }

    /**
     * This runs before a camera device is removed. If the TUTK lookup for udid returns a non-empty
     * deviceList, the device is deleted there first and then removed from the station. Otherwise
     * it is removed from the station directly. A failed lookup does neither.
     */
    public void queryTutkDevice(String udid, int id) {
        mModel.queryTutkDevice(udid)
                .subscribeWith(new RxObserver<TutkQueryDeviceBean>(mContext) {
                    @Override
                    protected void _onNext(TutkQueryDeviceBean tutkQueryDeviceBean) {
                        // Each link of the chain is null-checked, so an empty or missing
                        // deviceList leads to the station-only removal.
                        if (tutkQueryDeviceBean != null && tutkQueryDeviceBean.getData() != null && tutkQueryDeviceBean.getData().deviceList != null && !tutkQueryDeviceBean.getData().deviceList.isEmpty()) {
                            deleteTutkDevice(udid, id);
                        } else {
                            deleteDeviceToStation(id);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.查询监控设备失败));
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });

    }

    /**
     * Once a reply arrives, the station removal always follows. The reply's content is not
     * checked, so only a transport error stops the chain.
     */
    public void deleteTutkDevice(String udid, int id) {
        mModel.deleteTutkDevice(udid)
                .subscribeWith(new RxObserver<TutkDeleteDeviceBean>(mContext) {
                    @Override
                    protected void _onNext(TutkDeleteDeviceBean tutkQueryDeviceBean) {
                        Log.e(TAG, "_onNext->deleteTutkDevice: " + tutkQueryDeviceBean);
                        deleteDeviceToStation(id);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.删除监控设备失败));
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });

    }

}
