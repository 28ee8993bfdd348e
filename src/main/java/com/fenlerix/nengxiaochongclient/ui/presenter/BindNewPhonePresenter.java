/*
 * Drives the screen for binding a new phone number or email. It requests a verification code,
 * submits the change and loads the area list. Each request wraps a bean in a RequestBean, flattens
 * that to a HashMap with JSONUtil.beanToMap and hands it to the model. Replies come back through
 * an RxObserver whose callbacks update the view or show a toast. A RESPONSE_SUCCESS ret moves the
 * view on, RESPONSE_ERROR_MSG gets no toast here, and any other ret or stream error shows a
 * localized failure text. Area data is not handed to the view but posted on the event bus.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.orhanobut.logger.Logger;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ChangeEmailBean;
import com.fenlerix.nengxiaochongclient.bean.ChangePhoneBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.RequestEmailBean;
import com.fenlerix.nengxiaochongclient.bean.RequestPhoneSmsBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.BindNewPhoneActivity;
import com.fenlerix.nengxiaochongclient.ui.model.BindNewPhoneModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Presenter tied to BindNewPhoneActivity as mView and BindNewPhoneModel as mModel. mContext,
 * mView, mModel and mRxManage are not declared here; they come from BasePresenter.
 */
public class BindNewPhonePresenter extends BasePresenter<BindNewPhoneActivity, BindNewPhoneModel> {
    /**
     * Chooses the channel from the input alone. Any string containing '@' is treated as an email
     * and goes to getEmailSmsCode; every other string goes to getSmsCode as a phone number, so
     * '12345' takes the SMS path. A null mobileNo throws on contains before any request is built.
     * On both paths the view's refreshSmsCode is called only on success.
     */
    public void getPhoneVerifyCode(String mobileNo) {
        if (mobileNo.contains("@")) {
            RequestEmailBean requestEmailBean = new RequestEmailBean();
            requestEmailBean.setEmail(mobileNo);
            RequestBean postBean = new RequestBean.Builder().setData(requestEmailBean).build();
            // beanToMap turns the whole envelope into the map the model sends. On the email path a
            // null result skips the request with no message.
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
            Log.i("获取验证码", ", hashMap>> " + hashMap);
            if (hashMap != null) {
                mModel.getEmailSmsCode(hashMap)
                        .subscribeWith(new RxObserver<ResponseEmailBean>(mContext) {

                            @Override
                            protected void _onSubscribe(Disposable disposable) {
                                // Hands the subscription to the shared mRxManage so it is held
                                // with the presenter's other requests.
                                mRxManage.add(disposable);
                            }

                            @Override
                            protected void _onNext(ResponseEmailBean responseEmailBean) {
                                Log.e("TAG", "_onNext: =====getEmailSmsCode====bean======" + responseEmailBean);
                                // Objects.equals compares ret with RESPONSE_SUCCESS. A
                                // RESPONSE_ERROR_MSG ret falls through with no toast, and any
                                // other ret shows the email failure text.
                                if (Objects.equals(responseEmailBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                                    mView.refreshSmsCode();
                                } else if (responseEmailBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                // Any error delivered to _onError shows the same text as a
                                // rejected ret.
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                            }
                        });
            }
        } else {
            RequestPhoneSmsBean requestPhoneSmsBean = new RequestPhoneSmsBean();
            requestPhoneSmsBean.setPhone(mobileNo);
            RequestBean postBean = new RequestBean.Builder().setData(requestPhoneSmsBean).build();
            // The phone path builds the same envelope around a RequestPhoneSmsBean. It holds the
            // number exactly as passed in, with no area-code prefix added here.
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
            Log.i("获取验证码", ", hashMap>> " + hashMap);
            mModel.getSmsCode(hashMap)
                    .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {

                        @Override
                        protected void _onSubscribe(Disposable disposable) {
                            mRxManage.add(disposable);
                        }

                        @Override
                        protected void _onNext(BaseResponseBean baseResponseBean) {
                            Log.e("TAG", "_onNext: =====getSmsCode====baseResponseBean======" + baseResponseBean);
                            if (Objects.equals(baseResponseBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                                mView.refreshSmsCode();
                            } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取短信验证码失败));
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取短信验证码失败));
                        }
                    });
        }
    }

    /**
     * 修改用户手机号
     *
     * @param mobileNo       手机号
     * @param credibleName   验证码
     * @param verificationId 验证令牌
     */
    public void changePhone(String mobileNo, String credibleName, String verificationId) {
        // The user id read from MMKV under 'userId' goes to the model as its own argument, next to
        // the body map.
        String userId = MMKVBase.getInstance().getString("userId");
        ChangePhoneBean changePhoneBean = new ChangePhoneBean();
        changePhoneBean.setPhone(mobileNo);
        changePhoneBean.setCode(credibleName);
        // credibleName is sent as the bean's code and verificationId as its token, so swapping the
        // two arguments would put each value in the other field.
        changePhoneBean.setToken(verificationId);
        RequestBean postBean = new RequestBean.Builder().setData(changePhoneBean).build();
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
        mModel.changePhone(userId, hashMap)
                .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {

                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                    }

                    @Override
                    protected void _onNext(BaseResponseBean baseResponseBean) {
                        Log.e("TAG", "_onNext: =====changePhone====baseResponseBean======" + baseResponseBean);
                        if (Objects.equals(baseResponseBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                            // On success only the view's onFinishChangePhone is called, and no
                            // data from the reply is used.
                            mView.onFinishChangePhone();
                        } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户手机号失败));
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户手机号失败));
                    }
                });
    }

    /**
     * 修改用户邮箱
     *
     * @param mobileNo       邮箱
     * @param credibleName   验证码
     * @param verificationId 验证令牌
     */
    public void changeEmail(String mobileNo, String credibleName, String verificationId) {
        // Mirrors changePhone with a ChangeEmailBean. The address goes in the email field, and the
        // same userId, code and token handling applies.
        String userId = MMKVBase.getInstance().getString("userId");
        ChangeEmailBean changeEmailBean = new ChangeEmailBean();
        changeEmailBean.setEmail(mobileNo);
        changeEmailBean.setCode(credibleName);
        changeEmailBean.setToken(verificationId);
        RequestBean postBean = new RequestBean.Builder().setData(changeEmailBean).build();
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
        mModel.changeEmail(userId, hashMap)
                .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {

                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                    }

                    @Override
                    protected void _onNext(BaseResponseBean baseResponseBean) {
                        Log.e("TAG", "_onNext: =====changePhone====baseResponseBean======" + baseResponseBean);
                        if (Objects.equals(baseResponseBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                            // A successful email change also reports through onFinishChangePhone,
                            // so the view handles both kinds of change with one callback.
                            mView.onFinishChangePhone();
                        } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户邮箱失败));
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户邮箱失败));
                    }
                });
    }

    /**
     * 获取地区信息列表
     */
    public void getAreaData() {
        // The area list never reaches mView directly. A non-empty list is posted as an
        // UPDATE_HOST_AREA event for event-bus subscribers.
        mModel.getAreaData()
                .subscribeWith(new RxObserver<ResponseAreaBean>(mContext, true) {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onNext(ResponseAreaBean responseAreaBean) {
                        Logger.i("_onNext> " + responseAreaBean.toString());
                        List<ResponseAreaBean.AreaBean> dataList = responseAreaBean.getData();
                        // A null or empty list is dropped silently, with no event and no toast.
                        if (dataList != null && !dataList.isEmpty()) {
                            EventBusHelper.postEvent(EventIndex.UPDATE_HOST_AREA, dataList);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取区域信息列表失败));
                    }
                });
    }
}
