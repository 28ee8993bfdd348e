/*
 * Changes the user's password. The new password, verification code and token go into a
 * ChangePwsBean, which is wrapped as the data of a RequestBean and flattened to a map with
 * JSONUtil.beanToMap. That map is sent with the user id stored in MMKV. Success calls
 * changePwdSuccess on the screen, and failures show a toast.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ChangePwsBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.ConfirmChangePwdActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ConfirmChangePwdModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Objects;

/**
 * @描述 确认修改密码
 */
public class ConfirmChangePwdPresenter extends BasePresenter<ConfirmChangePwdActivity, ConfirmChangePwdModel> {

    public void changePws(String pwd,String code,String token) {
        // The id is read from MMKV on each call and is passed to the model without any empty
        // check.
        String id = MMKVBase.getInstance().getString("userId");
        ChangePwsBean changePhoneBean = new ChangePwsBean();
        changePhoneBean.setPassword(pwd);
        changePhoneBean.setCode(code);
        changePhoneBean.setToken(token);
        // The request body is the RequestBean envelope with the bean as its data, and the model
        // receives the flattened map rather than the bean.
        RequestBean build = new RequestBean.Builder<ChangePwsBean>()
                .setData(changePhoneBean)
                .build();
        HashMap<String, Object> objectHashMap = JSONUtil.beanToMap(build);
        mModel.changePws(id, objectHashMap).subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
            @Override
            protected void _onSubscribe(Disposable disposable) {

            }

            @Override
            protected void _onNext(BaseResponseBean baseResponseBean) {
                Log.e("TAG", "_onNext: =====changePhone====baseResponseBean======"+baseResponseBean);
                // Only a success ret notifies the view. RESPONSE_ERROR_MSG is silent, and any
                // other code shows the password-change-failed string.
                if (Objects.equals(baseResponseBean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                    mView.changePwdSuccess();
                } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户密码失败));
                }
            }

            @Override
            protected void _onError(String message) {
                // Transport errors use the 失败 string resource, which is a different one from the
                // non-success branch above.
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.失败));
            }
        });
    }
}
