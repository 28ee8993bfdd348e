/*
 * Drives the cloud video detail screen. Each method builds a request, sends it through the model,
 * and turns the outcome into one call on the activity: `updateView`, `changeContractState`,
 * `getOrderList` or `refundCallback`. Some requests send a flat map. Others wrap their data in a
 * `RequestBean` and convert it with `JSONUtil.beanToMap`. When that conversion yields null, no
 * request is sent and the view hears nothing. The presenter keeps no state of its own. The
 * contract ids handed to `changeContractState` are the ones passed in or the ones returned by the
 * server, so the view receives them with each state code.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.CreateVideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.TutkBindContractBean;
import com.fenlerix.nengxiaochongclient.bean.TutkQueryDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.UpdateVideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.bean.VideoGoodsOrdersListResp;
import com.fenlerix.nengxiaochongclient.bean.VideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.ui.activity.VideoCloudDetailActivity;
import com.fenlerix.nengxiaochongclient.ui.model.VideoCloudDetailModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class VideoCloudDetailPresenter extends BasePresenter<VideoCloudDetailActivity, VideoCloudDetailModel> {
    /**
     * 获取设备的云存储合约信息
     */
    public void getVideoStorageContracts(int deviceID) {
        // The query always asks for page 1 with up to 20 contracts, but only the first returned
        // item ever reaches the view.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 20);
        map.put("deviceID", deviceID);

        Log.e("TAG", "getVideoStorageContracts: =====toMap=====" + map);
        mModel.getVideoStorageContracts(map)
                .subscribeWith(new RxObserver<VideoStorageContractResp>(mContext) {
                    @Override
                    protected void _onNext(VideoStorageContractResp bean) {
                        Log.e("TAG", "_onNext: =======getVideoStorageContracts=====" + bean);
                        if (bean != null) {
                            // When several contracts come back, the first one is shown; for
                            // example, a total of 3 with three items displays item 0. A zero
                            // total, a null data block or a null or empty list clears the view by
                            // passing null.
                            if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                if (bean.getData() != null && bean.getData().getTotal() > 0
                                        && bean.getData().getItems() != null && !bean.getData().getItems().isEmpty()) {
                                    VideoStorageContractResp.Item item = bean.getData().getItems().get(0);
                                    mView.updateView(item);
                                } else {
                                    mView.updateView(null);
                                }
                            } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                ToastUtil.showShortToast(mContext, "获取云存储合约失败");
                                mView.updateView(null);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e("TAG", "_onError: =======getVideoStorageContracts=====" + message);
                        ToastUtil.showShortToast(mContext, "获取云存信息失败");
                        // Transport errors also clear the view, so a stale contract is not left on
                        // screen after a failed reload.
                        mView.updateView(null);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }


    public void createVideoStorageContracts(int deviceID, String purpose) {
        // The user id is stored as a string under `"userId"` and is converted to an int for the
        // request body below.
        String userId = MMKVBase.getInstance().getString("userId", "userId");

        Map<String, Object> data = new HashMap<>();
        data.put("userID", Integer.parseInt(userId));
        data.put("deviceID", deviceID);
        data.put("purpose", purpose);

        // The body nests user, device and purpose inside a `RequestBean`. If the conversion
        // returns null, the method ends without a request or any callback.
        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder().setData(data).build());
        if (map != null) {
            Log.e("TAG", "createVideoStorageContracts: =====toMap=====" + map);
            mModel.createVideoStorageContracts(map)
                    .subscribeWith(new RxObserver<CreateVideoStorageContractResp>(mContext) {
                        @Override
                        protected void _onNext(CreateVideoStorageContractResp bean) {
                            Log.e("TAG", "_onNext: =======createVideoStorageContracts=====" + bean);
                            if (bean != null) {
                                if (bean.getRet() == CommonType.RESPONSE_SUCCESS && bean.getData() != null) {
                                    // On success, the view gets state 1 with the server's
                                    // `contractID` string and its numeric `id`. These two values
                                    // are what the TUTK and update calls below take as
                                    // `contractID` and `wsContractID`.
                                    mView.changeContractState(1, bean.getData().getContractID(), bean.getData().getId());
                                } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    ToastUtil.showShortToast(mContext, "创建云存储合约失败");
                                    // A non-success code other than `RESPONSE_ERROR_MSG` shows a
                                    // toast and reports state 7 with a null contract id and -1.
                                    mView.changeContractState(7, null, -1);
                                }
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======createVideoStorageContracts=====" + message);
                            // Transport errors also report state 7 with null and -1, but without a
                            // toast.
                            mView.changeContractState(7, null, -1);
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });
        }
    }

    public void queryTutkDevice(String deviceId, String contractID, int wsContractID) {
        // Only the first entry of the returned device list has its contracts scanned.
        mModel.queryTutkDevice(deviceId)
                .subscribeWith(new RxObserver<TutkQueryDeviceBean>(mContext) {
                    @Override
                    protected void _onNext(TutkQueryDeviceBean bean) {
                        // A null response, null data or a null or empty device list produces no
                        // view call at all.
                        if (bean != null && null != bean.getData() && null != bean.getData().deviceList && !bean.getData().deviceList.isEmpty()) {
                            for (TutkQueryDeviceBean.Contract contract : bean.getData().deviceList.get(0).contracts) {
                                // Contracts are matched by comparing each contract's `pk` to the
                                // requested `contractID`. With contracts whose `pk` values are "A"
                                // and "B" and a `contractID` of "B", the second one matches, state
                                // 5 is reported and the method returns early, so state 4 is not
                                // sent as well.
                                if (contract.pk.equals(contractID)) {
                                    mView.changeContractState(5, contractID, wsContractID);
                                    return;
                                }
                            }
                            // Reached only when no `pk` matched, so the view gets state 4 with the
                            // same ids it passed in.
                            mView.changeContractState(4, contractID, wsContractID);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors show a toast only and leave the contract state unchanged.
                        ToastUtil.showShortToast(mContext, "queryTutkDevice失败");
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }


    public void bindTutkContract(String contractID, String deviceId, int wsContractID) {
        // The bind body is a flat map holding just the contract id under `"contract"` and the
        // device id under `"device"`.
        Map<String, Object> map = new HashMap<>();
        map.put("contract", contractID);
        map.put("device", deviceId);
        mModel.bindTutkContract(map)
                .subscribeWith(new RxObserver<TutkBindContractBean>(mContext) {
                    @Override
                    protected void _onNext(TutkBindContractBean bean) {
                        Log.e("TAG", "_onNext: =======bindTutkContract======" + bean.toString());
                        // Any response that reaches `_onNext` reports state 5, whatever its
                        // content, echoing the caller's ids.
                        mView.changeContractState(5, contractID, wsContractID);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed bind shows a toast but reports no state change.
                        ToastUtil.showShortToast(mContext, "bindTutkContract失败");
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

    // 更新合约的启用状态
    public void updateVideoStorageContracts(String contractID, boolean active, int wsContractID) {
        // The body carries only the `active` flag. The contract to change is picked by
        // `wsContractID`, which is passed to the model separately from the body.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("active", active);

        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder().setData(objectMap).build());
        if (map != null) {
            Log.e("TAG", "updateVideoStorageContracts: =====toMap=====" + map);
            mModel.updateVideoStorageContracts(wsContractID, map)
                    .subscribeWith(new RxObserver<UpdateVideoStorageContractResp>(mContext) {
                        @Override
                        protected void _onNext(UpdateVideoStorageContractResp bean) {
                            Log.e("TAG", "_onNext: =======updateVideoStorageContracts=====" + bean);
                            if (bean != null) {
                                if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                    // Success reports state 3 with both ids echoed. Other
                                    // non-success codes, except `RESPONSE_ERROR_MSG`, report state
                                    // 8 with null and -1.
                                    mView.changeContractState(3, contractID, wsContractID);
                                } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    mView.changeContractState(8, null, -1);
                                }
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======updateVideoStorageContracts=====" + message);
                            // Transport errors report the same state 8 as a failure code.
                            mView.changeContractState(8, null, -1);
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });
        }
    }

    /**
     * 获取云存储订单列表
     *
     * @param page
     * @param partNumber
     */
    public void getGoodsOrdersList(int page, String partNumber) {
        // The page number comes from the caller and the page size is fixed at 5, so page 2 covers
        // orders 6 to 10.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 5);
        map.put("partNumber", partNumber);
        mModel.getGoodsOrdersList(map)
                .subscribeWith(new RxObserver<VideoGoodsOrdersListResp>(mContext) {
                    @Override
                    protected void _onNext(VideoGoodsOrdersListResp bean) {
                        if (bean != null) {
                            if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                // On success, the item list goes straight to the view. Failure
                                // codes and errors are ignored, so the view keeps whatever list it
                                // had.
                                mView.getOrderList(bean.getData().getItems());
                            } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {

                            }
                        }
                    }

                    @Override
                    protected void _onError(String error) {

                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * 关闭订单
     *
     * @param serialNumber
     */
    public void closeGoodsOrder(String serialNumber) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("serialNumber", serialNumber);
        // The serial number is wrapped in a `RequestBean`. Both the response and any error are
        // ignored, so the view gets no signal about whether the order was closed.
        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder().setData(objectMap).build());
        if (map != null) {
            mModel.closeGoodsOrder(map)
                    .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {

                        @Override
                        protected void _onError(String error) {

                        }

                        @Override
                        protected void _onNext(BaseResponseBean bean) {
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });
        }
    }

    /**
     * 云存储退款
     * @param id
     */
    public void refundGoodsOrders(int id) {
        // The order id goes to the model as a bare int, with no request body.
        mModel.refundGoodsOrders(id)
                .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResponseBean bean) {
                        if (bean != null) {
                            // Success reports true. Other codes report false, except
                            // `RESPONSE_ERROR_MSG`, which produces no callback.
                            if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                mView.refundCallback(true);
                            } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG){
                                mView.refundCallback(false);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A transport error counts as a failed refund.
                        mView.refundCallback(false);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }
}
