/*
 * Runs the device detail screen. Each public method asks DeviceDetailModel for an Rx Observable,
 * subscribes an RxObserver to it, and passes the result to DeviceDetailActivity or shows a toast.
 * Most responses follow one pattern: a ret equal to RESPONSE_SUCCESS updates the view, and any
 * other ret except RESPONSE_ERROR_MSG gives a failure toast or failure state. A RESPONSE_ERROR_MSG
 * ret produces nothing in this class. The monitoring-platform calls share state through MMKV:
 * queryTutkDevice and addTutkDevice write the "tutkStoken" key, and getBindingServer writes
 * "tutkStreamServer". The mobile data contract methods report to the view through
 * changeMobileDataContracts with the numeric states 0, 2, 3, 6, 7 and 8.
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
import com.fenlerix.nengxiaochongclient.bean.CreateMobileDataContractResp;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.DeviceInfoBean;
import com.fenlerix.nengxiaochongclient.bean.MobileDataContract;
import com.fenlerix.nengxiaochongclient.bean.MobileDataContractResp;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;
import com.fenlerix.nengxiaochongclient.bean.TutkAddDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkDeleteDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkEventDomainResp;
import com.fenlerix.nengxiaochongclient.bean.TutkQueryDeviceBean;
import com.fenlerix.nengxiaochongclient.ui.DeviceDetailActivity;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceDetailModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields of its own. mModel, mView, mContext and onStart come from BasePresenter,
 * typed by the activity and model given here.
 */
public class DeviceDetailPresenter extends BasePresenter<DeviceDetailActivity, DeviceDetailModel> {
    @Override
    public void onStart() {
        super.onStart();
        // The device info request starts inside onStart, after the base class's onStart has
        // finished.
        getDeviceInfo();
    }

    //获取设备信息
    private void getDeviceInfo() {
        // If the model returns a null Observable, the request is skipped without a toast or a view
        // callback.
        Observable<DeviceInfoBean> deviceInfo = mModel.getDeviceInfo();
        if (deviceInfo != null) {
            deviceInfo.subscribeWith(new RxObserver<DeviceInfoBean>(mContext) {

                @Override
                protected void _onNext(DeviceInfoBean deviceInfoBean) {
                    // Only the data part of the bean goes to the view. A failed ret other than
                    // RESPONSE_ERROR_MSG shows the same toast as a network error in _onError.
                    if (deviceInfoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        mView.getInfo(deviceInfoBean.getData());
                    } else if (deviceInfoBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设备信息失败));
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设备信息失败));
                }

                // The Disposable is not stored, so no subscription made in this class is kept by
                // the presenter.
                @Override
                protected void _onSubscribe(Disposable d) {

                }
            });
        }
    }

    //获取站点共享用户列表
    public void getStationShareUser(String stationId) {
        Observable<StationShareUsers> stationShareUsers = mModel.getStationShareUsers(stationId);
        if (stationShareUsers != null) {
            stationShareUsers.subscribeWith(new RxObserver<StationShareUsers>(mContext) {
                @Override
                protected void _onNext(StationShareUsers vehicles) {
                    // A null response body is ignored without a toast, unlike a transport error in
                    // _onError.
                    if (vehicles != null) {
                        if (vehicles.getRet() == CommonType.RESPONSE_SUCCESS) {
                            // The list goes to refreshList exactly as returned, with no null or
                            // empty check.
                            List<StationShareUsers.Data> items = vehicles.getData();
                            ((DeviceDetailActivity) mView).refreshList(items);
                        } else if (vehicles.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取站点共享用户失败));
                        }
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取站点共享用户失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                }
            });
        }
    }

    //删除站点共享用户
    public void deleteShareUser(String stationId, String userId) {
        // A null or empty userId returns before any request is made; stationId is not checked.
        if (TextUtils.isEmpty(userId)) return;
        // The model takes userId first and stationId second, which is the reverse of this method's
        // parameter order.
        Observable<BaseResponseBean> observable = mModel.deleteShareUser(userId,  stationId);
        if (observable != null) {
            observable.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                @Override
                protected void _onNext(BaseResponseBean bean) {
                    if (bean != null) {
                        if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            // On success the view is only told to refresh; the share-user list is
                            // not fetched again here.
                            mView.refreshDeleteSuccess();
                        } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.删除站点共享用户失败));
                        }
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.删除站点共享用户失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {

                }
            });
        }
    }

    //获取摄像头配置参数
    public void getCameraConfigParam(String sn, HashMap<String, Object> paramsMap, int codeParams, int number) {
        // paramsMap becomes the data field of a RequestBean, and JSONUtil.beanToMap turns that
        // bean back into a map. If the result is null, no request is sent and the view gets no
        // callback.
        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder<>()
                .setData(paramsMap)
                .build());
        if (map != null) {
            Log.e("TAG", "getDevInfoList: =====toMap=====" + map);
            mModel
                    .getCameraConfigParam(sn, map)
                    .subscribeWith(new RxObserver<DevInfoBean>(mContext) {
                        @Override
                        protected void _onNext(DevInfoBean infoBean) {
                            if (infoBean != null) {
                                Log.e("TAG", "getDevInfoList: ======infoBean=======" + infoBean.toString());
                                if (infoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                    // codeParams and number are passed back unchanged with every
                                    // callback, so the view can tell which request a result
                                    // belongs to.
                                    mView.updateCameraConfigParams(codeParams, infoBean.getData(), number);
                                } else if (infoBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    // A non-success ret other than RESPONSE_ERROR_MSG passes
                                    // infoBean.getData() on just as success does, so the view must
                                    // handle whatever data a failed response carries.
                                    mView.updateCameraConfigParams(codeParams, infoBean.getData(), number);
                                }
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            // A transport error sends null data to the view, with the same
                            // codeParams and number as the request.
                            Log.e("TAG", "_onError: =======message=====" + message);
                            //网络异常，获取摄像头配置信息失败
                            mView.updateCameraConfigParams(codeParams, null, number);
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });

        }
    }

    //监控平台登 查询设备是否存在
    public void queryTutkDevice(String udid, String nickname) {
        mModel
                .queryTutkDevice(udid)
                .subscribeWith(new RxObserver<TutkQueryDeviceBean>(mContext) {
                    // When the query finds no device, this calls addTutkDevice with the same udid
                    // and nickname, so one call both looks up and registers the device.
                    @Override
                    protected void _onNext(TutkQueryDeviceBean tutkQueryDeviceBean) {
                        // Only the first entry of deviceList is used. A null response, null data,
                        // null list or empty list all count as the device being absent.
                        if (tutkQueryDeviceBean != null && tutkQueryDeviceBean.getData() != null && tutkQueryDeviceBean.getData().deviceList != null && !tutkQueryDeviceBean.getData().deviceList.isEmpty()) {
                            String stoken = tutkQueryDeviceBean.getData().deviceList.get(0).stoken;
                            // The stoken replaces any earlier "tutkStoken" value in MMKV;
                            // addTutkDevice writes the same key.
                            MMKVBase.getInstance().put("tutkStoken", stoken);
                        } else {
                            //添加到云监控平台
                            addTutkDevice(udid, nickname);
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

    //监控平台登 添加设备
    public void addTutkDevice(String udid, String nickname) {
        String authStr = "{\"av\":\"YOUR_AV\",\"ak\":\"YOUR_AK\",\"identity\":\"vsaas\",\"authType\":\"authPass\"}";
        // The auth JSON is turned into UTF-8 bytes and Base64-encoded with NO_WRAP, so the
        // credential field holds a single line with no line breaks.
        String credential = Base64.encodeToString(authStr.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Map<String, Object> map = new HashMap<>();
        map.put("udid", udid);
        map.put("nickname", nickname);
        map.put("color_tag", "#ffffff");
        map.put("thumbnail", "");
        map.put("channel", 0);
        map.put("credential", credential);
        // uid is sent with the same value as udid.
        map.put("uid", udid);
        map.put("fw_ver", "v0.0.0.1");

        mModel
                .addTutkDevice(map)
                .subscribeWith(new RxObserver<TutkAddDeviceBean>(mContext) {
                    @Override
                    protected void _onNext(TutkAddDeviceBean addDeviceBean) {
                        if (addDeviceBean != null && addDeviceBean.getData() != null) {
                            // A null or empty stoken leaves the existing "tutkStoken" value in
                            // MMKV unchanged.
                            if (!TextUtils.isEmpty(addDeviceBean.getData().getStoken())) {
                                Log.e("TAG", "_onNext: =======addTutkDevice======" + addDeviceBean);
                                String stoken = addDeviceBean.getData().getStoken();
                                MMKVBase.getInstance().put("tutkStoken", stoken);
                            }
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

    //监控平台 获取云存储用户绑定服务
    public void getBindingServer(String udid) {
        mModel
                .getBindingServer(udid)
                .subscribeWith(new RxObserver<TutkEventDomainResp>(mContext) {
                    @Override
                    protected void _onNext(TutkEventDomainResp tutkEventDomainResp) {
                        if (tutkEventDomainResp != null && tutkEventDomainResp.getData() != null) {
                            Log.e("TAG", "_onNext: =======getBindingServer======" + tutkEventDomainResp.toString());
                            // The VSaas domain replaces any earlier "tutkStreamServer" value in
                            // MMKV. A null response or null data stores nothing.
                            String tutkStreamServer = tutkEventDomainResp.getData().getVSaasDomain();
                            MMKVBase.getInstance().put("tutkStreamServer", tutkStreamServer);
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

    //监控平台 删除设备
    public void deleteTutkDevice(String udid) {
        mModel
                .deleteTutkDevice(udid)
                .subscribeWith(new RxObserver<TutkDeleteDeviceBean>(mContext) {
                    @Override
                    protected void _onNext(TutkDeleteDeviceBean tutkDeleteDeviceBean) {
                        // The delete result is only logged. Nothing reaches the view, and the MMKV
                        // keys written by the query and add calls are left in place.
                        Log.e("TAG", "_onNext->deleteTutkDevice: " + tutkDeleteDeviceBean);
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

    //获取移动数据流量合约
    public void getMobileDataContracts(int deviceId) {
        // Asks for page 1 with up to 10 contracts. This map is sent as it is, not wrapped in a
        // RequestBean as the update and create calls are.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 10);
        map.put("deviceID", deviceId);

        Log.e("TAG", "getMobileDataContracts: =====toMap=====" + map);
        mModel
                .getMobileDataContracts(map)
                .subscribeWith(new RxObserver<MobileDataContractResp>(mContext) {
                    @Override
                    protected void _onNext(MobileDataContractResp mobileDataContractResp) {
                        Log.e("TAG", "_onNext: =======getMobileDataContracts=====" + mobileDataContractResp);
                        if (mobileDataContractResp != null) {
                            if (mobileDataContractResp.getRet() == CommonType.RESPONSE_SUCCESS) {
                                // Only the first item is checked. Null data, a total of zero, or a
                                // null or empty item list is reported as state 0 with no contract.
                                if (mobileDataContractResp.getData() != null && mobileDataContractResp.getData().getTotal() > 0 && mobileDataContractResp.getData().getItems() != null && !mobileDataContractResp.getData().getItems().isEmpty()) {
                                    MobileDataContract contract = mobileDataContractResp.getData().getItems().get(0);
                                    // Example: total 1 and items [c] with c.isExpired() true gives
                                    // state 2 with c; with false it gives state 3 with c.
                                    if (contract.isExpired()) {
                                        // 合约已过期
                                        mView.changeMobileDataContracts(2, contract);
                                    } else {
                                        //合约未过期
                                        mView.changeMobileDataContracts(3, contract);
                                    }
                                } else {
                                    //此设备没有移动数据流量合约
                                    mView.changeMobileDataContracts(0, null);
                                }
                            } else if (mobileDataContractResp.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                //服务器获取移动数据流量合约失败
                                mView.changeMobileDataContracts(6, null);
                            }
                        }
                    }

                    // A failed ret (other than RESPONSE_ERROR_MSG) and a transport error both end
                    // as state 6 with no contract.
                    @Override
                    protected void _onError(String message) {
                        Log.e("TAG", "_onError: =======getVideoStorageContracts=====" + message);
                        //网络异常获取移动数据流量合约失败
                        mView.changeMobileDataContracts(6, null);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

    //更新移动数据流量合约（设为激活）
    public void updateMobileDataContracts(MobileDataContract mobileDataContract) {
        // The request body only sets active to true, wrapped as RequestBean data; the contract's
        // id is passed to the model as a separate argument.
        Map<String, Object> params = new HashMap<>();
        params.put("active", true);
        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder<>()
                .setData(params)
                .build());
        if (map != null) {
            Log.e("TAG", "updateVideoStorageContracts: =====toMap=====" + map);
            mModel
                    .updateMobileDataContracts(mobileDataContract.getId(), map)
                    .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResponseBean baseResponseBean) {
                            Log.e("TAG", "_onNext: =======updateVideoStorageContracts=====" + baseResponseBean);
                            if (baseResponseBean != null) {
                                if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                    // On success, the same contract object that was passed in is
                                    // returned as state 3; this method does not change any of its
                                    // fields.
                                    mView.changeMobileDataContracts(3, mobileDataContract);
                                } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    //服务器 更新移动数据流量合约失败
                                    mView.changeMobileDataContracts(8, mobileDataContract);
                                }
                            }
                        }

                        // Update failures, whether from the server's ret or from a transport
                        // error, use state 8 and still carry the original contract.
                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======updateVideoStorageContracts=====" + message);
                            //网络异常 更新移动数据流量合约失败
                            mView.changeMobileDataContracts(8, mobileDataContract);
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });
        }

    }

    //开通移动数据流量合约
    public void createMobileDataContracts(int deviceId) {
        // userId is read from MMKV with the fallback string "userId". Integer.parseInt throws
        // NumberFormatException for any non-numeric text, so a numeric id must already be stored
        // before this runs.
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        Map<String, Object> params = new HashMap<>();
        params.put("userID", Integer.parseInt(userId));
        params.put("deviceID", deviceId);

        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder<>()
                .setData(params)
                .build());
        if (map != null) {
            Log.e("TAG", "createMobileDataContracts: =====toMap=====" + map);
            mModel
                    .createMobileDataContracts(map)
                    .subscribeWith(new RxObserver<CreateMobileDataContractResp>(mContext) {
                        @Override
                        protected void _onNext(CreateMobileDataContractResp resp) {
                            Log.e("TAG", "_onNext: =======createMobileDataContracts=====" + resp);
                            if (resp != null) {
                                // Success needs both a success ret and non-null data. A success
                                // ret with null data goes on to the else-if test instead.
                                if (resp.getRet() == CommonType.RESPONSE_SUCCESS && resp.getData() != null) {
                                    MobileDataContract contract = resp.getData();
                                    // The newly created contract is shown as state 3, the same
                                    // state getMobileDataContracts uses for a contract that has
                                    // not expired.
                                    mView.changeMobileDataContracts(3, contract);
                                } else if (resp.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    //服务器 开通移动数据流量合约失败
                                    mView.changeMobileDataContracts(7, null);
                                }
                            }

                        }

                        // A transport error during creation gives state 7 with no contract, the
                        // same state as a server-side failure.
                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======createMobileDataContracts=====" + message);
                            //网络异常 开通移动数据流量合约失败
                            mView.changeMobileDataContracts(7, null);
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });
        }
    }
}
