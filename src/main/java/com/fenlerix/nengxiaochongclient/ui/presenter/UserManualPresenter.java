/*
 * Loads the user manual list for UserManualActivity. getManuals passes the caller's query map
 * straight to UserManualModel and hands the data to updateDate on success. Any failure code other
 * than RESPONSE_ERROR_MSG, and any stream error, shows the list-failure toast instead.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.ManualsBean;
import com.fenlerix.nengxiaochongclient.ui.activity.UserManualActivity;
import com.fenlerix.nengxiaochongclient.ui.model.UserManualModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Objects;

public class UserManualPresenter extends BasePresenter<UserManualActivity, UserManualModel> {
    public void getManuals(HashMap<String, Object> map) {
        mModel.getManuals(map).subscribeWith(new RxObserver<ManualsBean>(mContext, false) {
            @Override
            protected void _onNext(ManualsBean deviceStatusModels) {
                // Objects.equals compares the ret and the success constant as objects. Only a
                // match updates the view, and a ret equal to RESPONSE_ERROR_MSG is dropped
                // silently.
                if (Objects.equals(deviceStatusModels.getRet(), CommonType.RESPONSE_SUCCESS)){
                    mView.updateDate(deviceStatusModels.getData());
                }else if (deviceStatusModels.getRet() != CommonType.RESPONSE_ERROR_MSG){
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取用户手册列表失败));
                }
            }

            @Override
            protected void _onSubscribe(Disposable disposable) {
                // The disposable is kept in mRxManage alongside the presenter's other registered
                // subscriptions.
                mRxManage.add(disposable);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext,  mContext.getString(R.string.获取用户手册列表失败));
            }
        });
    }

}
