/*
 * Submits feedback through two overloads of the service's createOpinions call. Java picks the
 * overload from the argument type, so a list of multipart parts and a parameter map reach
 * different requests with different result types.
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

public class ProblemFeedBackModel implements BaseModel {
    public Observable<ProblemImageBean> uploadImgFiles(List<MultipartBody.Part> files) {
        // The list-of-parts overload returns a ProblemImageBean, while the map overload in
        // opinions returns a BaseResponseBean.
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).createOpinions(files));
    }

    public Observable<BaseResponseBean> opinions(HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).createOpinions(map));
    }

    @Override
    public void clear() {

    }
}
