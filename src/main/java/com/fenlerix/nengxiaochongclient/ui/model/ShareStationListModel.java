package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * The user's stations, page by page, to pick one to share.
 */
public class ShareStationListModel implements BaseModel {

    //分页获取站点列表
    public Observable<ResponseStationInfoList> getStationInfo(String userId, int page) {
        // 20 per page: ShareStationListActivity turns load-more off after a shorter page.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", 20);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getStationList(userId, params));
    }

    @Override
    public void clear() {

    }
}
