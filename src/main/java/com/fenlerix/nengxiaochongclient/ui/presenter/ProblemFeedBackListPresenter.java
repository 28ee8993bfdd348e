/*
 * Loads a page of the current user's feedback history and hands the returned data to the view to
 * refresh its list. The user id is read from MMKV storage, and no request is made without one. The
 * subscription is registered with the presenter's RxManage. A ret other than success or
 * RESPONSE_ERROR_MSG, or any error, shows one failure toast.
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
import com.fenlerix.nengxiaochongclient.bean.ProblemFeedBackBean;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.ProblemFeedBackListActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ProblemFeedBackListModel;

import io.reactivex.disposables.Disposable;

/**
 * 意见反馈列表
 */
public class ProblemFeedBackListPresenter extends BasePresenter<ProblemFeedBackListActivity, ProblemFeedBackListModel> {
    /**
     * start is passed unchanged to the model as the paging offset; the view decides which offset
     * to ask for.
     */
    public void getFeedbackList(int start) {
        String userId = MMKVBase.getInstance().getString("userId");
        // TextUtils.isEmpty covers both null and "", so a missing or empty stored id sends nothing
        // and leaves the list as it is.
        if (!TextUtils.isEmpty(userId)) {
            mModel.getFeedbackList(userId, start).subscribeWith(new RxObserver<ProblemFeedBackBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // Adding the Disposable to mRxManage lets the base presenter's manager own
                    // this request's lifetime.
                    mRxManage.add(d);
                }

                @Override
                protected void _onNext(ProblemFeedBackBean bean) {
                    // bean.toString() runs before the ret check, so the whole reply is logged
                    // whatever its code.
                    Log.e("TAG", "_onNext: ==========bean=======" + bean.toString());
                    if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        // getData() is passed on as is, null included; the view's refresh method
                        // must cope with it.
                        mView.refreshFeedbackList(bean.getData());
                    } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取历史反馈失败));
                    }
                }

                @Override
                protected void _onError(String message) {
                    Log.e("TAG", "_onError: ======message=======" + message);
                    // Errors from the stream get the same toast as a failed ret, after the message
                    // is logged.
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取历史反馈失败));
                }
            });
        }

    }
}
