/*
 * Fetches user manuals from the main host with a query map built by the caller; the method adds
 * nothing to the map, and the class keeps no state.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.ManualsBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class UserManualModel implements BaseModel {
    //获取手册
    public Observable<ManualsBean> getManuals(HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).getManuals(params)
        );
    }

    @Override
    public void clear() {

    }
}
