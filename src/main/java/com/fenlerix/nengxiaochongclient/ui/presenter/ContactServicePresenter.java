/*
 * Loads the area list for the contact-service screen and passes it to areaDate only when it is
 * non-empty. Transport errors show a toast.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.orhanobut.logger.Logger;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.ContactServiceActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ContactServiceModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @描述 联系服务
 */
public class ContactServicePresenter extends BasePresenter<ContactServiceActivity, ContactServiceModel> {

    public void getAreaData() {
        mModel.getAreaData().subscribeWith(new RxObserver<ResponseAreaBean>(mContext, true) {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                // The subscription is kept in mRxManage from BasePresenter.
                mRxManage.add(disposable);
            }

            @Override
            protected void _onNext(ResponseAreaBean bean) {
                //拿到区域信息列表
                Logger.i("_onNext> " + bean.toString());
                // No ret code is checked here, so any response with a non-empty data list reaches
                // the view, while a null or empty list is dropped without a message.
                List<ResponseAreaBean.AreaBean> data = bean.getData();
                if (data != null && !data.isEmpty())
                    mView.areaDate(data);
            }

            @Override
            protected void _onError(String errorMsg) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取区域信息列表失败));
            }
        });
    }
}
