/*
 * Builds one page request for a user's feedback history on the main host, with a fixed page size,
 * and returns the Observable from Api.fetchDataWithUpdateToken.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.ProblemFeedBackBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * The user's feedback history, page by page.
 */
public class ProblemFeedBackListModel implements BaseModel {

    //历史反馈，每页20条：ProblemFeedBackListActivity 本页不足20条时关闭加载更多
    public Observable<ProblemFeedBackBean> getFeedbackList(String userId, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Keep this limit equal to the activity's 20-item check; a mismatch ends paging too early
        // or never ends it.
        params.put("limit", 20);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getFeedbackList(userId, params));
    }

    @Override
    public void clear() {

    }
}
