/*
 * Requests the frequently asked questions for one numeric type from the main host, sending the
 * type as the only parameter; clear() has no state to release.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.CommonProblemBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * The frequently asked questions of one type.
 */
public class CommonProblemModel implements BaseModel {

    //常见问题
    public Observable<CommonProblemBean> getFags(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The raw request Observable goes through Api.fetchDataWithUpdateToken before the caller
        // subscribes to it.
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getFags(params));
    }

    @Override
    public void clear() {

    }
}
