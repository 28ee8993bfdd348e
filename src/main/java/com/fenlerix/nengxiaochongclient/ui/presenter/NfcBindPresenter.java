/*
 * Handles NFC card requests for NfcBindActivity. Both methods put a caller map in a RequestBean,
 * flatten it with JSONUtil.beanToMap and send it with the device id. A reply counts as success
 * only when ret is RESPONSE_SUCCESS, data is present and data.getResult() is 0. On success,
 * nfcList either returns the card list to the view or calls mView.queryNfcServer(), depending on
 * type, while telecontrol shows a bind tip dialog.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Base64;
import android.util.Log;

import com.example.base.utils.CommonType;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.NfcEnableBean;
import com.fenlerix.nengxiaochongclient.bean.NfcNumBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.ui.activity.NfcBindActivity;
import com.fenlerix.nengxiaochongclient.ui.model.NfcBindModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NfcBindPresenter extends BasePresenter<NfcBindActivity, NfcBindModel> {

    /**
     * type selects what a successful reply does: 0 delivers the card numbers, 1 calls
     * mView.queryNfcServer(), and any other value does nothing.
     */
    public void nfcList(String deviceId, HashMap<String,Object> map,int type){
        RequestBean requestBean = new RequestBean.Builder()
                .setData(map)
                .build();
        HashMap<String,Object> toMap = JSONUtil.beanToMap(requestBean);
        if (toMap!=null) {
            Log.e("TAG", "whitelist: =====toMap====="+toMap);
            mModel.nfcList(deviceId,toMap).subscribeWith(new RxObserver<NfcNumBean>(mContext) {
                @Override
                protected void _onNext(NfcNumBean bean) {
                    if (bean!=null) {

                        if(bean.getRet()==CommonType.RESPONSE_SUCCESS&& bean.getData()!=null
                                && bean.getData().getResult()==0){
                            if(type==0){
                                // A missing nfcList still calls updateNfcList(null), so the view
                                // must accept null as well as a list.
                                if(bean.getData()!=null&&bean.getData().getNfcList()!=null){
                                    List<String> numList = new ArrayList<>();
                                    for (String key:bean.getData().getNfcList()) {
                                        // Each entry is Base64 text that is decoded to raw bytes,
                                        // passed through HexUtil.encodeHexStr and upper-cased; for
                                        // example, "AQI=" decodes to the two bytes 1 and 2.
                                        byte[] decode = Base64.decode(key, Base64.DEFAULT);
                                        numList.add(HexUtil.encodeHexStr(decode).toUpperCase()) ;
                                    }

                                    mView.updateNfcList(numList);
                                }else {
                                    mView.updateNfcList(null);
                                }
                            }else if(type==1){
                                mView.queryNfcServer();
                            }
                        }else if(bean.getRet()!=CommonType.RESPONSE_ERROR_MSG){
                            ToastUtil.showShortToast(mContext,mContext.getString(R.string.获取设置白名单失败));
                        }
                    }
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                }

                @Override
                protected void _onError(String e) {
                    Log.e("TAG", "_onError: =======message====="+e);
                    ToastUtil.showShortToast(mContext,mContext.getString(R.string.获取设置白名单失败));
                }
            });
        }
    }

    /**
     * Passes the caller's map to the model's telecontrol call for deviceId; a null beanToMap
     * result skips the call.
     */
    public void telecontrol(String deviceId, HashMap<String,Object> map){
        RequestBean requestBean = new RequestBean.Builder()
                .setData(map)
                .build();
        HashMap<String,Object> toMap = JSONUtil.beanToMap(requestBean);
        if (toMap!=null) {
            mModel.telecontrol(deviceId,toMap).subscribeWith(new RxObserver<NfcEnableBean>(mContext) {
                @Override
                protected void _onNext(NfcEnableBean bean) {
                    if (bean!=null) {
                        if(bean.getRet()==CommonType.RESPONSE_SUCCESS&& bean.getData()!=null
                                && bean.getData().getResult()==0){
                            mView.showBindTipDialog();
                        }else if(bean.getRet()!=CommonType.RESPONSE_ERROR_MSG){
                            // Failure paths open mView.showDialog with a message instead of a
                            // toast, and a failed reply and an Rx error use different string
                            // resources.
                            mView.showDialog(mContext.getString(R.string.NFC卡号读取失败));
                        }
                    }
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                }

                @Override
                protected void _onError(String e) {
                    Log.e("TAG", "_onError: =======message====="+e);
                    mView.showDialog(mContext.getString(R.string.充电桩进入读卡模式失败));
                }
            });
        }
    }
}
