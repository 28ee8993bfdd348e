/*
 * Drives the screen that lists goods and orders, pays for a goods item and queries, closes or
 * refunds orders. It also reads, creates and activates a device's MobileDataContract. Each method
 * builds a request map, calls one VideoTrafficModel endpoint and handles the reply in an
 * RxObserver. prepay, queryGoodsOrders, updateMobileDataContracts, createMobileDataContracts and
 * closeGoodsOrder first wrap their fields in a RequestBean and flatten it with JSONUtil.beanToMap,
 * and they send nothing when that returns null. Results reach VideoTrafficActivity through
 * updateView, changeContractState, getOrderList and refundCallback. A reply whose ret equals
 * CommonType.RESPONSE_ERROR_MSG triggers none of these callbacks.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.CreateMobileDataContractResp;
import com.fenlerix.nengxiaochongclient.bean.GoodsInfosResp;
import com.fenlerix.nengxiaochongclient.bean.GoodsOrdersStateQueryBean;
import com.fenlerix.nengxiaochongclient.bean.MobileDataContract;
import com.fenlerix.nengxiaochongclient.bean.MobileDataContractResp;
import com.fenlerix.nengxiaochongclient.bean.PrepayBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.VideoGoodsOrdersListResp;
import com.fenlerix.nengxiaochongclient.ui.activity.VideoTrafficActivity;
import com.fenlerix.nengxiaochongclient.ui.model.VideoTrafficModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class VideoTrafficPresenter extends BasePresenter<VideoTrafficActivity, VideoTrafficModel> {
    /**
     * Always asks for page 1 with a limit of 20, so no more than the first 20 goods infos for the
     * part number are requested.
     */
    public void getGoodsInfos(String partNumber) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("page", 1);
        dataMap.put("limit", 20);
        dataMap.put("partNumber", partNumber);
        mModel.getGoodsInfos(dataMap).subscribeWith(new RxObserver<GoodsInfosResp>(mContext) {
            @Override
            protected void _onNext(GoodsInfosResp body) {
                if (body != null) {
                    if (body.getRet() != CommonType.RESPONSE_SUCCESS) {
                        int ret = body.getRet();
                        int ERROR = CommonType.RESPONSE_ERROR_MSG;
                    }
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
     * Starts payment for one goods info: the server's prepay reply is copied into a PayReq and
     * handed to BaseApplication.mWxApi. serialNumber goes to the model as a separate argument,
     * outside the body map.
     */
    public void prepay(String serialNumber, int goodsInfoId) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("goodsInfoID", goodsInfoId);
        // Wraps {goodsInfoID: goodsInfoId} as the RequestBean data and flattens the bean to a map.
        // If beanToMap returns null, the method returns here before any request is made.
        HashMap<String, Object> toMap = JSONUtil.beanToMap(new RequestBean.Builder()
                .setData(dataMap)
                .build());
        if (toMap == null) {
            return;
        }
        mModel.prepay(serialNumber,toMap).subscribeWith(new RxObserver<PrepayBean>(mContext) {
            @Override
            protected void _onNext(PrepayBean body) {
                if (body != null) {
                    if (body.getRet() == CommonType.RESPONSE_SUCCESS) {
                        // Copies the seven payment fields from the prepay data one by one, without
                        // changing them.
                        PayReq request = new PayReq();
                        request.appId = body.getData().appId;
                        request.partnerId = body.getData().partnerId;
                        request.prepayId = body.getData().prepayId;
                        request.packageValue = body.getData().packageValue;
                        request.nonceStr = body.getData().nonceStr;
                        request.timeStamp = body.getData().timeStamp;
                        request.sign = body.getData().sign;
                        // sendReq is reached only after a success ret. Any other ret, or an
                        // observer error, leaves payment unstarted and calls no view method.
                        BaseApplication.mWxApi.sendReq(request);
                    } else {
                        int ret = body.getRet();
                        int ERROR = CommonType.RESPONSE_ERROR_MSG;
                    }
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
     * Sends the serial number, wrapped in a RequestBean, to the order-state query. A null map from
     * beanToMap skips the request.
     */
    public void queryGoodsOrders(String serialNumber) {

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("serialNumber", serialNumber);
        HashMap<String, Object> toMap = JSONUtil.beanToMap(new RequestBean.Builder()
                .setData(dataMap)
                .build());
        if (toMap == null) {
            return;
        }
        mModel.queryGoodsOrders(toMap).subscribeWith(new RxObserver<GoodsOrdersStateQueryBean>(mContext) {
            @Override
            protected void _onNext(GoodsOrdersStateQueryBean body) {
                if (body != null) {
                    if (body.getRet() != CommonType.RESPONSE_SUCCESS) {
                        int ret = body.getRet();
                        int ERROR = CommonType.RESPONSE_ERROR_MSG;

                    }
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
     * Asks for page 1 with up to 10 contracts for the device. The map is sent directly, without a
     * RequestBean wrapper, and only the first returned contract is reported to the view.
     */
    public void getMobileDataContracts(int deviceId) {
        HashMap<String, Object> toMap = new HashMap<>();
        toMap.put("page", 1);
        toMap.put("limit", 10);
        toMap.put("deviceID", deviceId);
        Log.e("TAG", "getMobileDataContracts: =====toMap=====" + toMap);
        mModel.getMobileDataContracts(toMap).subscribeWith(new RxObserver<MobileDataContractResp>(mContext) {
            @Override
            protected void _onNext(MobileDataContractResp body) {
                Log.e("TAG", "_onNext: =======getMobileDataContracts=====" + body);
                if (body != null) {
                    if (body.getRet() == CommonType.RESPONSE_SUCCESS) {
                        // All four checks must pass before get(0) is read. For example, a total of
                        // 3 with a non-empty items list gives updateView(first item, 3). A total
                        // of 0, null data or an empty list falls through to updateView(null, -1).
                        if (body.getData() != null && body.getData().getTotal() > 0 && body.getData().getItems() != null && !body.getData().getItems().isEmpty()) {
                            MobileDataContract dataContract = body.getData().getItems().get(0);
                            mView.updateView(dataContract, body.getData().getTotal());
                        } else {
                            mView.updateView(null, -1);
                        }
                    } else if (body.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        // Sends the same null, -1 pair as an empty result, so a rejected query
                        // reaches the view exactly as "no contract" does.
                        mView.updateView(null, -1);
                    }
                }
            }

            // Errors from the observer show a short toast from a string resource, then send the
            // same null, -1 pair used for an empty result.
            @Override
            protected void _onError(String message) {
                Log.e("TAG", "_onError: =======getVideoStorageContracts=====" + message);
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.云查看信息获取失败请重试));
                mView.updateView(null, -1);
            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Activates the contract with id wsContractID by sending {active: true}. The id is passed to
     * the model as its own argument. The view gets state 3 with that id on success, and state 8 on
     * a non-success ret or an observer error.
     */
    public void updateMobileDataContracts(int wsContractID) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("active", true);
        HashMap<String, Object> toMap = JSONUtil.beanToMap(new RequestBean.Builder()
                .setData(dataMap)
                .build());
        if (toMap == null) {
            return;
        }
        Log.e("TAG", "updateVideoStorageContracts: =====toMap=====" + toMap);
        mModel.updateMobileDataContracts(wsContractID, toMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onNext(BaseResponseBean body) {
                Log.e("TAG", "_onNext: =======updateVideoStorageContracts=====" + body);
                if (body != null) {
                    if (body.getRet() == CommonType.RESPONSE_SUCCESS) {
                        // State 3 is also what createMobileDataContracts sends for an unexpired
                        // contract, so activating a contract and creating one end in the same view
                        // state.
                        mView.changeContractState(3, wsContractID);
                    } else if (body.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        mView.changeContractState(8, wsContractID);
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                Log.e("TAG", "_onError: =======updateVideoStorageContracts=====" + message);
                mView.changeContractState(8, wsContractID);
            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Creates a contract for the current user and the given device. The user id is read from MMKV
     * under "userId" and must parse as a decimal int. Otherwise Integer.parseInt throws
     * NumberFormatException before any request is built.
     */
    public void createMobileDataContracts(int deviceId) {
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("userID", Integer.parseInt(userId));
        dataMap.put("deviceID", deviceId);
        HashMap<String, Object> toMap = JSONUtil.beanToMap(new RequestBean.Builder()
                .setData(dataMap)
                .build());
        if (toMap == null) {
            return;
        }
        Log.e("TAG", "createMobileDataContracts: =====toMap=====" + toMap);
        mModel.createMobileDataContracts(toMap).subscribeWith(new RxObserver<CreateMobileDataContractResp>(mContext) {
            @Override
            protected void _onNext(CreateMobileDataContractResp body) {
                Log.e("TAG", "_onNext: =======createMobileDataContracts=====" + body);
                if (body != null) {
                    // A success ret that carries no data fails this test and falls to the next
                    // branch, where only its ret is checked.
                    if (body.getRet() == CommonType.RESPONSE_SUCCESS && body.getData() != null) {
                        MobileDataContract dataContract = body.getData();
                        // The state sent depends on the returned contract: 2 when isExpired() is
                        // true, 3 otherwise. Both use the contract's own id, not the device id.
                        if (dataContract.isExpired()) {
                            mView.changeContractState(2, dataContract.getId());
                        } else {
                            mView.changeContractState(3, dataContract.getId());
                        }
                    } else if (body.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        mView.changeContractState(7, -1);
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                Log.e("TAG", "_onError: =======createMobileDataContracts=====" + message);
                // Observer errors send the same state 7 with id -1 as a rejected create, since
                // there is no contract id to report.
                mView.changeContractState(7, -1);
            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Calls the same model endpoint as the standalone order list but with a limit of 5, and hands
     * the items to getOrderList on the activity.
     */
    public void getGoodsOrdersList(int page, String partNumber) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("page", page);
        dataMap.put("limit", 5);
        dataMap.put("partNumber", partNumber);
        mModel.getGoodsOrdersList(dataMap).subscribeWith(new RxObserver<VideoGoodsOrdersListResp>(mContext) {
            @Override
            protected void _onNext(VideoGoodsOrdersListResp body) {
                if (body != null) {
                    if (body.getRet() == CommonType.RESPONSE_SUCCESS) {
                        ((VideoTrafficActivity)mView).getOrderList(body.getData().getItems());
                    } else {
                        int ret = body.getRet();
                        int ERROR = CommonType.RESPONSE_ERROR_MSG;
                    }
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
     * Sends the serial number, wrapped in a RequestBean, to the close endpoint. A null map from
     * beanToMap sends nothing.
     */
    public void closeGoodsOrder(String serialNumber) {
        //关闭流量包订单
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("serialNumber", serialNumber);
        HashMap<String, Object> toMap = JSONUtil.beanToMap(new RequestBean.Builder()
                .setData(dataMap)
                .build());
        if (toMap == null) {
            return;
        }
        mModel.closeGoodsOrder(toMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onNext(BaseResponseBean body) {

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
     * Sends only the order id, with no request map, and reports the outcome as a boolean through
     * refundCallback.
     */
    public void refundGoodsOrders(int orderId) {
        //退款
        mModel.refundGoodsOrders(orderId).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onNext(BaseResponseBean body) {
                if (body != null) {
                    if (body.getRet() == CommonType.RESPONSE_SUCCESS) {
                        mView.refundCallback(true);
                    } else if (body.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        // A non-success ret other than RESPONSE_ERROR_MSG reports false, as does
                        // any observer error below. A ret equal to RESPONSE_ERROR_MSG calls
                        // nothing.
                        mView.refundCallback(false);
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                mView.refundCallback(false);
            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }
}
