/*
 * Fetches the current user's video goods order list from the main host. It reads the stored
 * "userId" on each call, forwards the caller's options map as the query, and returns an Observable
 * from Api.fetchDataWithUpdateToken that runs only once subscribed.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.VideoGoodsOrdersListResp;

import io.reactivex.Observable;

import java.util.HashMap;

public class VideoGoodsOrdersModel implements BaseModel {
    public Observable<VideoGoodsOrdersListResp> getGoodsOrdersList(HashMap<String, Object> options) {
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getGoodsOrdersList(userId, options));
    }

    @Override
    public void clear() {

    }
}
