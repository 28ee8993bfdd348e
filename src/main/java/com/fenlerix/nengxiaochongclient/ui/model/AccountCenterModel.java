/*
 * Makes account-centre requests against the main host: uploading a head-image part, fetching user
 * info and changing user info. Each result is wrapped by Api.fetchDataWithUpdateToken. Only
 * changeUser reads stored state, the userId kept in MMKV.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.ChangeUserInfoBean;
import com.fenlerix.nengxiaochongclient.bean.UpLoadHeadImgBean;
import com.fenlerix.nengxiaochongclient.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class AccountCenterModel implements BaseModel {
    public Observable<UpLoadHeadImgBean> uploadImgFile(MultipartBody.Part file) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).uploadMoreFiles(file));
    }

    public Observable<UserInfoBean> getUserInfo() {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getUserInfo());
    }

    public Observable<ChangeUserInfoBean> changeUser(HashMap<String, Object> map) {
        // The userId comes from MMKV storage. When it is missing or empty, the method returns null
        // instead of an Observable, so callers must check before subscribing.
        String userId = MMKVBase.getInstance().getString("userId");
        if (!TextUtils.isEmpty(userId)){
            return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).changeUserInfo(userId,map));
        }
        return null;
    }

    @Override
    public void clear() {

    }
}
