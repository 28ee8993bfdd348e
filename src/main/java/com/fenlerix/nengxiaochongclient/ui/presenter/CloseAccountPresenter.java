/*
 * Closes the current user's account using the id stored in MMKV under "userId". On a successful
 * response it calls closeAccountSuccess on the screen. Other error codes and transport errors show
 * the close-failed toast.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.CloseAccountActivity;
import com.fenlerix.nengxiaochongclient.ui.model.CloseAccountModel;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

/**
 * @描述 注销账号
 */
public class CloseAccountPresenter extends BasePresenter<CloseAccountActivity, CloseAccountModel> {

    /**
     * 注销用户
     */
    public void closeUser() {
        String userId = MMKVBase.getInstance().getString("userId");
        Log.e("TAG", "closeUser: =========userId====="+userId);
        // A missing or empty stored id sends no request and gives the user no feedback at all.
        if (!TextUtils.isEmpty(userId)) {
            mModel.closeUser(userId).subscribeWith(new RxObserver<BaseResponseBean>(mContext, true) {
                @Override
                protected void _onSubscribe(Disposable disposable) {

                }

                @Override
                protected void _onNext(BaseResponseBean bean) {
                    // The ret is compared with Objects.equals for success, and with != for the
                    // RESPONSE_ERROR_MSG case that stays silent.
                    if (Objects.equals(bean.getRet(), CommonType.RESPONSE_SUCCESS)) {
                        mView.closeAccountSuccess();
                    } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.注销失败));
                    }
                }

                @Override
                protected void _onError(String errorMsg) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.注销失败));
                }
            });
        }


    }
}
