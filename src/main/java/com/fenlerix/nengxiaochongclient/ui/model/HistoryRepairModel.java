/*
 * Builds one page request for a user's repair history on the main host and returns the Observable
 * from Api.fetchDataWithUpdateToken; nothing is kept between calls.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.HistoryRepairBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * The user's repair requests, page by page.
 */
public class HistoryRepairModel implements BaseModel {

    //历史报修，每页20条：HistoryRepairActivity 不足20条时关闭加载更多
    public Observable<HistoryRepairBean> getRepairsList(String userId, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // This limit and the 20-item check in the activity must change together, or load-more
        // stops early or keeps asking.
        params.put("limit", 20);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getRepairsList(userId, params));
    }

    @Override
    public void clear() {

    }
}
