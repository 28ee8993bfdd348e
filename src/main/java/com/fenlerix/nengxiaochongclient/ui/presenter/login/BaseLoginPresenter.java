/*
 * Loads the area list and performs a WeChat-code login through the model's Rx streams, and passes
 * the results to the bound login activity. Each request hands its Disposable to mRxManage on
 * subscribe, so the presenter's shared manager can release it. Successful responses reach the view
 * through its callbacks, and failures show a short toast. wxLogin wraps the auth parameters in a
 * RequestBean and flattens it to a map before the model call. It stores any returned token before
 * it picks a view callback from the ret code.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter.login;

import android.text.TextUtils;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.orhanobut.logger.Logger;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.bean.WxTokenBean;
import com.fenlerix.nengxiaochongclient.ui.Login.BaseLoginActivity;
import com.fenlerix.nengxiaochongclient.ui.model.BaseLoginModel;
import com.fenlerix.nengxiaochongclient.utils.Util;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseLoginPresenter<V extends BaseLoginActivity, M extends BaseLoginModel>
        extends BasePresenter<V, M> {
    /**
     * 获取区域信息
     *
     */
    public void getAreaData() {
        mModel.getAreaData()
                .subscribeWith(new RxObserver<ResponseAreaBean>(mContext, true) {
                    @Override
                    protected void _onNext(ResponseAreaBean responseAreaBean) {
                        Logger.i("_onNext> " + responseAreaBean.toString());
                        List<ResponseAreaBean.AreaBean> dataList = responseAreaBean.getData();
                        // A null or empty list leaves the view untouched, so any areas it already
                        // shows stay in place.
                        if (dataList != null && !dataList.isEmpty()) {
                            mView.setAreaBeans(dataList);
                        }
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Registering here lets the subscription be disposed together with the
                        // presenter's other requests.
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取区域信息列表失败));
                    }
                });
    }


    /**
     * 微信登陆
     *
     * @param code 微信返回微信码
     */
    public void wxLogin(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("authType", "wechat");
        params.put("authCode", code);
        params.put("setCookie", true);
        params.put("language", Util.getLanguage(mContext));
        RequestBean<Map<String, Object>> requestBean;
        RequestBean.Builder<Map<String, Object>> builder = new RequestBean.Builder<>();
        requestBean = builder
                .setData(params)
                .build();
        // The body is sent as a flattened map of the RequestBean. If the conversion yields null,
        // no request is made and the user sees nothing.
        HashMap<String, Object> bean = JSONUtil.beanToMap(requestBean);
        if (bean != null) {
            mModel.wxLogin(bean)
                    .subscribeWith(new RxObserver<WxTokenBean>(mContext,true) {
                        @Override
                        protected void _onSubscribe(Disposable d) {
                            mRxManage.add(d);
                        }
                        @Override
                        protected void _onNext(WxTokenBean resultData) {
                            WxTokenBean.DataBean data = resultData.getData();
                            // The token is saved under "token" whenever one is present, whatever
                            // the ret code, so a not-registered reply that carries a token still
                            // stores it.
                            if (data != null && !TextUtils.isEmpty(data.getToken())) {
                                MMKVBase.getInstance().put("token",data.getToken());
                            }
                            // A ret that is neither success nor not-registered triggers no view
                            // callback and no toast.
                            if (resultData.getRet() == CommonType.RESPONSE_SUCCESS.intValue()) {
                                mView.loginPhoneVerifySuccess();
                            }else if (resultData.getRet() == CommonType.RESPONSE_NOREGISTER.intValue()){
                                mView.noRegister();
                            }
                        }
                        @Override
                        protected void _onError(String message) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.第三方登录失败));
                        }
                    });
        }
    }
}
