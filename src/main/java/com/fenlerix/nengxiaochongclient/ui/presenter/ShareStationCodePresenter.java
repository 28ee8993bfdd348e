/*
 * Builds share codes for a station or a device and hands them to HomeShareStationActivity for
 * display. Each method asks ShareStationCodeModel for a code and returns early if the model gives
 * back no observable. On RESPONSE_SUCCESS it reads the response data as a string, strips the
 * double quotes, and wraps the result with the id into prefixed text. Non-success ret values and
 * empty codes end without any message, and only _onError shows a toast.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.ui.home.HomeShareStationActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ShareStationCodeModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ShareStationCodePresenter extends BasePresenter<HomeShareStationActivity, ShareStationCodeModel> {

    /**
     * @Description: 获取分享的场站code码
     */
    public void getStationShareCode(String stationId) {
        Observable<BaseResponseBean> observable = mModel.getStationShareCode(stationId);
        if (observable == null) {
            return;
        }
        observable.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onNext(BaseResponseBean baseResponseBean) {
                if (baseResponseBean != null) {
                    if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        Log.e("TAG", "_onNext: =======baseResponseBean=======" + baseResponseBean.toString());
                        // The data field is cast to String, so a successful response is expected
                        // to carry the code as text.
                        String msgCode = (String) baseResponseBean.getData();
                        if (!TextUtils.isEmpty(msgCode)) {
                            // Quotes are removed before formatting. With stationId 12 and data
                            // "ab7" (quotes included), the result is shareStation:${12}:${ab7}. In
                            // a Java string the ${ and } are literal characters, not substitution,
                            // so they are part of the code the view shows.
                            msgCode = msgCode.replace("\"", "");
                            Log.e("TAG", "_onNext: =======msgCode======" + msgCode);
                            String shareCode = "shareStation:${" + stationId + "}:${" + msgCode + "}";
                            Log.e("TAG", "_onNext: =======shareCode======" + shareCode);
                            mView.showShareCode(shareCode);
                        }
                    }
                }
            }

            @Override
            protected void _onSubscribe(Disposable subscribe) {

            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取站点共享码失败));
            }
        });
    }

    /**
     * @Description: 获取分享设备code码
     */
    public void getDeviceShareCode(String deviceId) {
        Log.e("TAG", "getDeviceShareCode: ======deviceId===" + deviceId);
        // The observable is declared as a raw Observable, so the compiler does not check the
        // BaseResponseBean element type of the observer below against what the model emits.
        Observable observable = mModel.getDeviceShareCode(deviceId);
        Log.e("TAG", "getDeviceShareCode: ======observable===" + observable);
        if (observable == null) {
            return;
        }
        observable.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onNext(BaseResponseBean deviceBean) {
                if (deviceBean != null) {
                    if (deviceBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        String msgCode = (String) deviceBean.getData();
                        if (!TextUtils.isEmpty(msgCode)) {
                            msgCode = msgCode.replace("\"", "");
                            // Uses the same quote stripping and layout as the station code, but
                            // with the shareDevice prefix. For deviceId 7 and code x1, the view
                            // receives shareDevice:${7}:${x1}.
                            String shareCode = "shareDevice:${" + deviceId + "}:${" + msgCode + "}";
                            mView.showShareCode(shareCode);
                        }

                    }
                }
            }


            @Override
            protected void _onSubscribe(Disposable subscribe) {

            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设备共享码失败));
            }
        });
    }

}
