/*
 * Drives the main screen: each method sends one request through MainModel, or two chained ones in
 * addUserStation, caches chosen reply fields in the MMKVBase key-value store and tells the
 * MainActivity view to redraw. onStart starts two chains. getUserInfo caches the user profile and
 * then calls the view's updateHome and hasPassword. getTutkCode hands its code to getTutkToken,
 * which stores the access token under "tutkToken". The "stationId" key is shared state:
 * addUserStation and addUserDevice write it, and addDeviceToStation reads it. Only getUserInfo,
 * getWelcomePage and addDeviceToStation add their Disposable to mRxManage; the other observers
 * leave _onSubscribe empty.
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
import com.fenlerix.nengxiaochongclient.bean.ChangeUserInfoBean;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.DeviceInfoBean;
import com.fenlerix.nengxiaochongclient.bean.EntranceBean;
import com.fenlerix.nengxiaochongclient.bean.HasPasswordBean;
import com.fenlerix.nengxiaochongclient.bean.IBaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.TutkAuthTokenBean;
import com.fenlerix.nengxiaochongclient.bean.TutkEventDomainResp;
import com.fenlerix.nengxiaochongclient.bean.TutkOauthCodeBean;
import com.fenlerix.nengxiaochongclient.bean.UpdateTokenBean;
import com.fenlerix.nengxiaochongclient.bean.UserInfoBean;
import com.fenlerix.nengxiaochongclient.jpush.JPushUtil;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.model.MainModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mModel, mView, mContext and mRxManage come from BasePresenter, and every method here uses them
 * without a null check.
 */
public class MainPresenter extends BasePresenter<MainActivity, MainModel> {

    @Override
    public void onStart() {
        // The base onStart runs before either request is issued, and neither request waits for the
        // other's reply.
        super.onStart();
        //获取用户信息
        getUserInfo();
        //获取VSaas Code
        getTutkCode();
    }

    //获取用户信息
    public void getUserInfo() {
        // Only the first entry of the returned list is used; a null or empty list ends the handler
        // quietly and leaves the cached user keys unchanged.
        mModel.getUserInfo()
                .subscribeWith(new RxObserver<UserInfoBean>(mContext, false) {

                    @Override
                    protected void _onNext(UserInfoBean userInfoBean) {
                        // A ret equal to CommonType.RESPONSE_ERROR_MSG gives no toast here; any
                        // other non-success ret shows the fixed user-info failure toast.
                        if (userInfoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            List<UserInfoBean.InfoBean> userInfos = userInfoBean.getData();
                            if (userInfos == null || userInfos.isEmpty()) {
                                return;
                            }
                            UserInfoBean.InfoBean infoBean = userInfos.get(0);
                            String userPhone = infoBean.getPhone();
                            String userEmail = infoBean.getEmail();
                            String id = String.valueOf(infoBean.getId());
                            //存取数据
                            MMKVBase.getInstance().put("userId", id);
                            MMKVBase.getInstance().put("userName", infoBean.getName());
                            MMKVBase.getInstance().put("userPhone", userPhone);
                            MMKVBase.getInstance().put("userEmail", userEmail);
                            MMKVBase.getInstance().put("userImageUrl", infoBean.getAvatar());
                            //发送介绍，刷新数据
                            EventBusHelper.postStickyEvent(EventIndex.UPDATE_USER_INFO, infoBean);
                            // These view calls run only after the MMKVBase writes above, so
                            // anything they read from that store already holds the new user
                            // values.
                            mView.updateHome();
                            mView.hasPassword();
                            JPushUtil.setAlias(id);
                            Log.e("TAG", "_onNext: ======phone=======" + userPhone);
                            Log.e("TAG", "_onNext: ======email=======" + userEmail);
                        } else if (userInfoBean.getRet() != CommonType.RESPONSE_ERROR_MSG)
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取用户信息失败));

                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }


                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));
                    }
                });
    }

    /**
     * 通过分享码添加场站，成功后将其设为默认场站
     */
    public void addUserStation(String stationId, String code) {
        // An empty or null share code returns before any request is built; addUserDevice has no
        // such check.
        if (TextUtils.isEmpty(code)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        RequestBean<Object> requestBean = new RequestBean.Builder()
                .setData(map)
                .build();
        HashMap<String, Object> requestMap = JSONUtil.beanToMap(requestBean);
        // A null map from beanToMap, or a null Observable from the model, also ends the call
        // quietly with no toast.
        if (requestMap == null) return;
        Observable<BaseResponseBean> observable = mModel.addUserStation(stationId, requestMap);
        if (observable == null) return;
        // When the add succeeds, flatMap issues a second request that makes this station the
        // user's default; any other reply is passed straight through. Integer.parseInt runs inside
        // the flatMap function, so a non-numeric stationId such as "abc" throws there. RxJava then
        // sends it down the observer's error path, and the add-failed toast shows even though the
        // add itself succeeded.
        observable.flatMap((Function<BaseResponseBean, ObservableSource<? extends IBaseResponseBean>>) baseResponseBean -> {
            if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("defStation", Integer.parseInt(stationId));
                RequestBean<Object> build = new RequestBean.Builder()
                        .setData(map1)
                        .build();
                HashMap<String, Object> map11 = JSONUtil.beanToMap(build);
                // The changeUser reply is cast to IBaseResponseBean so that both branches emit one
                // common type to the observer below.
                Observable<ChangeUserInfoBean> observable1 = mModel.changeUser(map11);
                // If the default-station call fails, the add reply is passed downstream instead, so
                // the home view still refreshes. stationId is not cached, so the station stays
                // added but is not the default.
                return observable1.cast(IBaseResponseBean.class)
                        .onErrorResumeNext((Function<Throwable, Observable<IBaseResponseBean>>) throwable -> Observable.just(baseResponseBean));
            }
            return Observable.just(baseResponseBean);
        }).subscribeWith(new RxObserver<IBaseResponseBean>(mContext) {
            @Override
            protected void _onNext(IBaseResponseBean iBaseResponseBean) {
                // The reply type shows which path was taken. If the add and changeUser both
                // succeed, a ChangeUserInfoBean arrives, stationId is cached and the success toast
                // shows. If the add succeeds but changeUser errors, the add reply arrives and the
                // tip dialog shows instead. If changeUser returns a non-success ret, the failure
                // toast shows although the station was added.
                if (iBaseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                    if (iBaseResponseBean instanceof ChangeUserInfoBean) {
                        MMKVBase.getInstance().put("stationId", stationId);
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.成功));
                    } else {
                        mView.showTipDialog();
                    }
                    // updateHome runs on both success branches but not when ret signals failure.
                    mView.updateHome();
                } else {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.扫描分享二维码添加的场站失败));
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.扫描分享二维码添加的场站失败));
            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * 通过分享码添加设备
     */
    public void addUserDevice(String deviceNumber, String code) {
        // Unlike addUserStation, an empty code is still sent; only a null map or a null Observable
        // stops the call.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        RequestBean<Object> requestBean = new RequestBean.Builder()
                .setData(map)
                .build();
        HashMap<String, Object> requestMap = JSONUtil.beanToMap(requestBean);
        if (requestMap == null) return;
        Observable<BaseResponseBean> observable = mModel.addUserDevice(deviceNumber, requestMap);
        if (observable == null) return;
        observable.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onSubscribe(Disposable d) {

            }

            @Override
            protected void _onNext(BaseResponseBean baseResponseBean) {
                if (baseResponseBean != null) {
                    // A null reply or any non-success ret is dropped without a toast; only
                    // _onError reports failure.
                    if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        Log.e("TAG", "_onNext: =========baseResponseBean==========" + baseResponseBean.toString());
                        // Writing "-1" overwrites any default station cached by addUserStation.
                        // addDeviceToStation reads this key, so after this it passes "-1" as the
                        // station id.
                        MMKVBase.getInstance().put("stationId", "-1");
                        mView.updateHome();
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.成功));
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.扫描分享二维码添加的设备失败));
            }

        });
    }

    //更新TOKEN

    public void updateToken(String tokens) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", tokens);
        RequestBean<Object> requestBean = new RequestBean.Builder()
                .setData(map)
                .build();
        HashMap<String, Object> requestMap = JSONUtil.beanToMap(requestBean);
        // Unlike the share-code methods, requestMap is passed to the model without a null check.
        Observable<UpdateTokenBean> observable = mModel.updateToken(requestMap);
        if (observable == null) return;
        observable.subscribeWith(new RxObserver<UpdateTokenBean>(mContext) {
            @Override
            protected void _onSubscribe(Disposable d) {

            }

            @Override
            protected void _onNext(UpdateTokenBean tokenBean) {
                Log.e("TAG", "_onNext: =========tokenBean==========");
                // The reply's ret is not checked. A new token is cached whenever data holds a
                // non-empty one; a null reply, null data or empty token keeps the previous "token"
                // value.
                if (tokenBean != null) {
                    if (tokenBean.getData() != null) {
                        String token = tokenBean.getData().getToken();
                        if (!TextUtils.isEmpty(token)) {
                            MMKVBase.getInstance().put("token", token);
                        }
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                Log.e("TAG", "updateToken: ======message=======" + message);
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.token更新失败));
            }

        });
    }


    //获取版本信息
    public void getWelcomePage() {
        Map<String, Object> map = new HashMap<>();
        // kind is fixed to "android". Only the first DataBean of the reply is used: its version is
        // cached as "appVersion" before the view receives the whole bean.
        map.put("kind", "android");
        mModel.getVersion(map)
                .subscribeWith(new RxObserver<EntranceBean>(mContext, true) {
                    @Override
                    protected void _onNext(EntranceBean entranceBean) {
                        Log.e("LYQ>>", "获取更新 ****** " + entranceBean.toString());
                        if (entranceBean.getData() != null && !entranceBean.getData().isEmpty()) {
                            EntranceBean.DataBean dataBean = (EntranceBean.DataBean) entranceBean.getData().get(0);
                            String version = dataBean.getVersion();
                            MMKVBase.getInstance().put("appVersion", version);
                            mView.updateVersion(dataBean);
                        }
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取版本信息失败));
                    }
                });
    }

    /**
     * 是否有密码
     */
    public void hasPassword() {
        mModel.hasPassword()
                .subscribeWith(new RxObserver<HasPasswordBean>(mContext, true) {

                    @Override
                    protected void _onNext(HasPasswordBean hasPasswordBean) {
                        // The set-password dialog appears only when data is present and its result
                        // is false. Null data, a true result or any error leave the screen as it
                        // is, since _onError is empty.
                        if (hasPasswordBean.getData() != null && !hasPasswordBean.getData().getResult()) {
                            mView.showSetPwdDialog();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * 查询设备信息
     */
    public void getDeviceInfo(String number) {
        // A null Observable from the model returns without a request or a toast.
        Observable<DeviceInfoBean> observable = mModel.getDeviceInfo(number);
        if (observable == null) return;
        observable.subscribeWith(new RxObserver<DeviceInfoBean>(mContext) {
            @Override
            protected void _onSubscribe(Disposable d) {

            }

            @Override
            protected void _onNext(DeviceInfoBean deviceInfoBean) {
                // On success the device data goes straight to the view's toCharge. As in
                // getUserInfo, RESPONSE_ERROR_MSG is left out of the failure toast.
                if (deviceInfoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                    mView.toCharge(deviceInfoBean.getData());
                } else if (deviceInfoBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设备信息失败));
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设备信息失败));
            }

        });
    }

    //向站点添加设备
    public void addDeviceToStation(Map<String, Object> map, String deviceName) {
        // The station id comes from the MMKVBase cache, not from a parameter, so the target is
        // whatever addUserStation or addUserDevice stored last. The "0" argument is passed as
        // given.
        String stationId = MMKVBase.getInstance().getString("stationId");
        mModel.addDeviceToStation(stationId, "0", map)
                .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {

                    @Override
                    protected void _onNext(BaseResponseBean baseResponseBean) {
                        Log.e("TAG", "_onNext: ==========bean=======" + baseResponseBean.toString());
                        if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            // deviceName is never sent; it is only handed back to the view on
                            // success.
                            mView.updateByScanAddDevice(deviceName);
                        } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.向站点添加设备失败));
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e("TAG", "_onError: ======message=======" + message);
                        // Transport errors show a binding-related toast that differs from the one
                        // shown for a non-success ret.
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.连接失败请检查设备是否已被绑定));
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                });
    }


    //VSaas获取 Code
    public void getTutkCode() {
        // A successful reply with non-null data passes its code to getTutkToken, the second step
        // of the chain started in onStart. Null data ends the chain without a toast.
        mModel.getTutkCode()
                .subscribeWith(new RxObserver<TutkOauthCodeBean>(mContext) {
                    @Override
                    protected void _onNext(TutkOauthCodeBean tutkOauthCodeBean) {
                        Log.e("TAG", "_onNext: =======getTutkCode======" + tutkOauthCodeBean.getRet());
                        if (tutkOauthCodeBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            if (tutkOauthCodeBean.getData() != null) {
                                getTutkToken(tutkOauthCodeBean.getData().getCode());
                            }
                        } else if (tutkOauthCodeBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            ToastUtil.showShortToast(mContext, "获取code失败");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e("TAG", "_onError: =======getTutkCode======" + message);
                        ToastUtil.showShortToast(mContext, "获取code失败");
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                    }
                });

    }

    //VSaas 获取Token
    public void getTutkToken(String code) {
        HashMap<String, Object> params = new HashMap<>();
        // These fields follow the OAuth 2.0 authorization-code grant: the code from getTutkCode is
        // exchanged for an access token.
        params.put("grant_type", "authorization_code");
        params.put("code", code);
        params.put("realm", "YOUR_TUTK_REALM");
        mModel.getTutkToken(params).subscribeWith(new RxObserver<TutkAuthTokenBean>(mContext) {
            @Override
            protected void _onNext(TutkAuthTokenBean tutkAuthTokenBean) {
                if (tutkAuthTokenBean == null) return;
                // Success here is judged by a null error field rather than by ret; the access
                // token is then stored under "tutkToken" for later use.
                if (tutkAuthTokenBean.getError() == null) {
                    Log.e("TAG", "_onNext: =======tutkOauthToken======");
                    MMKVBase.getInstance().put("tutkToken", tutkAuthTokenBean.getAccessToken());
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, "获取VSaas Token失败");
            }

            @Override
            protected void _onSubscribe(Disposable d) {
            }
        });
    }

    //VSaas 获取UID
    public void getCameraConfigParam(String uid, HashMap<String, Object> requestParam, int cameraType, int cameraPos, String timestamp) {
        // requestParam is wrapped in a RequestBean and flattened to a map. cameraType, cameraPos
        // and timestamp are never sent; they are passed back unchanged to updateCameraConfigParams
        // together with the reply data.
        RequestBean<Object> requestBean = new RequestBean.Builder()
                .setData(requestParam)
                .build();
        HashMap<String, Object> requestMap = JSONUtil.beanToMap(requestBean);
        if (requestMap == null) return;
        Log.e("TAG", "getDevInfoList: =====toMap=====" + requestMap.toString());
        mModel.getCameraConfigParam(uid, requestMap).subscribeWith(new RxObserver<DevInfoBean>(mContext) {
            @Override
            protected void _onNext(DevInfoBean cameraResponseBean) {
                if (cameraResponseBean == null) return;
                Log.e("TAG", "getDevInfoList: ======infoBean=======" + cameraResponseBean.toString());
                if (cameraResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                    mView.updateCameraConfigParams(cameraType, cameraResponseBean.getData(), cameraPos, timestamp);
                } else if (cameraResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                    ToastUtil.showShortToast(mContext, "UID获取失败");
                }
            }

            @Override
            protected void _onError(String message) {
                Log.e("TAG", "_onError: =======message=====" + message);
                ToastUtil.showShortToast(mContext, "UID获取失败");
            }

            @Override
            protected void _onSubscribe(Disposable d) {
            }
        });
    }

    //VSaas 获取Server URL
    public void getBindingServer(String uuid) {
        mModel.getBindingServer(uuid).subscribeWith(new RxObserver<TutkEventDomainResp>(mContext) {
            @Override
            protected void _onNext(TutkEventDomainResp tutkEventDomainResp) {
                // A null reply or null data is ignored. Otherwise the domain from getVSaasDomain
                // is cached under "tutkStreamServer", with no view update.
                if (tutkEventDomainResp == null || tutkEventDomainResp.getData() == null)
                    return;
                Log.e("TAG", "_onNext: =======getBindingServer======" + tutkEventDomainResp.toString());
                MMKVBase.getInstance().put("tutkStreamServer", tutkEventDomainResp.getData().getVSaasDomain());
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, "获取事件domain失败");
            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }

}
