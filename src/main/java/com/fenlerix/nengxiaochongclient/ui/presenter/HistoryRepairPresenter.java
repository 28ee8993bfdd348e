/*
 * Loads the stored user's repair history into HistoryRepairActivity by reading "userId" from MMKV,
 * asking HistoryRepairModel for the list for the caller's subTag, and handing the response data to
 * refreshRepairsList on success.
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
import com.fenlerix.nengxiaochongclient.bean.HistoryRepairBean;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.HistoryRepairActivity;
import com.fenlerix.nengxiaochongclient.ui.model.HistoryRepairModel;

import io.reactivex.disposables.Disposable;

public class HistoryRepairPresenter extends BasePresenter<HistoryRepairActivity, HistoryRepairModel> {

    /**
     * When no userId is stored (null or empty, as TextUtils.isEmpty checks), nothing is requested
     * and the view gets no callback or toast. subTag is passed to the model unchanged.
     */
    public void getRepairsList(int subTag) {
        String userId = MMKVBase.getInstance().getString("userId");
        if (!TextUtils.isEmpty(userId)) {
            mModel.getRepairsList(userId, subTag).subscribeWith(new RxObserver<HistoryRepairBean>(mContext) {
                @Override
                protected void _onNext(HistoryRepairBean historyRepairBean) {
                    Log.e("TAG", "_onNext: ==========bean======="+historyRepairBean.toString());
                    if (historyRepairBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        // getData is passed through without a null or empty check.
                        mView.refreshRepairsList(historyRepairBean.getData());
                    }else if (historyRepairBean.getRet() != CommonType.RESPONSE_ERROR_MSG){
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取历史报修失败));
                    }
                }

                @Override
                protected void _onSubscribe(Disposable disposable) {
                    // The subscription is handed to the inherited mRxManage.
                    mRxManage.add(disposable);
                }

                @Override
                protected void _onError(String message) {
                    Log.e("TAG", "_onError: ======message======="+message);
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取历史报修失败));
                }
            });
        }
    }
}
