/*
 * Sends a whitelist request to the main host and returns a deferred Observable of VinBean. The
 * operator string and options map go straight to the service, and no state is kept.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.VinBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class VinBindModel implements BaseModel {

    public Observable<VinBean> whitelist(String operator, HashMap<String, Object> options) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).whitelist(operator,options));
    }
    /**
     * No state is held, so there is nothing to clear.
     */
    @Override
    public void clear() {

    }
}
