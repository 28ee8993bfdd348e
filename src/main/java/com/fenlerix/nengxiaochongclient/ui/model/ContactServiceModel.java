/*
 * Only fetches the area list from the main host; it takes no input and keeps no state.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;

import io.reactivex.Observable;

public class ContactServiceModel implements BaseModel {

    public Observable<ResponseAreaBean> getAreaData() {
        // This is the same request that BaseLoginModel.getAreaData makes.
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getAreaList());
    }

    @Override
    public void clear() {

    }
}
