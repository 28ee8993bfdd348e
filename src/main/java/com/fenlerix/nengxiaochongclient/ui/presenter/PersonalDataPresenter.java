/*
 * Backs the personal data screen: it loads the user profile on start, uploads a new avatar image,
 * and changes the avatar URL or the display name. getUserInfo keeps the first profile in infoBean,
 * hands it to PersonalDataActivity, copies id, name, phone, email and avatar into MMKV, and sets
 * the JPush alias to the user id. MyStationDetailsPresenter later reads that "userId" from MMKV.
 * Both change methods send a map inside RequestBean data through PersonalDataModel.changeUser, and
 * on success they post a sticky EventIndex.USER_CHANGED event. The change methods toast on any
 * non-success ret, while the upload skips the toast for RESPONSE_ERROR_MSG.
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
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.PersonalDataActivity;
import com.fenlerix.nengxiaochongclient.ui.model.PersonalDataModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalDataPresenter extends BasePresenter<PersonalDataActivity, PersonalDataModel> {
    
    /**
     * Holds the first profile from the last successful getUserInfo and is null until then.
     */
    private UserInfoBean.InfoBean infoBean;

    /**
     * Runs getUserInfo after the base start-up, so the profile and the MMKV user fields are
     * refreshed each time the presenter starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        getUserInfo();
    }

    /**
     * 上传用户头像
     *
     * @param headUrl
     */
    public void uploadHeadImg(String headUrl) {
        // headUrl is a local file path; the file is sent as a multipart part named "file", with
        // media type image/jpg and its own file name, whatever its real format.
        File file = new File(headUrl);
        Log.e("TAG", "uploadHeadImg: =======file======"+file );
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(), body);
        Observable<UpLoadHeadImgBean> upLoadHeadImgBeanObservable = mModel.uploadImgFile(formData);
        if (upLoadHeadImgBeanObservable != null) {
            upLoadHeadImgBeanObservable.subscribeWith(new RxObserver<UpLoadHeadImgBean>(mContext,true) {
                @Override
                protected void _onNext(UpLoadHeadImgBean upLoadHeadImgBean) {
                    Log.e("TAG", "uploadHeadImg: =====bean======="+upLoadHeadImgBean.toString() );
                    if (upLoadHeadImgBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                        // On success the view receives the URL returned in the response data, not
                        // the local path.
                        String url = upLoadHeadImgBean.getData().getUrl();
                        mView.refreshHeadImgSuccess(url);
                    } else if (upLoadHeadImgBean.getRet() != CommonType.RESPONSE_ERROR_MSG) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.用户头像上传失败));
                    }
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                    Log.e("TAG", "uploadHeadImg: =====_onSubscribe======="+d.toString());
                }

                @Override
                protected void _onError(String e) {
                    Log.e("TAG", "uploadHeadImg: =====_onError======="+e);
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.用户头像上传失败));
                }
            });

        }
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        mModel.getUserInfo().subscribeWith(new RxObserver<UserInfoBean>(mContext,false) {
            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                if(userInfoBean.getRet()==CommonType.RESPONSE_SUCCESS){
                    List<UserInfoBean.InfoBean> data = userInfoBean.getData();
                    // Only the first entry is used; a null or empty list leaves infoBean and the
                    // stored MMKV values unchanged.
                    if (data!=null&&!data.isEmpty()){
                        infoBean = data.get(0);
                        mView.saveUserInfo(infoBean);
                        // The id is turned into a string with String.valueOf and stored under
                        // "userId", the key getStationList reads, and the same string becomes the
                        // JPush alias.
                        String userId = String.valueOf(infoBean.getId());
                        MMKVBase.getInstance().put("userId", userId);
                        MMKVBase.getInstance().put("userName", infoBean.getName());
                        MMKVBase.getInstance().put("userPhone", infoBean.getPhone());
                        MMKVBase.getInstance().put("userEmail",infoBean.getEmail());
                        MMKVBase.getInstance().put("userImageUrl", infoBean.getAvatar());
                        JPushUtil.setAlias(userId);
                    }
                }
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onError(String e) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取用户信息失败));
            }
        });
    }

    /**
     * 修改用户头像信息
     */
    public void changeUserImg(String userImg) {
        // An empty or null avatar string skips the request entirely.
        if (!TextUtils.isEmpty(userImg)) {
            ReqUserChangeBean reqUserChangeBean = new ReqUserChangeBean();
            reqUserChangeBean.setAvatar(userImg);
            HashMap<String,Object> map = new HashMap<>();
            // The request data is a map with the single key "avatar".
            map.put("avatar",userImg);
            RequestBean build = new RequestBean.Builder()
                    .setData(map)
                    .build();
            HashMap<String,Object> multi = JSONUtil.beanToMap(build);
            if (multi!=null){
                Observable<ChangeUserInfoBean> changeUserInfoBeanObservable = mModel.changeUser(multi);
                if (changeUserInfoBeanObservable != null) {
                    changeUserInfoBeanObservable.subscribeWith(new RxObserver<ChangeUserInfoBean>(mContext,true) {
                        @Override
                        protected void _onNext(ChangeUserInfoBean userInfoBean) {
                            if (userInfoBean != null) {
                                Log.e("TAG", "_onNext: ========userInfoBean========" + userInfoBean.toString());
                                if (userInfoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                                    // The sticky USER_CHANGED event carries a null payload and is
                                    // posted before the view refresh; the avatar shown comes from
                                    // the response data and is skipped when that data is null.
                                    EventBusHelper.postStickyEvent(EventIndex.USER_CHANGED, null);
                                    if (userInfoBean.getData() != null) {
                                        mView.refreshHeadImg(userInfoBean.getData().getAvatar());
                                    }
                                } else {
                                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户信息失败));
                                }
                            }
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void _onError(String e) {
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户信息失败));
                        }
                    });
                }
            }
        }
    }

    /**
     * 修改用户昵称
     *
     * @param userNike
     */
    public void changeUserNike(String userNike) {
        // Unlike changeUserImg, there is no emptiness check here: an empty or null name is still
        // sent under the "name" key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("name",userNike);
        RequestBean build = new RequestBean.Builder()
                .setData(map)
                .build();
        HashMap<String, Object> multi = JSONUtil.beanToMap(build);
        if (multi!=null) {
            mModel.changeUser(multi).subscribeWith(new RxObserver<ChangeUserInfoBean>(mContext) {
                @Override
                protected void _onNext(ChangeUserInfoBean userInfoBean) {
                    if (userInfoBean != null) {
                        if (userInfoBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                            EventBusHelper.postStickyEvent(EventIndex.USER_CHANGED, null);
                            // changeNameSuccess receives no value from the response.
                            mView.changeNameSuccess();
                        } else {
                            // Any non-success ret, RESPONSE_ERROR_MSG included, shows the toast.
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户信息失败));
                        }
                    }
                }

                @Override
                protected void _onSubscribe(Disposable d) {

                }

                @Override
                protected void _onError(String e) {
                    ToastUtil.showShortToast(mContext, mContext.getString(R.string.修改用户信息失败));
                }
            });
        }
    }
}
