/*
 * Runs three requests for the settings screen: it fetches area data, logs the user out, and
 * fetches version entries for the Android app. Each method asks SettingModel for an observable and
 * subscribes an RxObserver. Its callbacks send results to SettingActivity through mView, or show a
 * toast built from a string resource when _onError fires. The area and version observers register
 * their Disposable with mRxManage from BasePresenter, while the logout observer leaves
 * _onSubscribe empty.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.orhanobut.logger.Logger;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.EntranceBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.SettingActivity;
import com.fenlerix.nengxiaochongclient.ui.model.SettingModel;
import com.fenlerix.nengxiaochongclient.utils.Util;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SettingPresenter extends BasePresenter<SettingActivity, SettingModel> {
    /**
     * 获取区域信息
     */
    public void getAreaData() {
        // Only a non-null, non-empty area list reaches the view. An empty or missing list ends
        // with no view call and no toast, because the toast is shown only when the request itself
        // reaches _onError.
        mModel.getAreaData().subscribeWith(new RxObserver<ResponseAreaBean>(mContext, true) {
            @Override
            protected void _onNext(ResponseAreaBean responseAreaBean) {
                Logger.i("_onNext> " + responseAreaBean.toString());
                List<ResponseAreaBean.AreaBean> data = responseAreaBean.getData();
                if (data != null && !data.isEmpty()) {
                    mView.areaDate(data);
                }
            }

            @Override
            protected void _onSubscribe(Disposable subscribe) {
                mRxManage.add(subscribe);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取区域信息列表失败));
            }
        });
    }

    public void loginOut() {
        mModel.loginOut().subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onNext(BaseResponseBean bean) {
                // Objects.equals compares ret with the success code whether either side is boxed
                // or primitive. Any other ret, or a null bean, does nothing, so no logout happens
                // and no message is shown.
                if(bean != null && Objects.equals(bean.getRet(), CommonType.RESPONSE_SUCCESS)){
                    Util.logout(mContext);
                }
            }

            @Override
            protected void _onSubscribe(Disposable subscribe) {

            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.登出注销失败));
            }
        });
    }

    public void  getWelcomePage(){
        Map<String,Object> map=new HashMap<>();
        // The only query parameter sent with the version request is kind=android.
        map.put("kind","android");
        mModel.getVersion(map).subscribeWith(new RxObserver<EntranceBean>(mContext, true) {
            @Override
            protected void _onNext(EntranceBean bean) {
                Log.e("LYQ>>", "获取更新 ****** " + bean.toString());
                // Only the first entry of the returned list is used. Its version string is written
                // to MMKV under appVersion before the view receives the entry, so any later reader
                // of that key sees the server's value. An empty or null list shows the no-update
                // toast instead and leaves the stored value unchanged.
                if (bean.getData() != null && !bean.getData().isEmpty()){
                    EntranceBean.DataBean dataBean = bean.getData().get(0);
                    String maxVersion = dataBean.getVersion();
                    MMKVBase.getInstance().put("appVersion",maxVersion);
                    mView.updateVersion(dataBean);
                }else {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.无更新));
                }

            }

            @Override
            protected void _onSubscribe(Disposable subscribe) {
                mRxManage.add(subscribe);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext,mContext.getString(R.string.获取版本信息失败));

            }
        });
    }
}
