/*
 * Fetches a user's plate list through the model and routes the reply by the caller's type flag.
 * The data map is wrapped in a RequestBean and flattened to a map before it is sent. On success,
 * type 0 decodes every Base64 entry to text and gives the list to the view, and type 1 only asks
 * the view to query again. Failures show a toast, except a ret equal to RESPONSE_ERROR_MSG, which
 * gets none here.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import android.util.Base64;
import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.PlateNumBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.ui.activity.PlateNumberActivity;
import com.fenlerix.nengxiaochongclient.ui.model.PlateNumberModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车牌号码
 */
public class PlateNumberPresenter extends BasePresenter<PlateNumberActivity, PlateNumberModel> {

    /**
     * type 0 reads the returned plates and type 1 triggers a fresh query; any other type does
     * nothing with a successful reply.
     */
    public void plateList(String userId, HashMap<String, Object> data, int type) {
        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder<>().setData(data).build());
        // If beanToMap returns null, no request is made and neither the view nor a toast is
        // called.
        if (map != null) {
            mModel.plateList(userId, map).subscribeWith(new RxObserver<PlateNumBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable d) {
                }

                @Override
                protected void _onNext(PlateNumBean bean) {
                    if (bean != null) {
                        if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            if (type == 0) {
                                // A missing data object or missing list is reported to the view as
                                // null, not as an empty list, so updatePlateList must accept null.
                                if (bean.getData() == null || bean.getData().getPlateList() == null) {
                                    mView.updatePlateList(null);
                                } else {
                                    List<String> plateList = new ArrayList<>();
                                    // Entries are decoded in server order, so the view's list
                                    // keeps the same order and length as the reply.
                                    for (String s : bean.getData().getPlateList()) {
                                        // Base64.DEFAULT accepts line breaks in the input; new
                                        // String then turns the bytes into text with the platform
                                        // default charset.
                                        byte[] info = Base64.decode(s, Base64.DEFAULT);
                                        plateList.add(new String(info));
                                    }
                                    mView.updatePlateList(plateList);
                                }
                            } else if (type == 1) {
                                // The reply's data is not read on this path; the view is left to
                                // reload the list itself.
                                mView.queryPlateList();
                            }
                        } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            // A null bean skips every branch silently; only non-success codes
                            // other than RESPONSE_ERROR_MSG reach this toast.
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设置白名单失败));
                        }
                    }

                }

                @Override
                protected void _onError(String message) {
                    Log.e("TAG", "_onError: =======message=====" + message);
                    // Network or parse errors are logged under the tag "TAG" and then shown with
                    // the same toast as a failed ret.
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取设置白名单失败));
                }
            });
        }
    }
}
