/*
 * Fetches account information for JoinUsActivity and turns each outcome of the model's request
 * into one of two view callbacks. A success ret passes the response bean to mView.getAccountInfo.
 * An error whose message mentions "forbidden" passes null to that same callback, so the view's
 * getAccountInfo must accept null. Every other error calls getAccountInfoError.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;

import com.example.base.utils.CommonType;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.JoinUsResBean;
import com.fenlerix.nengxiaochongclient.ui.activity.JoinUsActivity;
import com.fenlerix.nengxiaochongclient.ui.model.JoinUsModel;

import io.reactivex.disposables.Disposable;

public class JoinUsPresenter extends BasePresenter<JoinUsActivity, JoinUsModel> {


    public void getAccountInfo() {
        mModel.getAccountInfo()
                .subscribeWith(new RxObserver<JoinUsResBean>(mContext) {
                    @Override
                    protected void _onNext(JoinUsResBean joinUsResBean) {
                        // Any ret other than RESPONSE_SUCCESS reaches neither view callback, so
                        // the view gets no reply for it.
                        if (joinUsResBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            mView.getAccountInfo(joinUsResBean);
                        } else if (joinUsResBean.getRet() == CommonType.RESPONSE_TOKEN_UPDATE) {
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A null or empty message goes straight to the error path, and only a
                        // non-empty one is searched for the substring: "HTTP 403 forbidden" yields
                        // getAccountInfo(null), while "timeout" yields getAccountInfoError.
                        if (!TextUtils.isEmpty(message)) {
                            if (message.contains("forbidden")) {
                                mView.getAccountInfo(null);
                            }else{
                                mView.getAccountInfoError();
                            }
                        }else {
                            mView.getAccountInfoError();
                        }

                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

}
