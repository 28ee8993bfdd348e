/*
 * Serves cloud video storage: contract listing, purchase and update, plus order listing, closing
 * and refund, all on the main host, and device lookup and contract binding on HostType.TUTK_HOST.
 * The main-host calls take maps or ids from the caller. The two TUTK_HOST calls first turn their
 * inputs into GraphQL text with GraphQLQueryBuilder and send only that string. Both list calls
 * read the stored user id from MMKV under "userId" at call time.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.CreateVideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.bean.TutkBindContractBean;
import com.fenlerix.nengxiaochongclient.bean.TutkQueryDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.UpdateVideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.bean.VideoGoodsOrdersListResp;
import com.fenlerix.nengxiaochongclient.bean.VideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.utils.GraphQLQueryBuilder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class VideoCloudDetailModel implements BaseModel {
    //获取云套餐列表
    public Observable<VideoStorageContractResp> getVideoStorageContracts(HashMap<String, Object> params) {
        // The key string is also passed as the second argument to getString; getGoodsOrdersList
        // reads the id the same way, so both list calls send the same user id.
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getVideoStorageContracts(userId, params));
    }

    //购买云存储
    public Observable<CreateVideoStorageContractResp> createVideoStorageContracts(HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).createVideoStorageContracts(params));
    }

    //查询设备的tutk状态
    public Observable<TutkQueryDeviceBean> queryTutkDevice(String udid) {
        //按udid构建GraphQL查询语句
        String bindMachine = GraphQLQueryBuilder.buildGetDeviceByUdidQuery(udid);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).queryTutkDevice(bindMachine));
    }


    //将tutk合约绑定到设备
    public Observable<TutkBindContractBean> bindTutkContract(Map<String, Object> params) {
        // The map must hold String values under "contract" and "device": any other type makes the
        // cast throw ClassCastException, and a missing key passes null to the builder.
        String mutation = GraphQLQueryBuilder.buildCreateBindingContract(
                (String) params.get("contract"),
                (String) params.get("device")
        );
        // Only the built mutation text is sent; any other entries in params are ignored.
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).bindTutkContract(mutation));

    }

    //更新云存储合约
    public Observable<UpdateVideoStorageContractResp> updateVideoStorageContracts(int storageId, HashMap<String, Object> params) {
        // The storage contract id is sent separately from the update fields in params.
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).updateVideoStorageContracts(storageId, params));
    }

    //获取订单列表
    public Observable<VideoGoodsOrdersListResp> getGoodsOrdersList(HashMap<String, Object> params) {
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getGoodsOrdersList(userId, params));
    }

    //关闭订单
    public Observable<BaseResponseBean> closeGoodsOrder(HashMap<String, Object> params) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).closeGoodsOrder(params));
    }

    //订单退款
    public Observable<BaseResponseBean> refundGoodsOrders(int id) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).refundGoodsOrders(id));
    }

    @Override
    public void clear() {

    }
}
