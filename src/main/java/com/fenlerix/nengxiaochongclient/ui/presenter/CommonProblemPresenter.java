/*
 * Requests the common-problem list for a given type and passes it to the screen's updateList on
 * success. Failing codes other than RESPONSE_ERROR_MSG, and transport errors, show the load-failed
 * toast.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.CommonProblemBean;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.CommonProblemActivity;
import com.fenlerix.nengxiaochongclient.ui.model.CommonProblemModel;

import io.reactivex.disposables.Disposable;

/**
 * @描述 常见问题
 */
public class CommonProblemPresenter extends BasePresenter<CommonProblemActivity, CommonProblemModel> {
    public void getFags(int type) {
        mModel.getFags(type).subscribeWith(new RxObserver<CommonProblemBean>(mContext) {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                // The disposable is handed to mRxManage from BasePresenter, unlike the presenters
                // here that leave this callback empty.
                mRxManage.add(disposable);
            }

            @Override
            protected void _onNext(CommonProblemBean bean) {
                Log.e("TAG", "_onNext: ==========bean======="+bean.toString());
                if(bean.getRet()==CommonType.RESPONSE_SUCCESS){
                    // The data goes to the view as returned, with no null or empty check, so
                    // updateList must handle both.
                    mView.updateList(bean.getData());
                }else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取常见问题失败));
                }
            }

            @Override
            protected void _onError(String errorMsg) {
                Log.e("TAG", "_onError: ======message======="+errorMsg);
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取常见问题失败));
            }
        });

    }
}
