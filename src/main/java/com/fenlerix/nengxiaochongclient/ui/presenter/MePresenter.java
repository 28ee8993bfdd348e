/*
 * Loads data for MeFragment. getUserInfo refreshes the fragment with the first user entry and
 * caches it in MMKVBase under the same keys that MainPresenter's getUserInfo uses. getAreaData
 * caches the first area's customer-service phone, email and QR code, then calls the fragment's
 * areaDate. Both observers add their Disposable to mRxManage.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.orhanobut.logger.Logger;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.bean.UserInfoBean;
import com.fenlerix.nengxiaochongclient.jpush.JPushUtil;
import com.fenlerix.nengxiaochongclient.ui.fragment.MeFragment;
import com.fenlerix.nengxiaochongclient.ui.model.MeModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MePresenter extends BasePresenter<MeFragment, MeModel> {

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        mModel.getUserInfo()
                .subscribeWith(new RxObserver<UserInfoBean>(mContext, false) {
                    @Override
                    protected void _onNext(UserInfoBean userInfoBean) {
                        // Non-success replies other than CommonType.RESPONSE_ERROR_MSG show the
                        // server's own msg text, not a fixed string; transport errors reach
                        // _onError and show the fixed user-info failure text.
                        if (userInfoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            List<UserInfoBean.InfoBean> userInfoBeans = userInfoBean.getData();
                            if (userInfoBeans == null || userInfoBeans.isEmpty()) {
                                return;
                            }
                            UserInfoBean.InfoBean infoBean = userInfoBeans.get(0);
                            // The fragment receives the InfoBean itself, before the cache writes
                            // below run.
                            mView.refreshUserInfo(infoBean);
                            String id = String.valueOf(infoBean.getId());
                            MMKVBase.getInstance().put("userId", id);
                            MMKVBase.getInstance().put("userName", infoBean.getName());
                            MMKVBase.getInstance().put("userPhone", infoBean.getPhone());
                            MMKVBase.getInstance().put("userEmail", infoBean.getEmail());
                            MMKVBase.getInstance().put("userImageUrl", infoBean.getAvatar());
                            // The alias is the same id string cached as "userId", matching what
                            // MainPresenter sets.
                            JPushUtil.setAlias(id);
                        } else if (userInfoBean.getRet() != CommonType.RESPONSE_ERROR_MSG)
                            mView.showShortToast(userInfoBean.getMsg());

                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }


                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取用户信息失败));
                    }
                });
    }

    /**
     *获取区域信息
     */
    public void getAreaData() {
        mModel.getAreaData()
                .subscribeWith(new RxObserver<ResponseAreaBean>(mContext, true) {

                    @Override
                    protected void _onNext(ResponseAreaBean responseAreaBean) {
                        Logger.i("_onNext> " + responseAreaBean.toString());
                        List<ResponseAreaBean.AreaBean> areaList = responseAreaBean.getData();
                        // A null or empty list returns before areaDate, so the fragment is not
                        // notified in that case and the three customer-service keys keep their
                        // previous values.
                        if (areaList == null || areaList.isEmpty())
                            return;
                        ResponseAreaBean.AreaBean areaBean = areaList.get(0);
                        MMKVBase.getInstance().put("customerServicePhone", areaBean.getCustomerServicePhone());
                        MMKVBase.getInstance().put("customerServiceEmail", areaBean.getCustomerServiceEmail());
                        MMKVBase.getInstance().put("customerServiceQRcode", areaBean.getCustomerServiceQRcode());
                        mView.areaDate();
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }


                    // On error, areaDate is called before the base handling, so the fragment is
                    // notified on failure too, with the customer-service keys unchanged; _onError
                    // below adds nothing further.
                    @Override
                    protected boolean onOriginError(Throwable e) {
                        mView.areaDate();
                        return super.onOriginError(e);
                    }

                    @Override
                    protected void _onError(String message) {
                    }

                });
    }

}
