/*
 * Builds the MAIN_HOST request for account information of the user whose id is stored in MMKVBase
 * under "userId".
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.JoinUsResBean;

import io.reactivex.Observable;

public class JoinUsModel implements BaseModel {
    /**
     * 获取账户信息
     */
    public Observable<JoinUsResBean> getAccountInfo() {
        // No emptiness check follows, so the request is built whatever value storage returns for
        // "userId".
        String userId = MMKVBase.getInstance().getString("userId");
        Observable<JoinUsResBean> accountBeanObservable = Api.getDefault(HostType.MAIN_HOST).getAccountInfo(userId);
        return Api.fetchDataWithUpdateToken(accountBeanObservable);
    }


    @Override
    public void clear() {

    }

}
