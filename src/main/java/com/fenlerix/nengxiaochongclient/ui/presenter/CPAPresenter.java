/*
 * Sends a user's personal account data. It registers a person with identity and bank card details,
 * requests SMS codes for that form, and updates stored bank details. Every request is wrapped in a
 * RequestBean, flattened with JSONUtil.beanToMap and passed to the model. Registration and
 * modification report to the view through requestCallback with true or false, while a successful
 * code request calls refreshSmsCode. Numeric phone input gets the area code saved in MMKV prefixed
 * before the SMS request.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.example.base.utils.Utils;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.CPABean;
import com.fenlerix.nengxiaochongclient.bean.CPAResBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.RequestPhoneSmsBean;
import com.fenlerix.nengxiaochongclient.bean.bankCard;
import com.fenlerix.nengxiaochongclient.ui.activity.CPAActivity;
import com.fenlerix.nengxiaochongclient.ui.model.CPAModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for CPAActivity backed by CPAModel.
 */
public class CPAPresenter extends BasePresenter<CPAActivity, CPAModel> {
    /**
     * @param operatorId        运营商ID
     * @param name              姓名
     * @param certType          证件类型
     * @param certNo            证件号码
     * @param certValidityType  证件有效期类型
     * @param certBeginDate     证件有效期开始日期
     * @param certEndDate       证件有效期结束日期
     * @param mobileNo          手机号
     * @param code              验证码
     * @param addressIdBankList 银行卡信息
     */
    public void registration(Integer operatorId, String name, String certType, String certNo,
                             String certValidityType, String certBeginDate, String certEndDate, String mobileNo, String code,
                             List<bankCard> addressIdBankList) {

        Log.e("TAG", "operatorId: ========operatorId====" + operatorId);
        Log.e("TAG", "name: ========name====" + name);
        Log.e("TAG", "certType: ========certType====" + certType);
        Log.e("TAG", "certNo: ========certNo====" + certNo);
        Log.e("TAG", "certValidityType: ========certValidityType====" + certValidityType);
        Log.e("TAG", "certBeginDate: ========certBeginDate====" + certBeginDate);
        Log.e("TAG", "certEndDate: ========certEndDate====" + certEndDate);
        Log.e("TAG", "mobileNo: ========mobileNo====" + mobileNo);
        Log.e("TAG", "bankCards: ========bankCardstoString====" + addressIdBankList);
        // addressIdBankList must be non-null. toString is called on it here, so a null list throws
        // before any request is sent.
        Log.e("TAG", "bankCards: ========bankCardstoString====" + addressIdBankList.toString());

        // Each argument goes into the matching CPABean field, and the bank card list is passed as
        // given.
        CPABean cpaBean = new CPABean();
        cpaBean.setOperatorId(operatorId);
        cpaBean.setName(name);
        cpaBean.setCertNo(certNo);
        cpaBean.SetCertValidityType(certValidityType);
        cpaBean.SetCertBeginDate(certBeginDate);
        cpaBean.SetCertEndDate(certEndDate);
        cpaBean.setMobileNo(mobileNo);
        cpaBean.setCode(code);
        cpaBean.setCertType(certType);
        cpaBean.setBankCards(addressIdBankList);

        RequestBean postBean = new RequestBean.Builder().setData(cpaBean).build();
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
        // A null map skips the request and leaves the view without a callback.
        if (hashMap != null) {
            mModel.registration(hashMap)
                    .subscribeWith(new RxObserver<CPAResBean>(mContext) {
                        @Override
                        protected void _onNext(CPAResBean cpaResBean) {
                            // Success shows a toast and reports true. Any other ret reports false,
                            // with a failure toast unless the ret is RESPONSE_ERROR_MSG.
                            if (cpaResBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                ToastUtil.showShortToast(mContext, "用户运营注册成功！");
                                mView.requestCallback("", true);
                            } else {
                                if (cpaResBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    ToastUtil.showShortToast(mContext, "用户运营注册失败！");
                                }
                                mView.requestCallback("", false);
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            // A stream error here shows the error message text itself rather than
                            // a fixed string, then reports false.
                            Log.e("TAG", "注册对私_onError: " + message);
                            ToastUtil.showShortToast(mContext, message);
                            mView.requestCallback("", false);
                        }

                        @Override
                        protected void _onSubscribe(Disposable disposable) {

                        }
                    });
        }
    }

    /**
     * 获取短信验证码，邮箱地址不发送请求
     *
     * @param name 手机号或者邮箱
     */
    public void getVerifyCode(String name) {
        // The stored areaCode is read first so a bare number can be sent in 'code-number' form.
        // For example, areaCode '86' and name '12345' give '86-12345'.
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        // Only input without '@' that Utils.isNumeric accepts is prefixed; other non-email input
        // is sent unchanged.
        if (!name.contains("@") && Utils.isNumeric(name)) {
            name = areaCode + "-" + name;
        }
        // Email input ends here with no request, no toast and no view call.
        if (!name.contains("@")) {
            RequestPhoneSmsBean requestPhoneSmsBean = new RequestPhoneSmsBean();
            requestPhoneSmsBean.setPhone(name);
            RequestBean postBean = new RequestBean.Builder().setData(requestPhoneSmsBean).build();
            HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
            Log.i("获取验证码", ", hashMap>> " + hashMap);
            Log.e("TAG", "getVerifyCode: =====hashMap========" + hashMap);
            mModel.getSmsCode(hashMap)
                    .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {

                        @Override
                        protected void _onSubscribe(Disposable disposable) {
                        }

                        @Override
                        protected void _onNext(BaseResponseBean baseResponseBean) {
                            // Only RESPONSE_SUCCESS refreshes the code state. Any other ret is
                            // ignored without a toast, while a stream error shows the SMS failure
                            // text.
                            if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                mView.refreshSmsCode();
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
     * 修改用户对私账户信息
     *
     * @param requestMap 请求参数
     */
    public void modifyBankInfo(HashMap<String, Object> requestMap) {
        // The caller's map becomes the request data unchanged, so its keys are sent exactly as the
        // caller built them.
        RequestBean postBean = new RequestBean.Builder().setData(requestMap).build();
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(postBean);
        if (hashMap != null) {
            mModel.modifyBankInfo(hashMap)
                    .subscribeWith(new RxObserver<BaseResponseBean>(mContext) {

                        @Override
                        protected void _onSubscribe(Disposable disposable) {
                        }

                        @Override
                        protected void _onNext(BaseResponseBean baseResponseBean) {
                            // Success reports true. Any other ret reports false; RESPONSE_ERROR_MSG
                            // gets no toast here, and any other ret shows the failure text.
                            if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                ToastUtil.showShortToast(mContext, "修改成功！");
                                mView.requestCallback("", true);
                            } else {
                                if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改对私账户信息失败));
                                }
                                mView.requestCallback("", false);
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            // A stream error shows the same failure text as a rejected ret and
                            // reports false.
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改对私账户信息失败));
                            mView.requestCallback("", false);
                        }
                    });
        }
    }
}
