/*
 * Requests one page of goods orders for a part number, 20 per page, and passes the returned items
 * to the orders screen. The request runs asynchronously through an RxObserver built with the
 * presenter's context. mModel, mView and mContext are fields inherited from BasePresenter.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.example.base.utils.CommonType;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.VideoGoodsOrdersListResp;
import com.fenlerix.nengxiaochongclient.ui.activity.VideoGoodsOrdersActivity;
import com.fenlerix.nengxiaochongclient.ui.model.VideoGoodsOrdersModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class VideoGoodsOrdersPresenter extends BasePresenter<VideoGoodsOrdersActivity, VideoGoodsOrdersModel> {

    /**
     * Puts page, limit and partNumber into the query map. page is passed through unchanged, so the
     * caller decides which page is fetched, and limit is fixed at 20.
     */
    public void getGoodsOrdersList(int page, String partNumber) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("page", page);
        dataMap.put("limit", 20);
        dataMap.put("partNumber", partNumber);
        mModel.getGoodsOrdersList(dataMap).subscribeWith(new RxObserver<VideoGoodsOrdersListResp>(mContext) {
            @Override
            protected void _onNext(VideoGoodsOrdersListResp body) {
                if (body != null) {
                    if (body.getRet() == CommonType.RESPONSE_SUCCESS) {
                        // The view is called only when ret equals CommonType.RESPONSE_SUCCESS, and
                        // it receives the whole item list in a single updateData call.
                        mView.updateData(body.getData().getItems());
                    } else {
                        int ret = body.getRet();
                        int ERROR = CommonType.RESPONSE_ERROR_MSG;
                    }
                }
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }
}
