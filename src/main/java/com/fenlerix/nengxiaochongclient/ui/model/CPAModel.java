/*
 * Registration, SMS code and bank-info update requests on the main host. Only modifyBankInfo reads
 * stored state, taking the userId from MMKV.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.CPAResBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class CPAModel implements BaseModel {
    /**
     * Returns a CPAResBean, while the other two calls return a BaseResponseBean.
     */
    public Observable<CPAResBean> registration(HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).registration(map));
    }
    public Observable<BaseResponseBean> getSmsCode(HashMap<String, Object> map) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getSmsCode(map));
    }
    public Observable<BaseResponseBean> modifyBankInfo(HashMap<String, Object> map) {
        // The userId is read from MMKV on every call and passed as it is to modifyBankInfo, with
        // no emptiness check.
        String userId = MMKVBase.getInstance().getString("userId");
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).modifyBankInfo(userId,map));
    }

    @Override
    public void clear() {

    }
}
