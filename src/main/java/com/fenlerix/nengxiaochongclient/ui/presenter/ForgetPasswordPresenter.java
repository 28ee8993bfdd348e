/*
 * Drives the password-reset screen by loading the area list, requesting a verification code by
 * email or SMS, and submitting the new password, then reporting results to the bound
 * ForgetPasswordActivity. Each request wraps a bean in a RequestBean, flattens it with
 * JSONUtil.beanToMap and subscribes to the matching ForgetPasswordModel call through an
 * RxObserver. getVerifyCode and changePwd both prefix numeric accounts with the "areaCode" value
 * stored in MMKV, so the two calls send the same account string while that stored value stays the
 * same.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.example.base.utils.Utils;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ReqChangeAccountPwdBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.RequestEmailBean;
import com.fenlerix.nengxiaochongclient.bean.RequestPhoneSmsBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;
import com.fenlerix.nengxiaochongclient.ui.Login.ForgetPasswordActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ForgetPasswordModel;
import com.fenlerix.nengxiaochongclient.utils.Util;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordActivity, ForgetPasswordModel> {

    /**
     * The view is updated only when the response holds a non-empty list, so a null or empty list
     * leaves the view as it was and shows no message.
     */
    public void getAreaData(){
        mModel.getAreaData()
                .subscribeWith(new RxObserver<ResponseAreaBean>(mContext, true) {
                    @Override
                    protected void _onNext(ResponseAreaBean bean) {
                        List<ResponseAreaBean.AreaBean> data = bean.getData();
                        if (data != null && !data.isEmpty()) {
                            mView.setAreaBeans(data);
                        }
                    }

                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        // This is the only observer in this class that hands its subscription to
                        // the inherited mRxManage.
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取区域信息列表失败));
                    }
                });
    }
    /**
     * Input without "@" that Utils.isNumeric accepts gets the stored area code and a hyphen in
     * front, e.g. areaCode "1" and token "5550100" become "1-5550100". "@" then picks the email
     * request, and every other input, including non-numeric text without "@", goes to getSmsCode
     * unprefixed. A null token throws at the first contains call.
     */
    public void getVerifyCode(String token){
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        if (!token.contains("@") && Utils.isNumeric(token)) {
            token = areaCode+"-"+token;
        }

        if (token.contains("@")) {
            RequestEmailBean smsBean = new RequestEmailBean();
            smsBean.setEmail(token);
            RequestBean requestBean = new RequestBean.Builder().setData(smsBean).build();
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(requestBean);
            // If beanToMap yields null, the email request is skipped with no toast and no view
            // callback; the phone branch below has no such check.
            if (hashMap != null) {
                mModel.getEmailSmsCode(hashMap)
                        .subscribeWith(new RxObserver<ResponseEmailBean>(mContext) {
                            @Override
                            protected void _onNext(ResponseEmailBean responseSmsBean) {
                                // RESPONSE_SUCCESS calls refreshSmsCode on the view,
                                // RESPONSE_ERROR_MSG produces no toast here, and any other ret
                                // shows the email failure toast.
                                if (Objects.equals(responseSmsBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                                    //验证码发送成功
                                    mView.refreshSmsCode();
                                }else if (responseSmsBean.getRet() != CommonType.RESPONSE_ERROR_MSG){
                                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                                }
                            }

                            @Override
                            protected void _onSubscribe(Disposable disposable) {

                            }

                            @Override
                            protected void _onError(String message) {
                                // Errors delivered to _onError show the same toast as a rejected
                                // ret code.
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取邮箱验证码失败));
                            }
                        });
            }
        } else {
            RequestPhoneSmsBean smsBean = new RequestPhoneSmsBean();
            smsBean.setPhone(token);
            RequestBean requestBean = new RequestBean.Builder().setData(smsBean).build();
            HashMap<String, Object> map = JSONUtil.beanToMap(requestBean);
            //获取短信验证码
            mModel.getSmsCode(map)
                    .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResponseBean responseSmsBean) {
                            // Same three-way outcome as the email branch, using the SMS failure
                            // toast.
                            if (responseSmsBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                //验证码发送成功
                                mView.refreshSmsCode();
                            }else if (responseSmsBean.getRet() != CommonType.RESPONSE_ERROR_MSG){
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取短信验证码失败));
                            }
                        }

                        @Override
                        protected void _onSubscribe(Disposable disposable) {

                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取短信验证码失败));
                        }
                    });
        }
    }

    /**
     * The account is normalized exactly as in getVerifyCode, and the request bean also carries the
     * app language from Util.getLanguage.
     */
    public void changePwd(String account,String pwd,String smsCode){
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        if (!account.contains("@") && Utils.isNumeric(account)) {
            account = areaCode+"-"+account;
        }

        ReqChangeAccountPwdBean changeAccountPwdBean = new ReqChangeAccountPwdBean(account,pwd,smsCode, Util.getLanguage(mContext));
        RequestBean postBean = new RequestBean.Builder()
                .setData(changeAccountPwdBean)
                .build();
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
        mModel.changeAccountPassword(hashMap)
                .subscribeWith(new RxObserver<BaseResponseBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponseBean baseResponseBean) {
                        if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            // Only a RESPONSE_SUCCESS ret reaches changeSuccess on the view.
                            mView.changeSuccess();
                        }else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG){
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改密码失败));
                        }
                    }

                    @Override
                    protected void _onSubscribe(Disposable disposable) {

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改密码失败));
                    }
                });
    }

}
