/*
 * Presenter for the video screen that turns user actions into requests on the model and pushes the
 * results back to the view. Each method builds a parameter map, subscribes an RxObserver to the
 * model's observable, and on success either updates the view, writes a value to MMKV, or starts a
 * follow-up request. Cloud-storage contract results reach the view as integer codes through
 * changeContractState, so the same view method reflects querying, creating, binding and
 * activating. MMKV is the shared state between calls: "userId" feeds contract creation,
 * "tutkToken" is appended to playback and download URLs, and "tutkEventCount" must be written by
 * getTutkEventCount before getTutkEventList can page correctly. Event listing then fans out one
 * icon request per event and reports the list only after all of them have answered.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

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
import com.fenlerix.nengxiaochongclient.bean.CreateVideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.bean.MobileDataContract;
import com.fenlerix.nengxiaochongclient.bean.MobileDataContractResp;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.TutkAddDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkAskEventResp;
import com.fenlerix.nengxiaochongclient.bean.TutkBindContractBean;
import com.fenlerix.nengxiaochongclient.bean.TutkEventBean;
import com.fenlerix.nengxiaochongclient.bean.TutkEventCountBean;
import com.fenlerix.nengxiaochongclient.bean.TutkEventDomainResp;
import com.fenlerix.nengxiaochongclient.bean.TutkEventListBean;
import com.fenlerix.nengxiaochongclient.bean.TutkQueryDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkRemoveEventResp;
import com.fenlerix.nengxiaochongclient.bean.UpdateVideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.bean.VideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.ijkplayer.VideoActivity;
import com.fenlerix.nengxiaochongclient.ijkplayer.server.OkHttpDownloadTask;
import com.fenlerix.nengxiaochongclient.ui.model.VideoModel;
import com.fenlerix.nengxiaochongclient.utils.UrlUtils;

import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds no fields of its own; it uses mModel, mView and mContext from BasePresenter. Every request
 * here is asynchronous, so each public method returns before its callback touches the view.
 */
public class VideoPresenter extends BasePresenter<VideoActivity, VideoModel> {
    
    /**
     * 获取4g合约
     *
     * @param deviceID
     */
    public void getMobileDataContracts(int deviceID) {
        // The query asks for only the first page of up to 10 contracts for the device, and the
        // callback uses only the first item of that page.
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("page", 1);
        queryMap.put("limit", 10);
        queryMap.put("deviceID", deviceID);
        Log.e("TAG", "getMobileDataContracts: =====toMap====="+queryMap );
        mModel.getMobileDataContracts(queryMap)
            .subscribeWith(new RxObserver<MobileDataContractResp>(mContext) {
                @Override
                protected void _onNext(MobileDataContractResp mobileDataContractResp) {
                    Log.e("TAG", "_onNext: =======getMobileDataContracts====="+mobileDataContractResp );
                    // A null response leaves the view unchanged; so does a ret equal to
                    // RESPONSE_ERROR_MSG, because that branch is empty.
                    if (mobileDataContractResp != null) {
                        if (mobileDataContractResp.getRet() == CommonType.RESPONSE_SUCCESS) {
                            if (mobileDataContractResp.getData() != null &&
                                mobileDataContractResp.getData().getTotal() > 0 &&
                                mobileDataContractResp.getData().getItems() != null && !mobileDataContractResp
                                .getData().getItems().isEmpty()) {
                                // Only the first returned contract is shown. For example, if total
                                // is 3 and items holds three contracts, items.get(0) is sent and
                                // the other two are ignored.
                                MobileDataContract items = mobileDataContractResp.getData().getItems().get(0);
                                mView.changeMobileDataContracts(items);
                            } else {
                                // Success with no usable items (null data, total of 0, or an empty
                                // or null list) is reported as null, which lets the view tell "no
                                // contract" apart from a failed request, where the view is not
                                // called.
                                mView.changeMobileDataContracts(null);
                            }
                        } else if (mobileDataContractResp.getRet() == CommonType.RESPONSE_ERROR_MSG) {
                        }
                    }
                }
                
                @Override
                protected void _onError(String message) {
                    Log.e("TAG", "_onError: =======getVideoStorageContracts====="+message );
                    ToastUtil.showShortToast(mContext,"获取云查看套餐异常");
                }
                
                @Override
                protected void _onSubscribe(Disposable d) {
                }
            });
    }

    /**
     * 更新4G合约
     * @param dataContracts
     */
    public void updateMobileDataContracts(MobileDataContract dataContracts) {
        // The body always sets active to true, so this method can only switch a 4G contract on,
        // never off.
        Map<String, Object> updateMap = new HashMap<>();
        updateMap.put("active", true);
        // The map is wrapped in a RequestBean and then flattened back into a map by
        // JSONUtil.beanToMap, which is the form the model's update call accepts.
        RequestBean<Object> build = new RequestBean.Builder<>().setData(updateMap).build();
        HashMap<String, Object> updateVideoStorageMap = JSONUtil.beanToMap(build);
        // If beanToMap returns null, no request is made and neither the view nor a toast hears
        // about it.
        if(updateVideoStorageMap != null) {
            Log.e("TAG", "updateVideoStorageContracts: =====toMap====="+ updateVideoStorageMap );
            // The contract's id goes into the request path and the wrapped map becomes the body;
            // dataContracts must not be null, or getId throws before the request starts.
            mModel.updateMobileDataContracts(dataContracts.getId(),updateVideoStorageMap)
                .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResponseBean baseResponseBean) {
                        Log.e("TAG", "_onNext: =======updateVideoStorageContracts====="+baseResponseBean );
                        if (baseResponseBean != null) {
                            if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                // On success the view gets back the same object that was passed
                                // in, not a copy re-read from the server, so any fields the server
                                // changed are not shown until the contracts are queried again.
                                mView.changeMobileDataContracts(dataContracts);
                            } else if (baseResponseBean.getRet() == CommonType.RESPONSE_ERROR_MSG) {
                            } else {
                                // Any ret other than success or RESPONSE_ERROR_MSG shows a failure
                                // toast; RESPONSE_ERROR_MSG itself falls into the empty branch and
                                // shows nothing.
                                ToastUtil.showShortToast(mContext,"激活云查看套餐失败");
                            }
                        }
                    }
        
                    @Override
                    protected void _onError(String message) {
                        Log.e("TAG", "_onError: =======updateVideoStorageContracts====="+message );
                        ToastUtil.showShortToast(mContext,"激活云查看套餐异常");
                    }
        
                    @Override
                    protected void _onSubscribe(Disposable d) {
                    }
                });
        }
    }
    
    /**
     * 创建4g合约
     *
     * @param deviceID
     */
    public void createMobileDataContracts(int deviceID) {
        // The stored user id must be a decimal string. If the key is missing, the default text
        // "userId" is returned, and Integer.parseInt on the next lines then throws
        // NumberFormatException before any request is sent.
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        Map<String, Object> map = new HashMap<>();
        map.put("userID", Integer.parseInt(userId));
        map.put("deviceID", deviceID);
        RequestBean<Object> build = new RequestBean.Builder<>().setData(map).build();
        // The same wrap-then-flatten step as in the update methods; a null map means the request
        // is skipped silently.
        HashMap<String, Object> requestMap = JSONUtil.beanToMap(build);
        if(requestMap != null) {
            Log.e("TAG", "createMobileDataContracts: =====toMap====="+ requestMap );
            mModel.createMobileDataContracts(requestMap)
                .subscribeWith(new RxObserver<CreateMobileDataContractResp>(mContext) {
                    @Override
                    protected void _onNext(CreateMobileDataContractResp createVideoStorageContractResp) {
                        Log.e("TAG", "_onNext: =======createMobileDataContracts====="+createVideoStorageContractResp );
                        if (createVideoStorageContractResp != null) {
                            // Success needs both a success ret and non-null data; a success ret
                            // with null data falls through to the failure toast.
                            if (createVideoStorageContractResp.getRet() == CommonType.RESPONSE_SUCCESS && createVideoStorageContractResp.getData() != null) {
                                MobileDataContract mobileDataContracts = createVideoStorageContractResp.getData();
                                mView.changeMobileDataContracts(mobileDataContracts);
                            } else if (createVideoStorageContractResp.getRet() == CommonType.RESPONSE_ERROR_MSG) {
                            } else {
                                // The same toast text is used for a rejected response and for a
                                // transport error in _onError, so the user cannot tell the two
                                // apart.
                                ToastUtil.showShortToast(mContext,"创建4G合约失败");
                            }
                        }
                    }
        
                    @Override
                    protected void _onError(String message) {
                        Log.e("TAG", "_onError: =======createMobileDataContracts====="+message );
                        ToastUtil.showShortToast(mContext,"创建4G合约失败");
                    }
        
                    @Override
                    protected void _onSubscribe(Disposable d) {
                    }
                });
        }
    }
    
    /**
     * 获取云存储合约
     *
     * @param deviceID
     */
    public void getVideoStorageContracts(int deviceID) {
        // 创建请求参数
        HashMap<String, Object> queryMap = new HashMap<>();
        // A page of up to 20 contracts is requested, but only the first item decides the state
        // sent to the view.
        queryMap.put("page", 1);
        queryMap.put("limit", 20);
        queryMap.put("deviceID", deviceID);
        Log.e("TAG", "getVideoStorageContracts: =====toMap====="+queryMap );
        // Results map to changeContractState codes: 0 no contract, 1 present but inactive, 2
        // expired, 3 active, 6 query failed. The contract id and the record id go along with codes
        // 1 to 3, while 0 and 6 send null and -1.
        mModel.getVideoStorageContracts(queryMap)
            .subscribeWith(new RxObserver<VideoStorageContractResp>(mContext) {
                @Override
                protected void _onNext(VideoStorageContractResp videoStorageContractResp) {
                    Log.e("TAG", "_onNext: =======getVideoStorageContracts====="+videoStorageContractResp );
                    if (videoStorageContractResp != null) {
                        if (videoStorageContractResp.getRet() == CommonType.RESPONSE_SUCCESS) {
                            if (videoStorageContractResp.getData() != null &&
                                videoStorageContractResp.getData().getTotal() > 0 &&
                                videoStorageContractResp.getData().getItems() != null && !videoStorageContractResp
                                .getData().getItems().isEmpty()) {
                                // The first item's contractID and id are both forwarded; later
                                // calls such as bindTutkContract and updateVideoStorageContracts
                                // take these two values back as contractID and wsContractID.
                                VideoStorageContractResp.Item items = videoStorageContractResp.getData().getItems().get(0);
                                // Expiry is tested before the active flag, so a contract that is
                                // both expired and active is reported as 2, not 3.
                                if(items.isExpired()){
                                    mView.changeContractState(2,items.getContractID(),items.getId());
                                } else if(items.isActive()){
                                    mView.changeContractState(3,items.getContractID(),items.getId());
                                }else{
                                    mView.changeContractState(1,items.getContractID(),items.getId());
                                }
                            } else {
                                // Code 0 with a null contract id and a -1 record id means the
                                // server answered successfully but holds no contract for this
                                // device.
                                mView.changeContractState(0,null,-1);
                            }
                        } else if (videoStorageContractResp.getRet() == CommonType.RESPONSE_ERROR_MSG) {
                        } else {
                            // Any ret other than success or RESPONSE_ERROR_MSG reports code 6, the
                            // same code a transport error gives in _onError.
                            mView.changeContractState(6, null, -1);
                        }
                    }
                }

                @Override
                protected void _onError(String message) {
                    Log.e("TAG", "_onError: =======getVideoStorageContracts====="+message );
                    mView.changeContractState(6,null,-1);
                }
    
                @Override
                protected void _onSubscribe(Disposable d) {
                }
            });
    }
    
    /**
     * 创建云存储合约
     *
     * @param deviceID
     */
    public void createVideoStorageContracts(int deviceID, String purpose) {
        // Like the 4G version, this needs a numeric "userId" in MMKV, or parseInt throws before
        // any request is built.
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        Map<String, Object> map = new HashMap<>();
        map.put("userID", Integer.parseInt(userId));
        map.put("deviceID", deviceID);
        // The purpose string is put into the body as given, and null is not rejected here.
        map.put("purpose",purpose);
        RequestBean<Object> build = new RequestBean.Builder<>().setData(map).build();
        HashMap<String, Object> requestMap = JSONUtil.beanToMap(build);
        if(requestMap != null) {
            Log.e("TAG", "createVideoStorageContracts: =====toMap====="+ requestMap );
            mModel.createVideoStorageContracts(requestMap)
                .subscribeWith(new RxObserver<CreateVideoStorageContractResp>(mContext) {
                    @Override
                    protected void _onNext(CreateVideoStorageContractResp createVideoStorageContractResp) {
                        Log.e("TAG", "_onNext: =======createVideoStorageContracts====="+createVideoStorageContractResp );
                        if (createVideoStorageContractResp != null) {
                            if (createVideoStorageContractResp.getRet() == CommonType.RESPONSE_SUCCESS && createVideoStorageContractResp.getData() != null) {
                                // A newly created contract is reported as code 1 (present but
                                // inactive), together with its contract id and record id, so the
                                // view can go on to bind and activate it.
                                mView.changeContractState(1,createVideoStorageContractResp.getData().getContractID(),createVideoStorageContractResp.getData().getId());
                            } else if (createVideoStorageContractResp.getRet() == CommonType.RESPONSE_ERROR_MSG) {
                            } else {
                                // Code 7 marks a failed creation and is sent both for a rejected
                                // response and for a transport error.
                                mView.changeContractState(7, null, -1);
                            }
                        }
                    }
        
                    @Override
                    protected void _onError(String message) {
                        Log.e("TAG", "_onError: =======createVideoStorageContracts====="+message );
                        mView.changeContractState(7, null, -1);
                    }
        
                    @Override
                    protected void _onSubscribe(Disposable d) {
                    }
                });
        }
    }
    
    /**
     * 绑定合约
     *
     * @param contractID
     * @param device
     * @param wsContractID
     */
    public void bindTutkContract(String contractID,String device,int wsContractID){
        // The map pairs the contract id with a device identifier and is passed to the model
        // without the RequestBean wrapping the other contract calls use.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("contract", contractID);
        queryMap.put("device", device);
        mModel.bindTutkContract(queryMap).subscribeWith(
        new RxObserver<TutkBindContractBean>(mContext) {
            
            @Override
            protected void _onNext(TutkBindContractBean tutkBindContractBean) {
                Log.e("TAG", "_onNext: =======bindTutkContract======" + tutkBindContractBean.toString());
                // Any response that reaches _onNext is treated as a successful bind and reported
                // as code 5, without looking at the response body. wsContractID is only passed
                // through so the view keeps the record id.
                mView.changeContractState(5,contractID,wsContractID);
            }
            
            @Override
            protected void _onError(String message) {
                // A failed bind only shows a toast; changeContractState is not called, so the view
                // keeps its previous state.
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.绑定云存储合约失败));
            }
            
            @Override
            protected void _onSubscribe(Disposable d) {
            }
        });
    }
    
    /**
     * 更新云存储合约状态
     *
     * @param contractID
     * @param state
     * @param wsContractID
     */
    public void updateVideoStorageContracts(String contractID, boolean state,int wsContractID) {
        // Unlike updateMobileDataContracts, the active flag comes from the caller, so this one
        // call both enables and disables storage.
        Map<String, Object> updateMap = new HashMap<>();
        updateMap.put("active", state);
        RequestBean<Object> build = new RequestBean.Builder<>().setData(updateMap).build();
        HashMap<String, Object> updateVideoStorageMap = JSONUtil.beanToMap(build);
        if(updateVideoStorageMap != null) {
            Log.e("TAG", "updateVideoStorageContracts: =====toMap====="+ updateVideoStorageMap );
            // The server record id (wsContractID) goes in the request path; contractID is never
            // sent and only flows back to the view.
            mModel.updateVideoStorageContracts(wsContractID,updateVideoStorageMap)
                .subscribeWith(new RxObserver<UpdateVideoStorageContractResp>(mContext) {
                    @Override
                    protected void _onNext(UpdateVideoStorageContractResp updateVideoStorageContractResp) {
                        Log.e("TAG", "_onNext: =======updateVideoStorageContracts====="+updateVideoStorageContractResp );
                        if (updateVideoStorageContractResp != null) {
                            if (updateVideoStorageContractResp.getRet() == CommonType.RESPONSE_SUCCESS) {
                                // Success always reports code 3, even when state was false, so the
                                // code sent to the view does not follow the flag that was
                                // requested.
                                mView.changeContractState(3,contractID,wsContractID);
                            } else if (updateVideoStorageContractResp.getRet() == CommonType.RESPONSE_ERROR_MSG) {
                            } else {
                                // Code 8 marks a failed update and is sent for both a rejected
                                // response and a transport error, keeping the ids so the view can
                                // retry.
                                mView.changeContractState(8, contractID, wsContractID);
                            }
                        }
                    }
        
                    @Override
                    protected void _onError(String message) {
                        Log.e("TAG", "_onError: =======updateVideoStorageContracts====="+message );
                        mView.changeContractState(8, contractID, wsContractID);
                    }
        
                    @Override
                    protected void _onSubscribe(Disposable d) {
                    }
                });
        }
    }
    
    /**
     * 查询tutk设备
     *
     * @param udid
     * @param contractID
     * @param wsContractID
     */
    public void queryTutkDevice(String udid, String contractID, int wsContractID) {
        // Checks whether the contract is already attached to the device on the TUTK side, so the
        // view can decide whether a bind is still needed.
        mModel.queryTutkDevice(udid).subscribeWith(
            new RxObserver<TutkQueryDeviceBean>(mContext) {
                @Override
                protected void _onNext(TutkQueryDeviceBean tutkQueryDeviceBean) {
                    // The whole chain from response to a non-empty deviceList must be present;
                    // otherwise no state is reported and the view keeps waiting.
                    if(tutkQueryDeviceBean != null && tutkQueryDeviceBean.getData() != null && tutkQueryDeviceBean.getData().deviceList != null && !tutkQueryDeviceBean.getData().deviceList.isEmpty()){
                        // Only the first device in the list is scanned, and each of its contracts
                        // is compared by pk against contractID.
                        for (TutkQueryDeviceBean.Contract contract: tutkQueryDeviceBean.getData().deviceList.get(0).contracts) {
                            if (contract.pk.equals(contractID)){
                                mView.changeContractState(5,contractID,wsContractID);
                                return;
                            }
                        }
                        // Reached only when no contract on the first device matched, so code 4
                        // means the device exists but this contract is not bound to it yet.
                        mView.changeContractState(4,contractID,wsContractID);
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
     * 添加tutk设备
     *
     * @param udid
     */
    public void addTutkDevice(String udid,String nickname) {
        // A fixed JSON credential string, sent with every device registration.
        String credential = "{\"av\":\"888888\",\"ak\":\"00000000\",\"identity\":\"vsaas\",\"authType\":\"authPass\"}";
        // NO_WRAP keeps the Base64 output on one line, with no newline characters inside the value
        // placed in the request map.
        String encodeCres = new String(Base64.encode(credential.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("udid", udid);
        queryMap.put("nickname", nickname);
        queryMap.put("color_tag", "#ffffff");
        queryMap.put("thumbnail", "");
        queryMap.put("channel", 0);
        queryMap.put("credential", encodeCres);
        // The same identifier is sent under both the udid and uid keys.
        queryMap.put("uid", udid);
        queryMap.put("fw_ver", "v0.0.0.1");
        mModel.addTutkDevice(queryMap).subscribeWith(
            new RxObserver<TutkAddDeviceBean>(mContext) {
                @Override
                protected void _onNext(TutkAddDeviceBean tutkAddDeviceBean) {
                    // The response is only logged; neither the view nor any state is updated on
                    // success, and toString runs on the response without a null check.
                    Log.e("TAG", "_onNext: =======addTutkDevice======" + tutkAddDeviceBean.toString());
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
     * 获取事件数量
     *
     * @param device
     */
    public void getTutkEventCount(String device,String startTime, String endTime) {
        // The time range given here is reused unchanged for the event-list request that follows.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("uid", device);
        queryMap.put("startTime", startTime);
        queryMap.put("endTime", endTime);
        mModel.getTutkEventCount(queryMap).subscribeWith(
            new RxObserver<TutkEventCountBean>(mContext) {
                @Override
                protected void _onNext(TutkEventCountBean tutkEventCountBean) {
                    if (tutkEventCountBean != null && tutkEventCountBean.getData() != null) {
                        Log.e("TAG", "_onNext: =======getTutkEventCount======" + tutkEventCountBean.toString());
                        // The count must be stored before the next line runs, because
                        // getTutkEventList reads "tutkEventCount" from MMKV to work out its paging
                        // window.
                        MMKVBase.getInstance().put("tutkEventCount",tutkEventCountBean.getData().getEventCount());
                        // Always loads page 1 after a count arrives, so calling this method resets
                        // the list to the newest page.
                        getTutkEventList(device,startTime,endTime,1);
                    } else {
                        // A response with no data shows the no-events toast, and the view's list
                        // is not updated.
                        ToastUtil.showShortToast(mContext, "没有事件回放");
                    }
                }
                
                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.查询回放数量失败));
                }
                
                @Override
                protected void _onSubscribe(Disposable d) {
                }
            });
    }
    
    /**
     * 获取事件列表
     *
     * @param uid
     * @param page 页码
     */
    public void getTutkEventList(String uid, String startTime, String endTime, int page) {
        // rows指定为10行
        int rows = 10;
        // Reads the count that the last getTutkEventCount stored. If that count was never stored,
        // it defaults to 0 and the first call below ends at once with a null list.
        int eventCount = MMKVBase.getInstance().getInt("tutkEventCount", 0);
        
        // 从末尾往前分页，计算起始行 (skip)
        int skip = eventCount - page * rows;
        
        // Pages are counted back from the end. With eventCount 25: page 1 gives skip 15 and limit
        // 10, page 2 gives skip 5 and limit 10, and page 3 gives a skip of -5, which the next
        // branch turns into skip 0 and limit 5.
        int limit = rows;
        // A negative skip means the page reaches past the first row, so the start is clamped to 0
        // and the limit shrinks to whatever is left.
        if (skip < 0) {
            // 不足一整页，将limit设置为剩余数量
            limit = eventCount - (page - 1) * rows;
            // 如果剩余数量小于等于0，说明没有更多数据
            if (limit <= 0) {
                // Past the last page (for example page 4 when eventCount is 25, where the limit
                // would be -5), the view gets null instead of a request being sent, which marks
                // the end of paging.
                mView.updateEventList(null);
                return;
            }
            // Reset only after the limit has been cut down, because the limit is computed from
            // page and eventCount rather than from skip.
            skip = 0;
        }
        
        // The same time range as the count request is sent again; if it differs from the range
        // used for the count, the skip and limit above may not line up with the server's results.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("uid", uid);
        queryMap.put("startTime", startTime);
        queryMap.put("endTime", endTime);
        queryMap.put("skip", skip);
        queryMap.put("limit", limit);
        mModel.getTutkEventList(queryMap).subscribeWith(
            new RxObserver<TutkEventListBean>(mContext) {
                @Override
                protected void _onNext(TutkEventListBean tutkEventListBean) {
                    if (tutkEventListBean != null && tutkEventListBean.getData() != null && tutkEventListBean.getData().getEventList() != null) {
                        Log.e("TAG", "_onNext: =======getTutkEventList======" + tutkEventListBean.toString());
                        List<TutkEventBean> eventList = tutkEventListBean.getData().getEventList();
                        // The page is reversed in place, so the view gets this page's rows in the
                        // opposite order from the server's.
                        Collections.reverse(eventList);
                        // 开始获取所有设备的图标
                        fetchAllDeviceIcons(eventList);
                    } else{
                        ToastUtil.showShortToast(mContext, "没有事件回放");
                    }
                }
                
                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.查询回放列表失败));
                }
                
                @Override
                protected void _onSubscribe(Disposable d) {
                }
            });
    }
    
    /**
     * 获取所有设备的图标（并行）
     * @param dataList
     */
    private void fetchAllDeviceIcons(List<TutkEventBean> dataList) {
        // An empty or null list is passed straight to the view, so the icon requests and their
        // counter are never set up.
        if (dataList == null || dataList.isEmpty()) {
            ((VideoActivity) mView).updateEventList(dataList);
            return;
        }
    
        // 使用计数器，确保所有请求完成后才执行回调
        AtomicInteger counter = new AtomicInteger(0);
        // The number of callbacks to wait for; the view is updated once the counter reaches this
        // value.
        int totalCount = dataList.size();
    
        // 为每个数据项获取图标
        for (int i = 0; i < dataList.size(); i++) {
            TutkEventBean dataBean = dataList.get(i);
            // A per-iteration final copy, so each callback writes its thumbnail URL into its own
            // list item.
            final int position = i;
            
            // All icon requests start at once, and their answers may come back in any order; each
            // one writes only to its own position.
            requestDeviceIcon(dataBean.getDevice(), dataBean.getThumbnail(), new RxObserver<TutkAskEventResp>(mContext) {
                @Override
                protected void _onNext(TutkAskEventResp iconResponse) {
                    // A reply without a nested URL still counts toward the total, so one missing
                    // icon cannot hold back the list. For example, with 3 events where the second
                    // fails, the third callback to arrive still brings the counter to 3.
                    if (iconResponse != null && iconResponse.getData() != null && iconResponse.getData().getData() != null) {
                        Log.e("TAG", "_onNext: =======requestDeviceIcon======" + iconResponse.toString());
                        // 更新数据
                        dataList.get(position).setThumbnailUrl(iconResponse.getData().getData().getUrl());
                        
                        // 检查是否所有请求都已完成
                        if (counter.incrementAndGet() == totalCount) {
                            // 所有请求都已完成，通知Activity更新UI
                            ((VideoActivity) mView).updateEventList(dataList);
                        }
                    } else {
                        // 图标请求失败，但也要计数
                        if (counter.incrementAndGet() == totalCount) {
                            // 所有请求都已完成，通知Activity更新UI
                            ((VideoActivity) mView).updateEventList(dataList);
                        }
                    }
                }
    
                // Transport errors count too; each request increments once, through _onNext or
                // through _onError, so updateEventList is called exactly once, from whichever
                // callback arrives last.
                @Override
                protected void _onError(String message) {
                    Log.e("DeviceDataManager", "获取图标失败: " + message);
                    // 请求失败，但也要计数
                    if (counter.incrementAndGet() == totalCount) {
                        // 所有请求都已完成，通知Activity更新UI
                        ((VideoActivity) mView).updateEventList(dataList);
                    }
                }
    
                @Override
                protected void _onSubscribe(Disposable d) {
                }
            });
        }
    }

    /**
     * 删除事件
     *
     * @param pk 事件ID
     * @param start 开始时间戳
     * @param end 结束时间戳
     */
    public void removeTutkEvent(String pk,String start,String end){
        // The event key and the time bounds are sent under the names from and to.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("pk", pk);
        queryMap.put("from", start);
        queryMap.put("to", end);
        mModel.removeTutkEvent(queryMap).subscribeWith(
            new RxObserver<TutkRemoveEventResp>(mContext) {
                @Override
                protected void _onNext(TutkRemoveEventResp tutkRemoveEventResp) {
                    // Any response that carries data counts as a deletion; the view is told
                    // through onDeleteSuccess, and refreshing the list is left to the view.
                    if(tutkRemoveEventResp != null && tutkRemoveEventResp.getData() != null) {
                        Log.e("TAG", "_onNext: =======getTutkEventList======" + tutkRemoveEventResp.toString());
                        mView.onDeleteSuccess();
                    } else {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.删除失败));
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.删除失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                }
            });
    }

    /**
     * 获取云存储域名
     *
     * @param uid
     */
    public void getBindingServer(String uid) {
        // Looks up the storage domain to use for this device's uid.
        mModel.getBindingServer(uid).subscribeWith(
            new RxObserver<TutkEventDomainResp>(mContext) {
                @Override
                protected void _onNext(TutkEventDomainResp tutkEventDomainResp) {
                    if(tutkEventDomainResp != null && tutkEventDomainResp.getData() != null) {
                        Log.e("TAG", "_onNext: =======getBindingServer======" + tutkEventDomainResp.toString());
                        // The domain is both stored under "tutkStreamServer" and pushed to the
                        // view, so later code can read it without asking again; a response without
                        // data changes neither.
                        MMKVBase.getInstance().put("tutkStreamServer",tutkEventDomainResp.getData().getVSaasDomain());
                        mView.setVSaasDomain(tutkEventDomainResp.getData().getVSaasDomain());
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
     * 请求MP4回放
     *
     * @param uid
     * @param dataBean
     */
    public void requestMp4Playback(String uid, TutkEventBean dataBean) {
        // The event is identified to the server by its start timestamp string, not by its key.
        String unixTimestamp = dataBean.getStartTimeTs();
        mModel.requestMp4Playback(uid, unixTimestamp).subscribeWith(
            new RxObserver<TutkAskEventResp>(mContext) {
                @Override
                protected void _onNext(TutkAskEventResp tutkAskEventResp) {
                    if(tutkAskEventResp != null && tutkAskEventResp.getData() != null && tutkAskEventResp.getData().getData() != null && tutkAskEventResp.getData().getData().getUrl() != null) {
                        Log.e("TAG", "_onNext: =======requestMp4Playback======" + tutkAskEventResp.toString());
                        // The token is read when the response arrives, not when the request is
                        // made, so a token refreshed in the meantime is the one used.
                        String encodedToken = MMKVBase.getInstance().getString("tutkToken");
                        // The playable URL is the server URL plus access_token=Bearer@ followed by
                        // the URL-encoded token, and role=android. It is written into dataBean,
                        // which the view then receives.
                        dataBean.setUrl(UrlUtils.addUrlParams(tutkAskEventResp.getData().getData().getUrl(),"access_token=" +"Bearer@"+ UrlUtils.urlEncode(encodedToken),"role=android"));
                        Log.e("TAG", "_onNext: =======requestMp4Playback===url==="+tutkAskEventResp.getData().getData().getUrl() );
                        // The view gets the same event object, now carrying its playback URL,
                        // rather than a new bean.
                        mView.requestPlayback(dataBean);
                    } else {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.查询回放异常));
                    }
                }
                
                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.查询回放失败));
                }
                
                @Override
                protected void _onSubscribe(Disposable d) {
                }
            });
    }
    
    /**
     * 请求MP4下载
     *
     * @param uid
     * @param dataBean
     */
    public void requestMp4Download(String uid, TutkEventBean dataBean) {
        // Uses the same start-timestamp lookup as playback, but asks the model's download
        // endpoint.
        String unixTimestamp = dataBean.getStartTimeTs();
        mModel.requestMp4Download(uid, unixTimestamp).subscribeWith(
            new RxObserver<TutkAskEventResp>(mContext) {
                @Override
                protected void _onNext(TutkAskEventResp tutkAskEventResp) {
                    if(tutkAskEventResp != null && tutkAskEventResp.getData() != null && tutkAskEventResp.getData().getData() != null && tutkAskEventResp.getData().getData().getUrl() != null) {
                        Log.e("TAG", "_onNext: =======requestMp4Download======" + tutkAskEventResp.toString());
                        String encodedToken = MMKVBase.getInstance().getString("tutkToken");
                        // Builds the download URL like the playback one but without the role
                        // parameter, and stores it on the event before the task reads it back.
                        dataBean.setDownloadUrl(UrlUtils.addUrlParams(tutkAskEventResp.getData().getData().getUrl(),"access_token=" +"Bearer@"+ UrlUtils.urlEncode(encodedToken)));
                        Log.e("TAG", "_onNext: =======requestMp4Download===url==="+tutkAskEventResp.getData().getData().getUrl() );
                        // A new download task is created and started for each call, so repeated
                        // taps start separate downloads of the same URL.
                        OkHttpDownloadTask okHttpDownloadTask = new OkHttpDownloadTask(mContext);
                        okHttpDownloadTask.execute(dataBean.getDownloadUrl());
                    } else {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.下载失败));
                    }
                }
    
                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.下载失败));
                }
    
                @Override
                protected void _onSubscribe(Disposable d) {
                }
            });
    }

    /**
     * 请求HLS回放
     *
     * @param uid
     * @param dataBean
     */
    public void requestHlsPlayback(String uid, TutkEventBean dataBean) {
        // Uses the same timestamp lookup and the same four-level null check as the MP4 playback
        // request.
        String unixTimestamp = dataBean.getStartTimeTs();
        mModel.requestHlsPlayback(uid, unixTimestamp).subscribeWith(
            new RxObserver<TutkAskEventResp>(mContext) {
                @Override
                protected void _onNext(TutkAskEventResp tutkAskEventResp) {
                    // On success the URL is only logged; neither dataBean nor the view is changed
                    // here.
                    if(tutkAskEventResp != null && tutkAskEventResp.getData() != null && tutkAskEventResp.getData().getData() != null && tutkAskEventResp.getData().getData().getUrl() != null) {
                        Log.e("TAG", "_onNext: =======requestHlsPlayback======" + tutkAskEventResp.toString());
                        Log.e("TAG", "_onNext: =======requestHlsPlayback===url==="+tutkAskEventResp.getData().getData().getUrl() );
                    } else {
                        ToastUtil.showShortToast(mContext, "获取回放异常");
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, "获取回放失败");
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                }
            });
    }

    /**
     * 请求KRF回放
     *
     * @param uid
     * @param dataBean
     */
    public void requestKrfPlayback(String uid, TutkEventBean dataBean) {
        // The same request-and-check pattern as the HLS method, against the model's KRF endpoint.
        String unixTimestamp = dataBean.getStartTimeTs();
        mModel.requestKrfPlayback(uid, unixTimestamp).subscribeWith(
            new RxObserver<TutkAskEventResp>(mContext) {
                @Override
                protected void _onNext(TutkAskEventResp tutkAskEventResp) {
                    if(tutkAskEventResp != null && tutkAskEventResp.getData() != null && tutkAskEventResp.getData().getData() != null && tutkAskEventResp.getData().getData().getUrl() != null) {
                        Log.e("TAG", "_onNext: =======requestKrfPlayback======" + tutkAskEventResp.toString());
                        Log.e("TAG", "_onNext: =======requestKrfPlayback===url==="+tutkAskEventResp.getData().getData().getUrl() );
                    } else {
                        ToastUtil.showShortToast(mContext, "获取回放异常");
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, "获取回放失败");
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                }
            });
    }
    
    /**
     * 请求设备图标
     *
     * @param deviceId
     * @param thumbnail
     */
    public void requestDeviceIcon(String deviceId,String thumbnail,RxObserver<TutkAskEventResp> observer){
        // The caller supplies the observer, so success, empty results and errors are all handled
        // by the caller; fetchAllDeviceIcons relies on this to count replies.
        mModel.requestDeviceIcon(deviceId,thumbnail).subscribeWith(
            observer
        );
    }

    /**
     * 解绑合约
     *
     * @param contractId
     */
    public void removeBindTutkContract(String contractId) {
        // Only the contract id is sent. The response is only logged, and on failure a toast is
        // shown, with the view state left as it was.
        mModel.removeBindTutkContract(contractId).subscribeWith(
            new RxObserver<TutkBindContractBean>(mContext) {
                @Override
                protected void _onNext(TutkBindContractBean tutkBindContractBean) {
                    Log.e("TAG", "_onNext: =======removeBindTutkContract======" + tutkBindContractBean.toString());
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, "解绑合约失败");
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                }
            });
    }

}
