/*
 * Drives the feedback form in two separate requests. First the picked image files are sent as one
 * multipart upload, and the URLs the server returns go back to the view. Then the topic, contact
 * phone, description and, if there are any, those URLs are wrapped in a RequestBean, turned into a
 * map and submitted. The view keeps the uploaded URLs between the two calls and passes them to
 * submitOpinions. Each step shows its own failure toast, except when ret equals
 * RESPONSE_ERROR_MSG.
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
import com.fenlerix.nengxiaochongclient.bean.ReqSubmitOpinionsBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.ProblemFeedBackActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ProblemFeedBackModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈
 */
public class ProblemFeedBackPresenter extends BasePresenter<ProblemFeedBackActivity, ProblemFeedBackModel> {

    /**
     * Each local path becomes one part, so the number of parts always matches the size of paths.
     * An empty list still calls the model, with no parts.
     */
    public void uploadImgFiles(List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            // Every file is labelled "image/jpg" whatever its real format. OkHttp reads the file
            // only when the body is written, so a path that no longer exists fails during the
            // upload, not here.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            // All parts share the form field name "file", and each keeps its own file name, so the
            // server gets them as repeated values of one field.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        Observable<ProblemImageBean> problemImageBeanObservable = mModel.uploadImgFiles(parts);
        // A null Observable from the model means nothing is sent and the view is not told.
        if (problemImageBeanObservable != null) {
            problemImageBeanObservable.subscribeWith(new RxObserver<ProblemImageBean>(mContext) {
                @Override
                protected void _onSubscribe(Disposable d) {

                }

                @Override
                protected void _onNext(ProblemImageBean upLoadHeadImgBean) {
                    if (upLoadHeadImgBean != null) {
                        Log.e("TAG", "_onNext: =========upLoadHeadImgBean=======" + upLoadHeadImgBean.toString());
                        if (upLoadHeadImgBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            // A successful reply with no data object gives neither a view update
                            // nor a toast.
                            if (upLoadHeadImgBean.getData() != null) {
                                List<String> urls = upLoadHeadImgBean.getData().getUrl();
                                // The URL list is passed as returned, possibly null, for the view
                                // to keep and later hand to submitOpinions.
                                mView.refreshUploadImg(urls);
                            }
                        } else if (upLoadHeadImgBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.意见反馈图片上传失败));
                        }
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.意见反馈图片上传失败));
                }
            });
        }
    }

    /**
     * upLoadProblemImg must not be null because size() is called on it, but it may be empty.
     */
    public void submitOpinions(String problemInputString, String contactInformationString, String situationString, List<String> upLoadProblemImg) {
        ReqSubmitOpinionsBean opinionsBean = new ReqSubmitOpinionsBean();
        opinionsBean.setTopic(problemInputString);
        opinionsBean.setPhone(contactInformationString);
        opinionsBean.setDescribe(situationString);
        // With no images the pictures field is never set, so the request carries no picture list
        // rather than an empty one.
        if (upLoadProblemImg.size() > 0) {
            opinionsBean.setPictures(upLoadProblemImg);
        }
        HashMap<String, Object> map = JSONUtil.beanToMap(new RequestBean.Builder<>().setData(opinionsBean).build());
        // If beanToMap returns null, nothing is sent and no toast is shown.
        if (map != null) {
            Observable<BaseResponseBean> opinions = mModel.opinions(map);
            if (opinions != null) {
                opinions.subscribeWith(new RxObserver<BaseResponseBean>(mContext) {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                    }

                    @Override
                    protected void _onNext(BaseResponseBean baseResponseBean) {
                        if (baseResponseBean != null) {
                            Log.e("TAG", "_onNext: =======baseResponseBean======" + baseResponseBean.toString());
                            if (baseResponseBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                // The server's msg is passed to the view on success, so the text
                                // shown comes from the reply rather than from app resources.
                                mView.updateOpinionsSuccess(baseResponseBean.getMsg());
                            } else if (baseResponseBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.创建意见反馈失败));
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A network or parse error shows the same toast as a failed ret and does
                        // not tell the view.
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.创建意见反馈失败));
                    }
                });
            }
        }
    }
}
