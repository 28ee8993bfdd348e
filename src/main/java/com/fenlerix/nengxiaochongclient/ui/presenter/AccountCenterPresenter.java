/*
 * Loads the signed-in user's profile each time the presenter starts, caches its fields in MMKV,
 * and sets the user id as the push alias. It also uploads an avatar image as multipart form data
 * and hands the returned URL to the view. Separate edit calls change the avatar or the nickname.
 * Both edits post a sticky USER_CHANGED event with a null payload when the server reports success.
 * Of the calls here, only getUserInfo adds its subscription to mRxManage.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.alvevik.quickstart.utils.JSONUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.ChangeUserInfoBean;
import com.fenlerix.nengxiaochongclient.bean.ReqUserChangeBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.bean.UpLoadHeadImgBean;
import com.fenlerix.nengxiaochongclient.bean.UserInfoBean;
import com.fenlerix.nengxiaochongclient.jpush.JPushUtil;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.AccountCenterActivity;
import com.fenlerix.nengxiaochongclient.ui.model.AccountCenterModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountCenterPresenter extends BasePresenter<AccountCenterActivity, AccountCenterModel> {


    /**
     * Holds the first entry of the most recent successful user-info response. It stays null until
     * getUserInfo succeeds with a non-empty list.
     */
    private UserInfoBean.InfoBean infoBean;

    @Override
    public void onStart() {
        super.onStart();
        // The fetch runs on every onStart, so the view, the MMKV cache and the push alias are
        // refreshed each time the screen starts.
        getUserInfo();
    }

    public void uploadHeadImg(String filePath) {
        File file = new File(filePath);
        Log.e("TAG", "uploadHeadImg: =======file======" + file);
        // The media type is always image/jpg, whatever the file's real format. The file is not
        // checked for existence before the body is built.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The server receives the image under the form field "file", using the file's own name.
        MultipartBody.Part requestBodyFile = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

       Observable<UpLoadHeadImgBean> beanObservable = mModel.uploadImgFile(requestBodyFile);
        // If the model returns null, nothing is uploaded and the view gets no callback.
        if (beanObservable != null) {
            beanObservable.subscribeWith(new RxObserver<UpLoadHeadImgBean>(mContext, true) {
                @Override
                protected void _onNext(UpLoadHeadImgBean bean) {
                    Log.e("TAG", "uploadHeadImg: =====bean=======" + bean.toString());
                    // On success the view receives the URL from the response data. A ret of
                    // RESPONSE_ERROR_MSG produces no toast here. Any other failure code shows the
                    // upload-failed toast.
                    if (bean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        String url = bean.getData().getUrl();
                        mView.refreshHeadImgSuccess(url);
                    } else if (bean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.用户头像上传失败));
                    }
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                    Log.e("TAG", "uploadHeadImg: =====_onSubscribe=======" + d.toString());
                }

                @Override
                protected void _onError(String message) {
                    Log.e("TAG", "uploadHeadImg: =====_onError=======" + message);
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.用户头像上传失败));

                }
            });
        }

    }

    public void getUserInfo() {
        mModel.getUserInfo().subscribeWith(new RxObserver<UserInfoBean>(mContext,false) {
            @Override
            protected void _onNext(UserInfoBean bean) {
                int ret = bean.getRet();
                if (ret == CommonType.RESPONSE_SUCCESS) {
                    List<UserInfoBean.InfoBean> beanData = bean.getData();
                    // A missing or empty list leaves infoBean, the cached fields and the push
                    // alias unchanged.
                    if (beanData == null || beanData.isEmpty()) {
                        return;
                    }
                    // Only the first user in the list is used; any further entries are ignored.
                    infoBean = beanData.get(0);
                    mView.saveUserInfo(infoBean);
                    // The numeric id is converted to text once and used for both the cache and the
                    // alias. For example, id 42 is stored as "42" and also becomes the alias "42".
                    String userId = String.valueOf(infoBean.getId());
                    MMKVBase.getInstance().put("userId", userId);
                    MMKVBase.getInstance().put("userName",infoBean.getName());
                    MMKVBase.getInstance().put("userPhone",infoBean.getPhone());
                    MMKVBase.getInstance().put("userEmail",infoBean.getEmail());
                    MMKVBase.getInstance().put("userImageUrl",infoBean.getAvatar());
                    //推送设置 别名
                    JPushUtil.setAlias(userId);
                }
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

    public void changeUserImg(String avatar) {
        // TextUtils.isEmpty is true for both null and "". In either case no request is made and no
        // feedback is shown.
        if (!TextUtils.isEmpty(avatar)) {
            ReqUserChangeBean reqBean = new ReqUserChangeBean();
            reqBean.setAvatar(avatar);
            HashMap<String, Object> params = new HashMap<>();
            params.put("avatar", avatar);
            // For example, params {"avatar": url} becomes the data field of the envelope before
            // the envelope is flattened. A null result sends nothing.
            HashMap<String, Object> objectObjectHashMap = JSONUtil.beanToMap(new RequestBean.Builder<>().setData(params).build());
            if (objectObjectHashMap != null) {
               Observable<ChangeUserInfoBean> userInfoBeanObservable = mModel.changeUser(objectObjectHashMap);
                if (userInfoBeanObservable != null) {
                    userInfoBeanObservable.subscribeWith(new RxObserver<ChangeUserInfoBean>(mContext, true) {
                        @Override
                        protected void _onNext(ChangeUserInfoBean userInfoBean) {
                            if (null == userInfoBean) {
                                return;
                            }
                            Log.e("TAG", "_onNext: ========userInfoBean========" + userInfoBean.toString());
                            if (userInfoBean.getRet() == CommonType.RESPONSE_SUCCESS) {

                                // The event is posted before the view is refreshed, and it is
                                // posted even when the response carries no data.
                                EventBusHelper.postStickyEvent(EventIndex.USER_CHANGED,null);
                                if (userInfoBean.getData() != null) {
                                    // The view shows the avatar value the server echoes back, not
                                    // the argument that was sent.
                                    mView.refreshHeadImg(userInfoBean.getData().getAvatar());
                                }
                            } else {
                                // Unlike the other handlers here, every non-success ret shows the
                                // toast, including RESPONSE_ERROR_MSG.
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户信息失败));
                            }

                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户信息失败));
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });
                }
            }


        }

    }

    /**
     * The name is sent without an empty check, unlike the avatar path, so whatever the caller
     * passes goes into the request.
     */
    public void changeUserNike(String nikeName) {


        HashMap<String, Object> params = new HashMap<>();
        params.put("name", nikeName);
        HashMap<String, Object> objectObjectHashMap = JSONUtil.beanToMap(new RequestBean.Builder<>().setData(params).build());
        if (objectObjectHashMap != null) {
            mModel.changeUser(objectObjectHashMap).subscribeWith(new RxObserver<ChangeUserInfoBean>(mContext) {

                @Override
                protected void _onNext(ChangeUserInfoBean userInfoBean) {
                    if (null == userInfoBean) {
                        return;
                    }
                    if (userInfoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        // Success only posts the event. The view is not updated directly here.
                        EventBusHelper.postStickyEvent(EventIndex.USER_CHANGED,null);
                    } else {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户信息失败));
                    }

                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户信息失败));
                }

                @Override
                protected void _onSubscribe(Disposable d) {

                }
            });
        }

    }
}
