/*
 * Turns charging-screen actions into network calls through the model and routes each reply back to
 * the RechargeFragment view or to a toast. Most request methods wrap the caller's map in a
 * RequestBean, flatten it back to a map with JSONUtil.beanToMap, and send nothing when that map is
 * null. In most handlers the reply is split three ways on getRet(): RESPONSE_SUCCESS updates the
 * view, RESPONSE_ERROR_MSG gets no toast, and any other code shows a failure toast, while
 * transport errors arrive in _onError. Some subscriptions are handed to the view's composite
 * disposable and others are not tracked. The monitoring-device methods share state only through
 * MMKVBase keys, and queryTutkDevice falls through to addTutkDevice when the query finds no
 * device.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.DeviceInfoBean;
import com.fenlerix.nengxiaochongclient.bean.NfcEnableBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.TutkAddDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkDeleteDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkEventDomainResp;
import com.fenlerix.nengxiaochongclient.bean.TutkQueryDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.VinBean;
import com.fenlerix.nengxiaochongclient.ui.fragment.RechargeFragment;
import com.fenlerix.nengxiaochongclient.ui.model.RechargeModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Presenter with RechargeFragment as view and RechargeModel as model; mView, mModel and mContext
 * are inherited from BasePresenter rather than declared here.
 */
public class RechargePresenter extends BasePresenter<RechargeFragment, RechargeModel> {
    /**
     * Used only by deleteTutkDevice; every other log call in this class passes the literal "TAG"
     * instead.
     */
    private final static String TAG = "RechargePresenter";

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 开启充电
     *
     * @param deviceId
     * @param hashMap
     */
    public void startCharge(String deviceId, HashMap<String, Object> hashMap) {
        // Puts the caller's map inside a RequestBean as its data, then turns the whole bean back
        // into a HashMap, so the model receives the full request envelope rather than the bare
        // map; if beanToMap returns null no request is made and the view gets no callback at all.
        RequestBean requestBean = new RequestBean.Builder<>().setData(hashMap).build();
        HashMap<String, Object> map = JSONUtil.beanToMap(requestBean);
        if (map != null) {
            Log.e("TAG", "startCharge: =====toMap=====" + map);
            mModel.startCharge(deviceId, map)
                    .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResponseBean baseResponseBean) {
                            Log.e("TAG", "startCharge: ======responseBean=======" + baseResponseBean);
                            // A null reply is dropped without any view callback or toast.
                            if (baseResponseBean != null) {
                                // Success tells the view that charging started; every other code
                                // calls onRechargeAgaintFail, and the failure toast is added only
                                // when the code is not RESPONSE_ERROR_MSG.
                                if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                    mView.startChargeBack();
                                } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.开启充电失败));
                                    mView.onRechargeAgaintFail();
                                }else{
                                    mView.onRechargeAgaintFail();
                                }
                            }
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {
                            // Hands the subscription to the view's composite disposable holder,
                            // tying the request to the fragment rather than to the presenter.
                            mView.addCompositeDisposable(d);
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======message=====" + message);
                            // Transport errors always show the start-charge failure toast and
                            // report failure to the view, whatever the message says.
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.开启充电失败));
                            mView.onRechargeAgaintFail();
                        }
                    });
        }
    }

    /**
     * 停止充电
     *
     * @param deviceId
     * @param hashMap
     */
    public void stopCharge(String deviceId, HashMap<String, Object> hashMap) {
        // Builds the same request envelope as startCharge; unlike startCharge, no path here calls
        // back into the view, so the only visible outcome is a failure toast.
        RequestBean requestBean = new RequestBean.Builder<>().setData(hashMap).build();
        HashMap<String, Object> map = JSONUtil.beanToMap(requestBean);
        if (map != null) {
            Log.e("TAG", "stopCharge: =====toMap=====" + map);
            mModel.stopCharge(deviceId, map)
                    .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResponseBean baseResponseBean) {
                            Log.e("TAG", "stopCharge: ======responseBean=======" + baseResponseBean);
                            if (baseResponseBean != null) {
                                // Success produces no view update; a failure code other than
                                // RESPONSE_ERROR_MSG shows the stop-charge failure toast, and
                                // RESPONSE_ERROR_MSG shows nothing.
                                if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.停止充电失败));
                                }
                            }
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {
                            mView.addCompositeDisposable(d);
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======message=====" + message);
                            // Any transport error shows the stop-charge failure toast.
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.停止充电失败));
                        }
                    });
        }
    }

    /**
     * 获取设备信息
     *
     * @param deviceId
     */
    public void getDeviceInfo(String deviceId) {
        // No request map is built here; the request is skipped when the model returns a null
        // observable instead of when a converted map is null.
        Observable<DeviceInfoBean> observable = mModel.getDeviceInfo(deviceId);
        if (observable != null) {
            observable.subscribeWith(new RxObserver<DeviceInfoBean>(mContext) {
                @Override
                protected void _onNext(DeviceInfoBean deviceInfoBean) {
                    if (deviceInfoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        // On success the TCP endpoint from the reply data is passed to
                        // connectMqtt, so the connection target shown to the view comes from this
                        // reply.
                        mView.connectMqtt(deviceInfoBean.getData().getTcpEndpoint());
                    } else if (deviceInfoBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设备信息失败));
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设备信息失败));
                }

                // This subscription is not added to any disposable holder.
                @Override
                protected void _onSubscribe(Disposable d) {
                }
            });
        }
    }

    /**
     * type and tag are not sent to the server; they are handed unchanged to updateConfigParams
     * together with the result.
     */
    public void getDevInfoList(String deviceId, HashMap<String, Object> hashMap, int type, int tag) {
        RequestBean requestBean = new RequestBean.Builder<>().setData(hashMap).build();
        HashMap<String, Object> map = JSONUtil.beanToMap(requestBean);
        if (map != null) {
            Log.e("TAG", "getDevInfoList: =====toMap=====" + map);
            mModel.getDevInfoList(deviceId, map)
                    .subscribeWith(new RxObserver<DevInfoBean>(mContext) {
                        @Override
                        protected void _onNext(DevInfoBean infoBean) {
                            if (infoBean != null) {
                                Log.e("TAG", "getDevInfoList: ======infoBean=======" + infoBean.toString());
                                // Both RESPONSE_SUCCESS and any other code except
                                // RESPONSE_ERROR_MSG forward getData() to the view, so
                                // updateConfigParams also receives data from failed replies;
                                // RESPONSE_ERROR_MSG forwards nothing.
                                if (infoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                    mView.updateConfigParams(type, infoBean.getData(), tag);
                                } else if (infoBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    mView.updateConfigParams(type, infoBean.getData(), tag);
                                }
                            }
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {
                            mView.addCompositeDisposable(d);
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======message=====" + message);
                            // Errors send null data with the same type and tag, so
                            // updateConfigParams must accept a null payload.
                            mView.updateConfigParams(type, null, tag);
                        }
                    });
        }
    }

    /**
     * 刷新联网状态信息
     *
     * @param deviceId
     * @param hashMap
     */
    public void monitor(String deviceId, HashMap<String, Object> hashMap) {
        RequestBean requestBean = new RequestBean.Builder<>().setData(hashMap).build();
        HashMap<String, Object> map = JSONUtil.beanToMap(requestBean);
        if (map != null) {
            Log.e("TAG", "monitor: =====toMap=====" + map);
            // Reports the network-status refresh as a boolean on the view.
            mModel.monitor(deviceId, map)
                    .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResponseBean baseResponseBean) {
                            Log.e("TAG", "monitor: ======responseBean=======" + baseResponseBean);
                            if (baseResponseBean != null) {
                                // Every non-success code reports false to the view; the failure
                                // toast is shown only when the code is not RESPONSE_ERROR_MSG.
                                if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                    mView.monitor(true);
                                } else {
                                    mView.monitor(false);
                                    if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.刷新联网状态信息失败));
                                    }
                                }
                            }
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {
                            mView.addCompositeDisposable(d);
                        }

                        @Override
                        protected void _onError(String message) {
                            // Transport errors also report false before showing the toast, so the
                            // view sees the same result as for a failed code.
                            mView.monitor(false);
                            Log.e("TAG", "_onError: =======message=====" + message);
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.刷新联网状态信息失败));
                        }
                    });
        }
    }

    /**
     * 获取白名单约束
     *
     * @param deviceId
     * @param hashMap
     */
    public void whitelist(String deviceId, HashMap<String, Object> hashMap, int type) {
        // type only matters on success: only type 0 updates the view, and other values fetch the
        // list without using it.
        RequestBean requestBean = new RequestBean.Builder<>().setData(hashMap).build();
        HashMap<String, Object> map = JSONUtil.beanToMap(requestBean);
        if (map != null) {
            Log.e("TAG", "whitelist: =====toMap=====" + map);
            mModel.whitelist(deviceId, map)
                    .subscribeWith(new RxObserver<VinBean>(mContext) {
                        @Override
                        protected void _onNext(VinBean body) {
                            Log.e("TAG", "_onNext: =======body=====" + body);
                            if (body != null) {
                                if (body.getRet() == CommonType.RESPONSE_SUCCESS) {
                                    // The VIN list is pushed only for type 0 and only when the
                                    // reply data is non-null; the cast matches the presenter's
                                    // declared view type.
                                    if (type == 0) {
                                        if (body.getData() != null) {
                                            Log.e("TAG", "_onNext: =======getVinList=========" + body.getData().getVinList());
                                            ((RechargeFragment) mView).setVinList(body.getData().getVinList());
                                        }
                                    }
                                } else if (body.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    // A failure code other than RESPONSE_ERROR_MSG shows the
                                    // whitelist failure toast; RESPONSE_ERROR_MSG is silent.
                                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设置白名单失败));
                                }
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======message=====" + message);
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设置白名单失败));
                        }

                        // This subscription is not added to any disposable holder.
                        @Override
                        protected void _onSubscribe(Disposable d) {
                        }
                    });
        }
    }

    /**
     * 设备远程控制
     *
     * @param deviceId
     * @param hashMap
     */
    public void telecontrol(String deviceId, HashMap<String, Object> hashMap) {
        RequestBean requestBean = new RequestBean.Builder<>().setData(hashMap).build();
        HashMap<String, Object> map = JSONUtil.beanToMap(requestBean);
        if (map != null) {
            mModel.telecontrol(deviceId, map)
                    .subscribeWith(new RxObserver<NfcEnableBean>(mContext) {
                        @Override
                        protected void _onNext(NfcEnableBean nfcEnableBean) {
                            if (nfcEnableBean != null) {
                                // Success needs RESPONSE_SUCCESS, non-null data and a result of 0;
                                // a success code with null data or a non-zero result falls through
                                // to the else-if branch and is treated like any other non-success
                                // code.
                                if (nfcEnableBean.getRet() == CommonType.RESPONSE_SUCCESS && nfcEnableBean.getData() != null
                                        && nfcEnableBean.getData().getResult() == 0) {
                                    // The success message goes through the view's own toast
                                    // method, while failures use ToastUtil directly.
                                    mView.showShortToast(mContext.getString(R.string.成功));
                                } else if (nfcEnableBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));
                                }
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======message=====" + message);
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {
                        }
                    });
        }
    }

    /**
     * 查询监控设备
     *
     * @param device_imei
     * @param deviceName
     */
    public void queryTutkDevice(String device_imei, String deviceName) {
        // device_imei is the query key; deviceName is used only if the device has to be added.
        mModel.queryTutkDevice(device_imei)
                .subscribeWith(new RxObserver<TutkQueryDeviceBean>(mContext) {
                    @Override
                    protected void _onNext(TutkQueryDeviceBean tutkQueryDeviceBean) {
                        // A null reply, null data, or a null or empty device list counts as not
                        // found, and the device is added with device_imei as its udid; otherwise
                        // only the first listed device's stoken is stored, even when several are
                        // returned.
                        if (tutkQueryDeviceBean == null || tutkQueryDeviceBean.getData() == null ||
                                tutkQueryDeviceBean.getData().deviceList == null || tutkQueryDeviceBean.getData().deviceList.isEmpty()) {
                            addTutkDevice(device_imei, deviceName);
                        } else {
                            MMKVBase.getInstance().put("tutkStoken", tutkQueryDeviceBean.getData().deviceList.get(0).stoken);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A query error only shows a toast and never goes on to add the device.
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.查询监控设备失败));
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 添加监控设备
     *
     * @param udid
     * @param nickname
     */
    public void addTutkDevice(String udid, String nickname) {
        // The credential JSON is Base64-encoded with NO_WRAP, so the value sent in the request
        // contains no line breaks.
        String credentialJson = "{\"av\":\"888888\",\"ak\":\"00000000\",\"identity\":\"vsaas\",\"authType\":\"authPass\"}";
        String credential = Base64.encodeToString(credentialJson.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Map<String, Object> params = new HashMap<>();
        // The same udid is sent under both the udid and uid keys; colour tag, thumbnail, channel
        // and firmware version are fixed values.
        params.put("udid", udid);
        params.put("nickname", nickname);
        params.put("color_tag", "#ffffff");
        params.put("thumbnail", "");
        params.put("channel", 0);
        params.put("credential", credential);
        params.put("uid", udid);
        params.put("fw_ver", "v0.0.0.1");
        mModel.addTutkDevice(params)
                .subscribeWith(new RxObserver<TutkAddDeviceBean>(mContext) {
                    @Override
                    protected void _onNext(TutkAddDeviceBean tutkAddDeviceRespBeans) {
                        // The token is stored only when the reply carries a non-empty stoken; any
                        // other reply is dropped without a toast.
                        if (tutkAddDeviceRespBeans != null && tutkAddDeviceRespBeans.getData() != null &&
                                !TextUtils.isEmpty(tutkAddDeviceRespBeans.getData().getStoken())) {
                            Log.e("TAG", "_onNext: =======addTutkDevice======" + tutkAddDeviceRespBeans);
                            String stoken = tutkAddDeviceRespBeans.getData().getStoken();
                            // Uses the same tutkStoken key as queryTutkDevice, so both the found
                            // and the added paths leave the token in one place.
                            MMKVBase.getInstance().put("tutkStoken", stoken);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.添加监控设备失败));
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 获取域名
     *
     * @param device_imei
     */
    public void getBindingServer(String device_imei) {
        mModel.getBindingServer(device_imei)
                .subscribeWith(new RxObserver<TutkEventDomainResp>(mContext) {
                    @Override
                    protected void _onNext(TutkEventDomainResp tutkEventDomainRespBeans) {
                        if (tutkEventDomainRespBeans != null && tutkEventDomainRespBeans.getData() != null) {
                            Log.e("TAG", "_onNext: =======getBindingServer======" + tutkEventDomainRespBeans.toString());
                            // Stores the domain under tutkStreamServer only when the reply and its
                            // data are non-null; otherwise the previously stored value is left as
                            // it is.
                            MMKVBase.getInstance().put("tutkStreamServer", tutkEventDomainRespBeans.getData().getVSaasDomain());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取云存储域名失败));
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 删除监控设备
     *
     * @param device_imei
     */
    public void deleteTutkDevice(String device_imei) {
        mModel.deleteTutkDevice(device_imei)
                .subscribeWith(new RxObserver<TutkDeleteDeviceBean>(mContext) {
                    @Override
                    protected void _onNext(TutkDeleteDeviceBean tutkDeleteDeviceBean) {
                        // The delete reply is only logged; neither tutkStoken nor tutkStreamServer
                        // is cleared here.
                        Log.e(TAG, "_onNext->deleteTutkDevice: " + tutkDeleteDeviceBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A delete error shows a toast and leaves stored MMKVBase values
                        // unchanged.
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.删除监控设备失败));
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                    }
                });
    }
}
