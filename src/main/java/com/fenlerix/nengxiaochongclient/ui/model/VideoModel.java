/*
 * Wraps the video feature's network calls: mobile data and video storage contracts on the main
 * host, and device, binding, event and media requests on the TUTK_HOST and TUTK_HOST_STREAM hosts.
 * Main-host calls forward the caller's map or id, and the list queries add the stored user id.
 * Each TUTK call first turns its arguments into a single GraphQL query string through
 * GraphQLQueryBuilder and sends only that string. Event playback, download and icon requests all
 * go through the one askEvent call and differ only in the arguments given to buildMediaQuery. Each
 * result is a deferred Observable wrapped by Api.fetchDataWithUpdateToken.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.CreateMobileDataContractResp;
import com.fenlerix.nengxiaochongclient.bean.CreateVideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.bean.MobileDataContractResp;
import com.fenlerix.nengxiaochongclient.bean.TutkAddDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkAskEventResp;
import com.fenlerix.nengxiaochongclient.bean.TutkBindContractBean;
import com.fenlerix.nengxiaochongclient.bean.TutkEventCountBean;
import com.fenlerix.nengxiaochongclient.bean.TutkEventDomainResp;
import com.fenlerix.nengxiaochongclient.bean.TutkEventListBean;
import com.fenlerix.nengxiaochongclient.bean.TutkQueryDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkRemoveEventResp;
import com.fenlerix.nengxiaochongclient.bean.UpdateVideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.bean.VideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.utils.GraphQLQueryBuilder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class VideoModel implements BaseModel {

    public Observable<MobileDataContractResp> getMobileDataContracts(HashMap<String, Object> options) {
        // The user id is taken from the "userId" key at call time, so contract lists always follow
        // the id stored now.
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getMobileDataContracts(userId, options));
    }

    /**
     * The contract id and the body map are passed to the service as separate arguments; the map is
     * not inspected here.
     */
    public Observable<BaseResponseBean> updateMobileDataContracts(int contractId, HashMap<String, Object> body) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).updateMobileDataContracts(contractId, body));
    }

    // 创建流量合同
    public Observable<CreateMobileDataContractResp> createMobileDataContracts(HashMap<String, Object> options) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).createMobileDataContracts(options));
    }

    public Observable<VideoStorageContractResp> getVideoStorageContracts(HashMap<String, Object> options) {
        String userId = MMKVBase.getInstance().getString("userId", "userId");
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getVideoStorageContracts(userId, options));
    }

    //创建视频合同
    public Observable<CreateVideoStorageContractResp> createVideoStorageContracts(HashMap<String, Object> options) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).createVideoStorageContracts(options));
    }

    //绑定CID合同
    public Observable<TutkBindContractBean> bindTutkContract(Map<String, Object> options) {
        // The map must hold "contract" and "device" as String values. A missing key reaches the
        // builder as null, and a value of any other type throws ClassCastException here before any
        // request is built.
        String bindContractQuery = GraphQLQueryBuilder.buildCreateBindingContract((String) options.get("contract"), (String) options.get("device"));
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).bindTutkContract(bindContractQuery));
    }

    //移除绑定CID合同
    public Observable<TutkBindContractBean> removeBindTutkContract(String bindingId) {
        // Only the binding id is needed to build the removal query, so callers must keep the id
        // they received when binding.
        String removeBindingContractQuery = GraphQLQueryBuilder.buildRemoveBindingContract(bindingId);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).removeBindTutkContract(removeBindingContractQuery));
    }

    //更新视频存储合同
    public Observable<UpdateVideoStorageContractResp> updateVideoStorageContracts(int contractId, HashMap<String, Object> options) {
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).updateVideoStorageContracts(contractId, options));
    }

    //查询CID设备信息
    public Observable<TutkQueryDeviceBean> queryTutkDevice(String udid) {
        // The udid alone selects the device, and the returned TutkQueryDeviceBean is what the
        // caller checks before adding the device.
        String queryDeviceQuery = GraphQLQueryBuilder.buildGetDeviceByUdidQuery(udid);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).queryTutkDevice(queryDeviceQuery));
    }

    //添加CID设备信息
    public Observable<TutkAddDeviceBean> addTutkDevice(Map<String, Object> options) {
        // Eight values are read by key. "channel" must be stored as a boxed Integer:
        // put("channel", 1) autoboxes and works, while 1L would throw ClassCastException. Every
        // other key must hold a String, and an absent key reaches the builder as null.
        String addDeviceQuery = GraphQLQueryBuilder.buildCreateDeviceQuery(
                (String) options.get("uid"),
                (String) options.get("udid"),
                (String) options.get("nickname"),
                (String) options.get("color_tag"),
                (String) options.get("thumbnail"),
                (Integer) options.get("channel"),
                (String) options.get("credential"),
                (String) options.get("fw_ver")
        );
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).addTutkDevice(addDeviceQuery));
    }

    //查询事件数量
    public Observable<TutkEventCountBean> getTutkEventCount(Map<String, Object> options) {
        // startTime and endTime are passed as strings without parsing, so the caller is
        // responsible for the format the builder expects.
        String getEventCountQuery = GraphQLQueryBuilder.buildGetEventCountQuery(
                (String) options.get("uid"),
                (String) options.get("startTime"),
                (String) options.get("endTime"));
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).getTutkEventCount(getEventCountQuery));
    }

    //获取事件列表
    public Observable<TutkEventListBean> getTutkEventList(Map<String, Object> options) {
        // "skip" and "limit" page the list and follow the same Integer rule as "channel": a stored
        // Long or String fails the cast before the query is built.
        String getEventListQuery = GraphQLQueryBuilder.buildGetEventListQuery(
                (String) options.get("uid"),
                (String) options.get("startTime"),
                (String) options.get("endTime"),
                (Integer) options.get("skip"),
                (Integer) options.get("limit")
        );
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).getTutkEventList(getEventListQuery));
    }

    //删除事件
    public Observable<TutkRemoveEventResp> removeTutkEvent(Map<String, Object> options) {
        // Removal uses different keys from the other event calls: "pk", "from" and "to" instead of
        // "uid", "startTime" and "endTime".
        String removeEventQuery = GraphQLQueryBuilder.buildRemoveEventMutation(
                (String) options.get("pk"),
                (String) options.get("from"),
                (String) options.get("to")
        );
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).removeTutkEvent(removeEventQuery));
    }

    //获取事件Domain
    public Observable<TutkEventDomainResp> getBindingServer(String uid) {
        // The query is built from the uid alone, and the response is mapped into
        // TutkEventDomainResp.
        String bindingServerQuery = GraphQLQueryBuilder.buildGetBindingServerQuery(uid);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST).getBindingServer(bindingServerQuery));
    }

    //请求事件MP4播放链接
    public Observable<TutkAskEventResp> requestMp4Playback(String uid, String pk) {
        // MP4 playback leaves the media type null, while the HLS and KRF variants below name
        // theirs. The third argument here is 60, against 0 for the MP4 download and both icon
        // requests.
        String mediaQuery = GraphQLQueryBuilder.buildMediaQuery(uid, pk, 60,
                GraphQLQueryBuilder.AskMode.ASK_EVENT, null, null);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST_STREAM).askEvent(mediaQuery));
    }

    //请求事件MP4下载链接
    public Observable<TutkAskEventResp> requestMp4Download(String uid, String pk) {
        // This request differs from requestMp4Playback only in using ASK_DOWNLOAD and passing 0
        // instead of 60.
        String mediaQuery = GraphQLQueryBuilder.buildMediaQuery(uid, pk, 0,
                GraphQLQueryBuilder.AskMode.ASK_DOWNLOAD, null, null);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST_STREAM).askEvent(mediaQuery));
    }

    //请求事件HLS播放链接
    public Observable<TutkAskEventResp> requestHlsPlayback(String uid, String pk) {
        String mediaQuery = GraphQLQueryBuilder.buildMediaQuery(uid, pk, 60,
                GraphQLQueryBuilder.AskMode.ASK_EVENT, GraphQLQueryBuilder.MediaType.HLS, null);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST_STREAM).askEvent(mediaQuery));
    }

    //请求事件HLS下载链接
    public Observable<TutkAskEventResp> requestHlsDownload(String uid, String pk) {
        // Unlike the MP4 download, the HLS download keeps 60 as the third argument, so the two
        // download paths are not interchangeable.
        String mediaQuery = GraphQLQueryBuilder.buildMediaQuery(uid, pk, 60,
                GraphQLQueryBuilder.AskMode.ASK_DOWNLOAD, GraphQLQueryBuilder.MediaType.HLS, null);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST_STREAM).askEvent(mediaQuery));
    }

    //请求事件KRF文件播放链接
    public Observable<TutkAskEventResp> requestKrfPlayback(String uid, String pk) {
        String mediaQuery = GraphQLQueryBuilder.buildMediaQuery(uid, pk, 60,
                GraphQLQueryBuilder.AskMode.ASK_EVENT, GraphQLQueryBuilder.MediaType.KRF, null);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST_STREAM).askEvent(mediaQuery));
    }

    //请求设备图标
    public Observable<TutkAskEventResp> requestDeviceIcon(String uid, String pk) {
        // Icon requests use ASK_ICON with 0 and no media type. The last argument stays null here
        // and is set only in requestAlexaIcon.
        String iconQuery = GraphQLQueryBuilder.buildMediaQuery(uid, pk, 0, GraphQLQueryBuilder.AskMode.ASK_ICON, null, null);
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST_STREAM).askEvent(iconQuery));
    }

    //请求Alexa图标
    public Observable<TutkAskEventResp> requestAlexaIcon(String uid) {
        // The second argument is fixed to a constant and the last to "alexa", so uid is the only
        // value that changes between calls.
        String alexaIconQuery = GraphQLQueryBuilder.buildMediaQuery(uid, "0000000000000", 0, GraphQLQueryBuilder.AskMode.ASK_ICON, null, "alexa");
        return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.TUTK_HOST_STREAM).askEvent(alexaIconQuery));
    }


    /**
     * No requests or subscriptions are held, so clear has no work to do.
     */
    @Override
    public void clear() {

    }


}
