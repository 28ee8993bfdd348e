/*
 * Gives the video cloud-storage screens reactive access to storage and data contracts, goods
 * listings, prepayment, order state, order closing and refunds, all on the main host. Each method
 * gets the service from Api.getDefault(HostType.MAIN_HOST), builds one call from the caller's map
 * or id, and passes it through Api.fetchDataWithUpdateToken. The caller receives the resulting
 * Observable and must subscribe to it before anything is sent. The two queries scoped to a user
 * read the stored user id first. No state is held between calls.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.GoodsInfosResp;
import com.fenlerix.nengxiaochongclient.bean.GoodsOrdersStateQueryBean;
import com.fenlerix.nengxiaochongclient.bean.PrepayBean;
import com.fenlerix.nengxiaochongclient.bean.VideoGoodsOrdersListResp;
import com.fenlerix.nengxiaochongclient.bean.VideoStorageContractResp;

import io.reactivex.Observable;

import java.util.HashMap;

public class VideoCloudModel implements BaseModel {

    public Observable<VideoStorageContractResp> getVideoStorageContracts(HashMap<String, Object> options) {
        // The user id is read from the "userId" key on every call rather than cached, so the
        // request always uses whatever id is stored at that moment.
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getVideoStorageContracts(userId, options));
    }

    /**
     * The options map is forwarded unchanged as the request content; this model adds no user id
     * and checks no keys.
     */
    public Observable<BaseResponseBean> overwriteVideoStorageContracts(HashMap<String, Object> options) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).overwriteVideoStorageContracts(options));
    }

    public Observable<BaseResponseBean> overwriteVideoDataContracts(HashMap<String, Object> options) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).overwriteVideoDataContracts(options));
    }

    /**
     * Goods listing, prepay and order-state queries use the same calls as VideoTrafficModel, so
     * the caller's options map decides which goods or order they act on.
     */
    public Observable<GoodsInfosResp> getGoodsInfos(HashMap<String, Object> options) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getGoodsInfos(options));
    }

    public Observable<PrepayBean> prepay(HashMap<String, Object> options) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).prepay(options));
    }

    public Observable<GoodsOrdersStateQueryBean> queryGoodsOrders(HashMap<String, Object> options) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).queryGoodsOrders(options));
    }

    public Observable<BaseResponseBean> closeGoodsOrder(HashMap<String, Object> body) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).closeGoodsOrder(body));
    }

    /**
     * Only the order id is sent here, while closeGoodsOrder needs a body map.
     */
    public Observable<BaseResponseBean> refundGoodsOrders(int orderId) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).refundGoodsOrders(orderId));
    }

    public Observable<VideoGoodsOrdersListResp> getGoodsOrdersList(HashMap<String, Object> options) {
        // This is the same user-scoped order list call as in VideoGoodsOrdersModel, and it reads
        // the same stored id.
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getGoodsOrdersList(userId, options));
    }

    /**
     * No subscriptions or caches are held, so there is nothing to release.
     */
    @Override
    public void clear() {

    }
}
