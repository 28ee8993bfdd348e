/*
 * Backs settings actions on the main host: logout, the area list and a version lookup. Each method
 * only builds the service call and wraps it with Api.fetchDataWithUpdateToken; the caller
 * subscribes and handles results.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.EntranceBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;

import io.reactivex.Observable;

import java.util.Map;

public class SettingModel implements BaseModel {
    //退出登录
    public Observable<BaseResponseBean> loginOut(){
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).loginOutToken());
    }

    //获取地区数据
    public Observable<ResponseAreaBean> getAreaData() {
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).getAreaList()
        );
    }

    //获取版本号
    public Observable<EntranceBean> getVersion(Map<String,Object> params){
        return Api.fetchDataWithUpdateToken(
                Api.getDefault(HostType.MAIN_HOST).getVersion(params)
        );
    }

    @Override
    public void clear() {

    }
}
