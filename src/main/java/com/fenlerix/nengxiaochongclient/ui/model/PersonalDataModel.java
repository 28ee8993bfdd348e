/*
 * Handles the personal-data screen's MAIN_HOST requests: uploading one image part, reading the
 * user info and changing it. changeUser reads the user id from MMKVBase under "userId" and only
 * builds a request when that id is non-empty.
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

public class PersonalDataModel implements BaseModel {
    /**
     * Sends a single multipart part through the service's uploadMoreFiles call and returns an
     * UpLoadHeadImgBean.
     */
    public Observable<UpLoadHeadImgBean> uploadImgFile(MultipartBody.Part file) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).uploadMoreFiles(file));
    }

    public Observable<UserInfoBean> getUserInfo() {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getUserInfo());
    }

    	  public Observable<ChangeUserInfoBean> changeUser(HashMap<String, Object> map) {
        String userId =  MMKVBase.getInstance().getString("userId");
    	// A null or empty stored user id makes the method return null, so the caller must check
    	// before subscribing.
    	if (!TextUtils.isEmpty(userId) )
            return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).changeUserInfo(userId,map));
         return null;
    }
    @Override
    public void clear() {

    }
}
