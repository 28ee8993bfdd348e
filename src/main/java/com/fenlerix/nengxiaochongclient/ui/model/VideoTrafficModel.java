/*
 * Serves the mobile data traffic flow on the main host: goods listing, prepayment and order state,
 * the user's data contracts with their creation and update, and the user's order list with closing
 * and refunds. Each method gets the service from Api.getDefault(HostType.MAIN_HOST), forwards the
 * caller's map or id, and wraps the call with Api.fetchDataWithUpdateToken. Nothing is sent until
 * the returned Observable is subscribed. Contract and order list queries add the stored user id,
 * and the model keeps no state of its own.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.CreateMobileDataContractResp;
import com.fenlerix.nengxiaochongclient.bean.GoodsInfosResp;
import com.fenlerix.nengxiaochongclient.bean.GoodsOrdersStateQueryBean;
import com.fenlerix.nengxiaochongclient.bean.MobileDataContractResp;
import com.fenlerix.nengxiaochongclient.bean.PrepayBean;
import com.fenlerix.nengxiaochongclient.bean.VideoGoodsOrdersListResp;

import io.reactivex.Observable;

import java.util.HashMap;

public class VideoTrafficModel implements BaseModel {


    public Observable<GoodsInfosResp> getGoodsInfos(HashMap<String, Object> options) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getGoodsInfos(options));
    }

    public Observable<PrepayBean> prepay(String operator, HashMap<String, Object> options) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).prepay(options));
    }

    /**
     * Order state is queried only through the options map, so the caller must put the order
     * identifiers it got from prepay into that map.
     */
    public Observable<GoodsOrdersStateQueryBean> queryGoodsOrders(HashMap<String, Object> options) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).queryGoodsOrders(options));
    }

    public Observable<MobileDataContractResp> getMobileDataContracts(HashMap<String, Object> options) {
        // The user id is read from "userId" on each call, as in the other video models.
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getMobileDataContracts(userId, options));
    }

    public Observable<BaseResponseBean> updateMobileDataContracts(int contractId, HashMap<String, Object> options) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).updateMobileDataContracts(contractId, options));
    }

    public Observable<CreateMobileDataContractResp> createMobileDataContracts(HashMap<String, Object> options) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).createMobileDataContracts(options));
    }

    public Observable<VideoGoodsOrdersListResp> getGoodsOrdersList(HashMap<String, Object> options) {
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        // This is the same order list call and stored id lookup used by VideoGoodsOrdersModel and
        // VideoCloudModel.
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getGoodsOrdersList(userId, options));
    }

    public Observable<BaseResponseBean> closeGoodsOrder(HashMap<String, Object> body) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).closeGoodsOrder(body));
    }

    public Observable<BaseResponseBean> refundGoodsOrders(int orderId) {
        // Only the order id is sent here, while closeGoodsOrder needs a body map.
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).refundGoodsOrders(orderId));
    }

    /**
     * No resources are held, so clear is empty.
     */
    @Override
    public void clear() {

    }
}
