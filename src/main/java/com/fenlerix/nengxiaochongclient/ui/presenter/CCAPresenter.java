/*
 * Submits a corporate account form. The given CCABean is wrapped in a RequestBean, flattened with
 * JSONUtil.beanToMap and sent to the model. The outcome reaches the view through requestCallback,
 * with an empty first argument and true or false.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.CCABean;
import com.fenlerix.nengxiaochongclient.bean.CCAResBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.ui.activity.CCAActivity;
import com.fenlerix.nengxiaochongclient.ui.model.CCAModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Presenter for CCAActivity backed by CCAModel.
 */
public class CCAPresenter extends BasePresenter<CCAActivity, CCAModel> {
    /**
     * @param ccaBean 对公账户信息
     */
    public void createEnterpriseAccount(CCABean ccaBean) {
        RequestBean postBean = new RequestBean.Builder().setData(ccaBean).build();
        Log.e("TAG", "postBean: ========postBean====" + postBean.toString());
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
        Log.e("TAG", "JSONUtil.beanToMap(postBean);: ========hashMap====" + hashMap);
        // If beanToMap returns null, nothing is sent and the view gets no callback at all.
        if (hashMap != null) {
            mModel.createEnterpriseAccount(hashMap)
                    .subscribeWith(new RxObserver<CCAResBean>(mContext) {
                        @Override
                        protected void _onNext(CCAResBean ccaResBean) {
                            // A non-success ret reports false to the view.
                            if (ccaResBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                // Success shows a fixed toast before reporting true. A rejected
                                // ret, including RESPONSE_ERROR_MSG, reports false with no toast.
                                ToastUtil.showShortToast(mContext, "创建对公账户成功！");
                                mView.requestCallback("", true);
                            } else {
                                mView.requestCallback("", false);
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            // On a stream error the view hears false first, then the failure toast
                            // is shown.
                            mView.requestCallback("", false);
                            ToastUtil.showShortToast(mContext, "创建对公账户失败！");
                        }

                        @Override
                        protected void _onSubscribe(Disposable disposable) {

                        }
                    });
        }
    }
}
