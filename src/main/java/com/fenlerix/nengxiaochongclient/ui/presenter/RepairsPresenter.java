/*
 * Sends repair reports for RepairsActivity through RepairsModel in two steps.
 * uploadImgRepairsFiles posts local image files as one multipart request and passes the returned
 * URL list to the view through refreshUploadImgs. submitOpinions then posts a report whose
 * pictures field carries a list of strings, and it closes the screen on success. In both handlers
 * RESPONSE_ERROR_MSG produces no toast, while any other non-success ret or an error shows a
 * failure string.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ProblemImageBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.RepairsActivity;
import com.fenlerix.nengxiaochongclient.ui.model.RepairsModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RepairsPresenter extends BasePresenter<RepairsActivity, RepairsModel> {

    /**
     * Each path in urls becomes one part named "file", typed image/jpg and carrying the file's own
     * name. Three paths therefore give three parts in a single upload, and an empty list still
     * reaches the model with no parts.
     */
    public void uploadImgRepairsFiles(List<String> urls) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            File file = new File(urls.get(i));
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(body);
        }
        Observable<ProblemImageBean> problemImageBeanObservable = mModel.uploadImgRepairsFiles(parts);
        // If the model returns a null Observable, the upload is skipped without feedback.
        if (problemImageBeanObservable != null) {
            problemImageBeanObservable.subscribeWith(new RxObserver<ProblemImageBean>(mContext) {
                @Override
                protected void _onNext(ProblemImageBean imageBean) {
                    if (imageBean != null) {
                        Log.e("TAG", "******okhttp******: ========imageBean=====" + imageBean.toString());
                        // On success the URL list reaches the view only when data is present; a
                        // null data object, like a null imageBean, ends with no message.
                        if (imageBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            if (imageBean.getData() != null) {
                                List<String> url = imageBean.getData().getUrl();
                                mView.refreshUploadImgs(url);
                            }
                            return;
                        }
                        if (imageBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.报修图片上传失败));
                        }
                    }
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                    Log.e("TAG", "******okhttp******: ========_onSubscribe=====");
                }

                @Override
                protected void _onError(String message) {
                    Log.e("TAG", "******okhttp******: ========message=====" + message);
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.报修图片上传失败));
                }
            });

        }
    }

    public void submitOpinions(String content, String contact, List<String> uris) {
        // The body uses the keys kind, describe and pictures, which hold content, contact and uris
        // in that order. It is wrapped in RequestBean before being converted to a map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("kind", content);
        map.put("describe", contact);
        map.put("pictures", uris);
        HashMap<String, Object> toMap = JSONUtil.beanToMap(new RequestBean.Builder<HashMap<String, Object>>().
                setData(map).build());
        // Either a null map or a null Observable skips the submission without any message.
        if (toMap != null) {
            Observable<BaseResponseBean> repairs = mModel.repairs(toMap);
            if (repairs != null) {
                repairs.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void _onNext(BaseResponseBean baseResponseBean) {
                        if (baseResponseBean != null) {
                            // Success shows the server's msg text through the view and then
                            // finishes the activity.
                            if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                mView.showMsg(baseResponseBean.getMsg());
                                mView.finish();
                                return;
                            }
                            if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.报修失败));
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.报修失败));
                    }
                });
            }
        }
    }
}
