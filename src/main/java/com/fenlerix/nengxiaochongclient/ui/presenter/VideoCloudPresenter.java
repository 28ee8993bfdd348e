/*
 * Drives the cloud video purchase screen: it loads goods, starts a WeChat payment, checks and
 * closes orders, lists and refunds orders, and replaces storage or viewing contracts. `prepay`
 * asks the server for signed payment fields, stores the returned serial number on the view and
 * hands a `PayReq` to the shared WeChat API. That serial number is what `queryGoodsOrders` and
 * `closeGoodsOrder` take afterwards. The two overwrite methods read the user and device ids from
 * MMKV instead of taking them as arguments, and both report success through the same `onOverwrite`
 * callback. Most requests wrap their data in a `RequestBean` converted by `JSONUtil.beanToMap`,
 * and nothing is sent when that conversion yields null.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.GoodsInfosResp;
import com.fenlerix.nengxiaochongclient.bean.GoodsOrdersStateQueryBean;
import com.fenlerix.nengxiaochongclient.bean.PrepayBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.VideoGoodsOrdersListResp;
import com.fenlerix.nengxiaochongclient.bean.VideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.ui.activity.VideoCloudActivity;
import com.fenlerix.nengxiaochongclient.ui.model.VideoCloudModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class VideoCloudPresenter extends BasePresenter<VideoCloudActivity, VideoCloudModel> {
    /**
     * 获取云存储合约信息
     *
     * @param map
     */
    public void getVideoStorageContracts(HashMap<String, Object> map) {
        // The caller's map becomes the `data` of a `RequestBean`, so the caller supplies only the
        // inner fields.
        HashMap<String, Object> requestMap = JSONUtil.beanToMap(new RequestBean.Builder().setData(map).build());
        if (requestMap != null) {
            Log.e("TAG", "getVideoStorageContracts: =====toMap=====" + requestMap);
            mModel.getVideoStorageContracts(requestMap)
                    .subscribeWith(new RxObserver<VideoStorageContractResp>(mContext) {
                        @Override
                        protected void _onNext(VideoStorageContractResp bean) {
                            Log.e("TAG", "_onNext: =======getVideoStorageContracts=====" + bean);
                            if (bean != null) {
                                // The success branch is empty: the contract data is only logged
                                // and never passed to the view.
                                if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {

                                } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    ToastUtil.showShortToast(mContext, "获取云存储合约失败");
                                }
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======getVideoStorageContracts=====" + message);
                            ToastUtil.showShortToast(mContext, "获取云存储合约失败");
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });
        }
    }


    /**
     * 替换云存合约
     *
     * @param purpose        合约用途
     * @param transactionID  订单号
     */
    public void overwriteVideoStorageContracts(String purpose, String transactionID) {
        // The user id is read as a string and converted to an int. The device id is whatever int
        // is stored under `"id"`, so it must be saved before this is called.
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        int deviceId = MMKVBase.getInstance().getInt("id");

        Map<String, Object> data = new HashMap<>();
        data.put("userID", Integer.parseInt(userId));
        data.put("deviceID", deviceId);
        data.put("purpose", purpose);
        // The transaction id ties the replacement contract to the purchase order.
        data.put("transactionID", transactionID);

        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder().setData(data).build());
        if (map != null) {
            Log.e("TAG", "overwriteVideoStorageContracts: =====toMap=====" + map);
            mModel.overwriteVideoStorageContracts(map)
                    .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResponseBean bean) {
                            Log.e("TAG", "_onNext: =======overwriteVideoStorageContracts=====" + bean);
                            if (bean != null) {
                                if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                    // Both overwrite methods call `onOverwrite` on success, so the
                                    // view cannot tell from the callback which contract was
                                    // replaced.
                                    mView.onOverwrite();
                                } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    ToastUtil.showShortToast(mContext, "替换云存储合约失败");
                                }
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======overwriteVideoStorageContracts=====" + message);
                            ToastUtil.showShortToast(mContext, "替换云存储合约失败");
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });
        }
    }

    /**
     * 替换云查看合约
     *
     * @param transactionID 订单号
     */
    public void overwriteVideoDataContracts(String transactionID) {
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        int deviceId = MMKVBase.getInstance().getInt("id");

        Map<String, Object> data = new HashMap<>();
        // Unlike the storage variant, this body carries no `purpose` field.
        data.put("userID", Integer.parseInt(userId));
        data.put("deviceID", deviceId);
        data.put("transactionID", transactionID);

        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder().setData(data).build());
        if (map != null) {
            Log.e("TAG", "overwriteVideoDataContracts: =====toMap=====" + map);
            mModel.overwriteVideoDataContracts(map)
                    .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResponseBean bean) {
                            Log.e("TAG", "_onNext: =======overwriteVideoDataContracts=====" + bean);
                            if (bean != null) {
                                if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                    mView.onOverwrite();
                                } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    // Only non-success codes other than `RESPONSE_ERROR_MSG` show
                                    // a toast. That code is left without a message here.
                                    ToastUtil.showShortToast(mContext, "替换云查看合约失败");
                                }
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TAG", "_onError: =======overwriteVideoStorageContracts=====" + message);
                            ToastUtil.showShortToast(mContext, "替换云查看合约失败");
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });
        }
    }


    /**
     * 获取云存储商品信息
     */
    public void getGoodsInfos(String partNumber) {
        // Only the first page of at most 20 goods is fetched, so goods beyond that never reach the
        // view. Failure codes and errors show a toast.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 20);
        map.put("partNumber", partNumber);
        mModel.getGoodsInfos(map)
                .subscribeWith(new RxObserver<GoodsInfosResp>(mContext) {
                    @Override
                    protected void _onNext(GoodsInfosResp bean) {
                        if (bean != null) {
                            if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                // On success, the whole item list goes straight to `updateView`
                                // with no filtering.
                                mView.updateView(bean.getData().getItems());
                            } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                ToastUtil.showShortToast(mContext, "获取云存储商品信息失败");
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, "获取云存储商品信息失败");
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }


    public void prepay(int goodsInfoID) {
        Map<String, Object> data = new HashMap<>();
        // Only the goods id is sent. Price and payment parameters all come back from the server.
        data.put("goodsInfoID", goodsInfoID);

        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder().setData(data).build());
        if (map != null) {
            mModel.prepay(map)
                    .subscribeWith(new RxObserver<PrepayBean>(mContext) {
                        @Override
                        protected void _onNext(PrepayBean bean) {
                            if (bean != null) {
                                if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                    // Every payment field, including the signature, is copied one
                                    // to one from the server's prepay data, so the client signs
                                    // nothing itself.
                                    PayReq req = new PayReq();
                                    req.appId = bean.getData().appId;
                                    req.partnerId = bean.getData().partnerId;
                                    req.prepayId = bean.getData().prepayId;
                                    req.packageValue = bean.getData().packageValue;
                                    req.nonceStr = bean.getData().nonceStr;
                                    req.timeStamp = bean.getData().timeStamp;
                                    req.sign = bean.getData().sign;
                                    // The serial number is handed to the view before the payment
                                    // request goes out, so the order can still be queried or
                                    // closed even if payment never completes.
                                    mView.setSerialNumber(bean.getData().serialNumber);
                                    // `sendReq` passes the request to the WeChat app through the
                                    // application-wide API instance. The payment result does not
                                    // come back through this observer.
                                    BaseApplication.mWxApi.sendReq(req);
                                } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    ToastUtil.showShortToast(mContext, "支付请求失败");
                                }
                            }
                        }

                        // A failed prepay, whether by failure code or by error, is shown as a
                        // toast.
                        @Override
                        protected void _onError(String message) {
                            ToastUtil.showShortToast(mContext, "支付请求失败");
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });

        }
    }

    /**
     * 提交订单号查询订单状态
     */
    public void queryGoodsOrders(String serialNumber) {
        Map<String, Object> data = new HashMap<>();
        // The order is identified only by the serial number obtained from `prepay`.
        data.put("serialNumber", serialNumber);

        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder().setData(data).build());
        if (map != null) {
            mModel.queryGoodsOrders(map)
                    .subscribeWith(new RxObserver<GoodsOrdersStateQueryBean>(mContext) {
                        @Override
                        protected void _onNext(GoodsOrdersStateQueryBean bean) {
                            if (bean != null) {
                                if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                    // On success, the server's status goes to the view. Failure
                                    // codes and errors are silent, so the view keeps its previous
                                    // status.
                                    mView.updateOrderStatus(bean.getData().status);
                                } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {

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
    }


    /**
     * 关闭订单
     *
     * @param serialNumber
     */
    public void closeGoodsOrder(String serialNumber) {
        Map<String, Object> data = new HashMap<>();
        // Closing uses the same serial number. Its response and errors are both ignored, so the
        // view is never told the outcome.
        data.put("serialNumber", serialNumber);

        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder().setData(data).build());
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
     *
     * @param goodsOrderID
     */
    public void refundGoodsOrders(int goodsOrderID) {
        // The order id goes to the model directly, without a `RequestBean` wrapper.
        mModel.refundGoodsOrders(goodsOrderID)
                .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResponseBean bean) {
                        if (bean != null) {
                            // Success reports true. Other codes report false, except
                            // `RESPONSE_ERROR_MSG`, which gives no callback.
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

    /**
     * 获取云存储订单列表
     *
     * @param page
     * @param partNumber
     */
    public void getGoodsOrdersList(int page, String partNumber) {
        HashMap<String, Object> map = new HashMap<>();
        // Order pages hold 5 items, unlike the 20-item goods query, and the page number comes from
        // the caller.
        map.put("page", page);
        map.put("limit", 5);
        map.put("partNumber", partNumber);
        mModel.getGoodsOrdersList(map)
                .subscribeWith(new RxObserver<VideoGoodsOrdersListResp>(mContext) {
                    @Override
                    protected void _onNext(VideoGoodsOrdersListResp bean) {
                        if (bean != null) {
                            if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                // On success, the item list is passed on unchanged. Failure codes
                                // and errors leave the view's list as it was.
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


}
