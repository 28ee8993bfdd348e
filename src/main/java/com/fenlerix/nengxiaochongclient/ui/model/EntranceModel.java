/*
 * Builds the version-upgrade request for the entry screen, extending BaseLoginModel instead of
 * implementing BaseModel directly.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.bean.EntranceBean;

import io.reactivex.Observable;

import java.util.Map;

public class EntranceModel extends BaseLoginModel {
    /**
     * 获取版本升级
     */
    public Observable<EntranceBean> getVersion(Map<String, Object> param) {
        // The caller's param map goes unchanged to getVersion on MAIN_HOST.
        Observable<EntranceBean> contractBeanObservable = Api.getDefault(HostType.MAIN_HOST).getVersion(param);
        return Api.fetchDataWithUpdateToken(contractBeanObservable);
    }

    /**
     * Overrides the inherited clear with an empty body.
     */
    @Override
    public void clear() {

    }


}
