/*
 * Supports a problem report: uploadImgRepairsFiles sends multipart image parts and yields
 * ProblemImageBean, while repairs submits the report fields as a map. The class does not link the
 * two calls and keeps no state between them.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.ProblemImageBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class RepairsModel implements BaseModel {
    //上传图片
    public Observable<ProblemImageBean> uploadImgRepairsFiles(List<MultipartBody.Part> parts) {
        // Images go through the service call uploadAvatars rather than a report-specific one, so
        // any change to that call also changes this upload.
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).uploadAvatars(parts)
        );
    }

    //反馈问题
    public Observable<BaseResponseBean> repairs(HashMap<String, Object> params){
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).repairs(params)
        );
    }

    @Override
    public void clear() {

    }
}
