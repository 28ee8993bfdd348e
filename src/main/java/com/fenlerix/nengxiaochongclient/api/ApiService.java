/*
 * Declares the HTTP contract that Retrofit turns into a client. Each method maps to one request:
 * @Path fills URL segments, @QueryMap adds query parameters, @Body sends a map or a prebuilt
 * string, and @Part builds multipart uploads. Calls return RxJava Observables, so nothing is sent
 * until something subscribes, and each new subscription issues a fresh request. Every path begins
 * with a slash, so it resolves from the host root of the base URL rather than being appended to
 * any path that the base URL carries.
 */
package com.fenlerix.nengxiaochongclient.api;

import com.fenlerix.nengxiaochongclient.bean.BaseResponseBean;
import com.fenlerix.nengxiaochongclient.bean.CCAResBean;
import com.fenlerix.nengxiaochongclient.bean.CPAResBean;
import com.fenlerix.nengxiaochongclient.bean.ChangeUserInfoBean;
import com.fenlerix.nengxiaochongclient.bean.CodeTokenBean;
import com.fenlerix.nengxiaochongclient.bean.CommonProblemBean;
import com.fenlerix.nengxiaochongclient.bean.CreateMobileDataContractResp;
import com.fenlerix.nengxiaochongclient.bean.CreateVideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.DeviceInfoBean;
import com.fenlerix.nengxiaochongclient.bean.EntranceBean;
import com.fenlerix.nengxiaochongclient.bean.FirmwaresBean;
import com.fenlerix.nengxiaochongclient.bean.GoodsInfosResp;
import com.fenlerix.nengxiaochongclient.bean.GoodsOrdersStateQueryBean;
import com.fenlerix.nengxiaochongclient.bean.HasPasswordBean;
import com.fenlerix.nengxiaochongclient.bean.HistoryRepairBean;
import com.fenlerix.nengxiaochongclient.bean.JoinUsResBean;
import com.fenlerix.nengxiaochongclient.bean.LoginPasswordBean;
import com.fenlerix.nengxiaochongclient.bean.ManualsBean;
import com.fenlerix.nengxiaochongclient.bean.MobileDataContractResp;
import com.fenlerix.nengxiaochongclient.bean.NfcEnableBean;
import com.fenlerix.nengxiaochongclient.bean.NfcNumBean;
import com.fenlerix.nengxiaochongclient.bean.PlateNumBean;
import com.fenlerix.nengxiaochongclient.bean.PrepayBean;
import com.fenlerix.nengxiaochongclient.bean.ProblemFeedBackBean;
import com.fenlerix.nengxiaochongclient.bean.ProblemImageBean;
import com.fenlerix.nengxiaochongclient.bean.RechargeRecordBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseEmailBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseOrderDetail;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfo;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.bean.ResponseTotalDeviceListBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseWelcomePageBean;
import com.fenlerix.nengxiaochongclient.bean.ShareDevicesBean;
import com.fenlerix.nengxiaochongclient.bean.ShareStationBean;
import com.fenlerix.nengxiaochongclient.bean.StationChargeIndexBean;
import com.fenlerix.nengxiaochongclient.bean.StationData;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;
import com.fenlerix.nengxiaochongclient.bean.TutkAddDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkAskEventResp;
import com.fenlerix.nengxiaochongclient.bean.TutkAuthTokenBean;
import com.fenlerix.nengxiaochongclient.bean.TutkBindContractBean;
import com.fenlerix.nengxiaochongclient.bean.TutkDeleteDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkEventCountBean;
import com.fenlerix.nengxiaochongclient.bean.TutkEventDomainResp;
import com.fenlerix.nengxiaochongclient.bean.TutkEventListBean;
import com.fenlerix.nengxiaochongclient.bean.TutkOauthCodeBean;
import com.fenlerix.nengxiaochongclient.bean.TutkQueryDeviceBean;
import com.fenlerix.nengxiaochongclient.bean.TutkRemoveEventResp;
import com.fenlerix.nengxiaochongclient.bean.UpLoadHeadImgBean;
import com.fenlerix.nengxiaochongclient.bean.UpdateTokenBean;
import com.fenlerix.nengxiaochongclient.bean.UpdateVideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.bean.UserInfoBean;
import com.fenlerix.nengxiaochongclient.bean.VideoGoodsOrdersListResp;
import com.fenlerix.nengxiaochongclient.bean.VideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.bean.VinBean;
import com.fenlerix.nengxiaochongclient.bean.WxTokenBean;
import com.fenlerix.nengxiaochongclient.bean.WxUserInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * 获取欢迎页数据
     */
    @GET("/api/v1/media/welcome_page")
    Observable<ResponseWelcomePageBean> getWelcomePageData();


    /**
     * 获取邮箱验证码
     * @param mapS
     */
    @POST("/api/v1/auth/smtp")
    Observable<ResponseEmailBean> getEmailSmsCode(@Body Map<String, Object> mapS);

    //--------------------------------短信验证码模块-------------------------------------------

    /**
     * 获取短信验证码
     * @param map
     */
    @POST("/api/v1/auth/sms")
    Observable<BaseResponseBean> getSmsCode(@Body Map<String, Object> map);


    //--------------------------------用户操作-------------------------------------------

    /**
     * 获取用户信息
     */
    @GET("/api/v1/users")
    Observable<UserInfoBean> getUserInfo();
    /**
     * 添加设备
     */
    @POST("/api/v1/users/{id}/devices/{did}")
    Observable<BaseResponseBean> addDevice(@Path("id") String id, @Path("did") String did, @Body Map<String, Object> map);

    /**
     * ota升级
     * @param did int
     */
    @POST("/api/v1/devices/{id}/ota")
    Observable<BaseResponseBean> otaUpgrade(@Path("id") int did, @Body HashMap<String, Object> map);

    /**
     * 添加分享账户
     * @param did String
     */
    @POST("/api/v1/users/{id}/stations/{sid}")
    Observable<BaseResponseBean> addStations(@Path("id") String uid, @Path("sid") String did, @Body Map<String, Object> map);

    /**
     * Unlike the neighbouring device POSTs, the reply is parsed as VinBean, so the server response
     * must match that shape.
     */
    @POST("/api/v1/devices/{id}/whitelist")
    Observable<VinBean> whitelist(@Path("id") String did, @Body HashMap<String, Object> map);

    /**
     * The user id and device did in the path are all the server receives, because no body is
     * attached.
     */
    @DELETE("/api/v1/users/{id}/devices/{did}")
    Observable<BaseResponseBean> deleteDevice(@Path("id") String id, @Path("did") String did);

    /**
     * 修改用户信息
     */
    @PUT("/api/v1/users/{id}")
    Observable<ChangeUserInfoBean> changeUserInfo(@Path("id") String id, @Body Map<String, Object> map);

    /**
     * Each query map entry becomes a ?key=value pair, and an empty map sends the bare URL.
     */
    @GET("/api/v1/users/{id}/stations")
    Observable<ResponseStationInfoList> getStationList(@Path("id") String id, @QueryMap Map<String, Object> map);


    /**
     * The id is a station id here, not a user id.
     */
    @GET("/api/v1/stations/{id}/index")
    Observable<StationChargeIndexBean> getStationChargeIndex(@Path("id") String id);

    /**
     * This uses the same GET route as getStationDeviceList, but it sends no query parameters and
     * parses the reply as a plain BaseResponseBean instead of ResponseDeviceListBean.
     */
    @GET("/api/v1/stations/{id}/devices")
    Observable<BaseResponseBean> getDeviceOrderList(@Path("id") String id);

    /**
     * Station shares and device shares (getShareDeviceUse below) are both parsed into
     * StationShareUsers, so both replies must fit that one shape.
     */
    @GET("/api/v1/stations/{id}/users")
    Observable<StationShareUsers> getStationShare(@Path("id") String id);

    @GET("/api/v1/devices/{id}/users")
    Observable<StationShareUsers> getShareDeviceUse(@Path("id") String id);


    /**
     * This builds exactly the same request as deleteSharedStationUser below; changing one route
     * leaves the other untouched.
     */
    @DELETE("/api/v1/stations/{id}/users/{uid}")
    Observable<BaseResponseBean> deleteStationUser(@Path("id") String sid, @Path("uid") String usid);

    @DELETE("/api/v1/stations/{id}/users/{uid}")
    Observable<BaseResponseBean> deleteSharedStationUser(@Path("id") String sid, @Path("uid") String usid);

    /**
     * This is the device counterpart of deleteSharedStationUser: it removes user uid from the
     * device given by the first path value.
     */
    @DELETE("/api/v1/devices/{id}/users/{uid}")
    Observable<BaseResponseBean> deleteSharedDeviceUser(@Path("id") String sid, @Path("uid") String usid);

    /**
     * With no uid segment, the DELETE targets the station's whole users collection rather than one
     * shared user.
     */
    @DELETE("/api/v1/stations/{id}/users")
    Observable<BaseResponseBean> deleteSharedStation(@Path("id") String sid);

    /**
     * This is the device counterpart of deleteSharedStation; it carries only the device id.
     */
    @DELETE("/api/v1/devices/{id}/users")
    Observable<BaseResponseBean> deleteSharedDevice(@Path("id") String sid);

    /**
     * Station and device share codes (getDeviceShareCode below) both come back as a plain
     * BaseResponseBean.
     */
    @GET("/api/v1/stations/{id}/share_code")
    Observable<BaseResponseBean> getStationShareCode(@Path("id") String id);

    @GET("/api/v1/devices/{id}/share_code")
    Observable<BaseResponseBean> getDeviceShareCode(@Path("id") String id);

    /**
     * startCharge and stopCharge post to sibling routes. The path id alone picks the device, and
     * the caller-built map carries the rest.
     */
    @POST("/api/v1/devices/{id}/start")
    Observable<BaseResponseBean> startCharge(@Path("id") String id, @Body HashMap<String, Object> map);

    /**
     * This sends the same DELETE as deleteStationShared further down.
     */
    @DELETE("/api/v1/users/{id}/stations/{sid}")
    Observable<BaseResponseBean> deleteStation(@Path("id") String id, @Path("sid") String sid);

    /**
     * There is no id in the path, so the map body alone identifies which goods order to close.
     */
    @POST("/api/v1/goods-orders/close")
    Observable<BaseResponseBean> closeGoodsOrder(@Body HashMap<String, Object> map);

    @POST("/api/v1/devices/{id}/stop")
    Observable<BaseResponseBean> stopCharge(@Path("id") String id, @Body HashMap<String, Object> map);


    /**
     * The device is chosen by the path id, and the map is sent as the body.
     */
    @POST("/api/v1/devices/{id}/monitor")
    Observable<BaseResponseBean> monitor(@Path("id") String id, @Body HashMap<String, Object> map);


    /**
     * Creates a repair record from the map. Repair images post to a separate route, through
     * uploadAvatars.
     */
    @POST("/api/v1/repairs")
    Observable<BaseResponseBean> repairs(@Body Map<String, Object> map);

    /**
     * A GET with only the device id, so no parameters can be passed.
     */
    @GET("/api/v1/devices/{id}/info/collect")
    Observable<BaseResponseBean> getChargeInfo(@Path("id") String id);

    /**
     * 获取用户设备列表
     *
     * @param map
     */
    @GET("/api/v1/users/{id}/devices")
    Observable<ShareDevicesBean> getAcceptDevices(@Path("id") String id, @QueryMap HashMap<String, Object> map);


    /**
     * Email is updated per user id, while changeAccountPassword below has no user id in its path.
     */
    @PUT("/api/v1/users/{id}/email")
    Observable<BaseResponseBean> changeEmail(@Path("id") String id, @Body HashMap<String, Object> map);

    /**
     * This PUT shares its route with registerUser's POST; only the HTTP method separates the two
     * calls.
     */
    @PUT("/api/v1/auth/user")
    Observable<BaseResponseBean> changeAccountPassword( @Body HashMap<String, Object> map);

    /**
     * Same query map rules as getAcceptDevices, but the reply is parsed as
     * ResponseTotalDeviceListBean.
     */
    @GET("/api/v1/users/{id}/devices/total")
    Observable<ResponseTotalDeviceListBean> getTotalDevices(@Path("id") String id, @QueryMap HashMap<String, Object> map);

    /**
     * The reply is parsed as DeviceInfoBean.
     */
    @GET("/api/v1/devices/{id}")
    Observable<DeviceInfoBean> getDeviceInfo(@Path("id") String id);

    /**
     * This per-user password route is distinct from changeAccountPassword's /api/v1/auth/user.
     */
    @PUT("/api/v1/users/{id}/password")
    Observable<BaseResponseBean> changePws(@Path("id") String id, @Body HashMap<String, Object> map);

    /**
     * 添加分享电站
     *
     * @param map
     */
    @POST("/api/v1/users/{id}/stations/{sid}")
    Observable<BaseResponseBean> addUserStation(@Path("id") String id, @Path("sid") String sid, @Body HashMap<String, Object> map);

    /**
     * 分享设备
     *
     * @param map
     */
    @GET("/api/v1/users/{id}/devices/shared")
    Observable<ShareDevicesBean> getShareDevices(@Path("id") String  id, @QueryMap HashMap<String, Object> map);

    /**
     * 分享电站
     *
     * @param map
     */
    @GET("/api/v1/users/{id}/stations/shared")
    Observable<ShareStationBean> getShareStations(@Path("id") String  id, @QueryMap HashMap<String, Object> map);

    /**
     * 上传图像
     *
     * @param parts
     */
    @Multipart
    @POST("/api/v1/users/avatars")
    Observable<UpLoadHeadImgBean> uploadMoreFiles(@Part MultipartBody.Part parts);

    /**
     * Repair history for one user. Entries in param become query parameters.
     */
    @GET("/api/v1/users/{id}/repairs")
    Observable<HistoryRepairBean> getRepairsList(@Path("id") String  id, @QueryMap Map<String, Object> param);

    /**
     * 删除电站
     */
    @DELETE("/api/v1/users/{id}/stations/{sid}")
    Observable<BaseResponseBean> deleteStationShared(@Path("id") String  id, @Path("sid") String sid);



    /**
     * 修改手机号
     *
     * @param map
     */
    @PUT("/api/v1/users/{id}/phone")
    Observable<BaseResponseBean> changePhone(@Path("id") String id, @Body HashMap<String, Object> map);


    //--------------------------------注册/登陆/退出操作-------------------------------------------

    @POST("/api/v1/auth/user")
    Observable<BaseResponseBean> registerUser(@Body Map<String, Object> map);

    /**
     * Overloaded with the next method: passing a List of parts selects this multipart upload to
     * the images route, and each part is added in list order and must carry its own name and
     * headers.
     */
    @POST("/api/v1/opinions/images")
    @Multipart
    Observable<ProblemImageBean> createOpinions(@Part List<MultipartBody.Part> parts);

    /**
     * Passing a Map selects this overload, which posts a plain body to /api/v1/opinions and gets a
     * BaseResponseBean back.
     */
    @POST("/api/v1/opinions")
    Observable<BaseResponseBean> createOpinions(@Body Map<String, Object> map);

    /**
     * 获取微信用户信息
     *
     * @param map
     */
    @GET("/api/home/qryWxUserInfo")
    Observable<WxUserInfoBean> getWxUserInfo(@QueryMap Map<String, Object> map);

    /**
     * The FAQ list; query map entries become URL parameters.
     */
    @GET("/api/v1/faqs")
    Observable<CommonProblemBean> getFags(@QueryMap Map<String, Object> map);

    /**
     * 登录
     *
     * @param map
     */
    @POST("/api/v1/auth/oauth")
    Observable<WxTokenBean> wxLogin(@Body Map<String, Object> map);

    /**
     * 登录
     *
     * @param map
     */
    @POST("/api/v1/auth/code")
    Observable<LoginPasswordBean> loginAuthCode(@Body Map<String, Object> map);

    /**
     * 登录
     *
     * @param map
     */
    @POST("/api/v1/auth/passwd")
    Observable<LoginPasswordBean> loginPwd(@Body Map<String, Object> map);

    /**
     * 退出登录
     */
    @DELETE("/api/v1/users/{id}")
    Observable<BaseResponseBean> loginOutId(@Path("id") String id);

    /**
     * 退出登录
     */
    @DELETE("/api/v1/auth/token")
    Observable<BaseResponseBean> loginOutToken();

    /**
     * 获取态标码
     */
    @GET("/api/v1/tutk/oauth/authorize")
    Observable<TutkOauthCodeBean> getTutkCode();

    @POST("/vsaas/api/v1/auth/oauth_token")
    Observable<TutkAuthTokenBean> getTutkToken(@Query("realm") String realm, @Body Map<String, Object> map);

    /**
     * The body is a string the caller has already serialized, and it goes to the /vsaas_stream
     * route rather than /vsaas.
     */
    @POST("/vsaas_stream/api/v1/ask/")
    Observable<TutkAskEventResp> askEvent(@Body String map);

    /**
     * 更新token
     */
    @PUT("/api/v1/auth/token")
    Observable<UpdateTokenBean> updateToken(@Body HashMap<String, Object> map);

    /**
     * Posts the map to a per-user token route, and the reply is parsed as CodeTokenBean.
     */
    @POST("/api/v1/users/{id}/token")
    Observable<CodeTokenBean> getToken(@Path("id") String id, @Body HashMap<String, Object> map);

    /**
     * Updates the user's oauth-linked info from the map body.
     */
    @PUT("/api/v1/users/{id}/oauth")
    Observable<BaseResponseBean> changeWxInfo(@Path("id") String id, @Body HashMap<String, Object> map);

    /**
     * Feedback history for one user, with the query map appended to the URL.
     */
    @GET("/api/v1/users/{id}/opinions")
    Observable<ProblemFeedBackBean> getFeedbackList(@Path("id") String id, @QueryMap Map<String, Object> map);


    //--------------------------------入住设备管理系統dtk应用-------------------------------------------
    @POST("/vsaas/api/v1/be/")
    Observable<TutkAddDeviceBean> addTutkDevice(@Body String body);

    /**
     * From addTutkDevice to getTutkEventCount, every method posts a String to the same
     * /vsaas/api/v1/be/ route, so only the body text tells the server which operation to run. The
     * declared return type just selects how the reply is parsed, so a body meant for another
     * operation gets parsed into the wrong bean.
     */
    @POST("/vsaas/api/v1/be/")
    Observable<TutkDeleteDeviceBean> deleteTutkDevice(@Body String body);

    /**
     * Binding and unbinding (the next method) both parse into TutkBindContractBean.
     */
    @POST("/vsaas/api/v1/be/")
    Observable<TutkBindContractBean> bindTutkContract(@Body String body);

    @POST("/vsaas/api/v1/be/")
    Observable<TutkBindContractBean> removeBindTutkContract(@Body String body);

    @POST("/vsaas/api/v1/be/")
    Observable<TutkRemoveEventResp> removeTutkEvent(@Body String body);

    /**
     * The reply is kept as a raw String and is not mapped to a bean.
     */
    @POST("/vsaas/api/v1/be/")
    Observable<String> updateTutkDevice(@Body String body);

    @POST("/vsaas/api/v1/be/")
    Observable<TutkQueryDeviceBean> queryTutkDevice(@Body String body);

    @POST("/vsaas/api/v1/be/")
    Observable<TutkEventListBean> getTutkEventList(@Body String body);

    @POST("/vsaas/api/v1/be/")
    Observable<TutkEventDomainResp> getBindingServer(@Body String body);

    @POST("/vsaas/api/v1/be/")
    Observable<TutkEventCountBean> getTutkEventCount(@Body String body);

    /**
     * The reply is parsed as NfcEnableBean, not BaseResponseBean.
     */
    @POST("/api/v1/devices/{id}/telecontrol")
    Observable<NfcEnableBean> telecontrol(@Path("id") String id, @Body HashMap<String, Object> map);

    /**
     * This is a POST even though it returns data; the camera variant below uses a different route
     * but the same DevInfoBean reply.
     */
    @POST("/api/v1/devices/{id}/config")
    Observable<DevInfoBean> getDevInfoList(@Path("id") String id, @Body HashMap<String, Object> map);

    @POST("/api/v1/devices/{id}/camera-config")
    Observable<DevInfoBean> getCameraConfigParam(@Path("id") String id, @Body HashMap<String, Object> map);

    /**
     * NFC and plate lists (the next method) share this per-device POST pattern, each with its own
     * reply bean.
     */
    @POST("/api/v1/devices/{id}/nfc-list")
    Observable<NfcNumBean> nfcList(@Path("id") String id, @Body HashMap<String, Object> map);

    @POST("/api/v1/devices/{id}/plate-list")
    Observable<PlateNumBean> plateList(@Path("id") String id, @Body HashMap<String, Object> map);

    /**
     * Unlike updateMobileDataContracts, the overwrite carries no id in the path, so the map must
     * identify the contract.
     */
    @POST("/api/v1/video-data-contracts/overwrite")
    Observable<BaseResponseBean> overwriteVideoDataContracts( @Body HashMap<String, Object> map);

    @POST("/api/v1/video-data-contracts")
    Observable<CreateMobileDataContractResp> createMobileDataContracts( @Body HashMap<String, Object> map);

    /**
     * The int id is turned into a path segment through toString; for example, 42 becomes
     * /video-data-contracts/42.
     */
    @PUT("/api/v1/video-data-contracts/{id}")
    Observable<BaseResponseBean> updateMobileDataContracts(@Path("id") int id, @Body HashMap<String, Object> map);

    /**
     * Trades for one device. getUsersCharging fetches them per user and parses into the same
     * RechargeRecordBean.
     */
    @GET("/api/v1/devices/{id}/trades")
    Observable<RechargeRecordBean> getChargingList(@Path("id") String id, @QueryMap HashMap<String, Object> map);

    @PUT("/api/v1/stations/{id}")
    Observable<ResponseStationInfo> changeStationInfo(@Path("id") String id);

    /**
     * The generic argument lets the converter parse the reply's payload as StationData, while the
     * other BaseResponseBean returns stay raw.
     */
    @POST("/api/v1/stations")
    Observable<BaseResponseBean<StationData>> createStation(@Body Map<String, Object> map);

    /**
     * Entries in param become query parameters.
     */
    @GET("/api/v1/stations/{id}/devices")
    Observable<ResponseDeviceListBean> getStationDeviceList(@Path("id") String  id, @QueryMap Map<String, Object> param);

    /**
     * Unlinks device did from station id without deleting the device record.
     */
    @DELETE("/api/v1/stations/{id}/devices/{did}")
    Observable<BaseResponseBean> deleteDeviceToStation(@Path("id") String  id, @Path("did") String did);

    @POST("/api/v1/stations/{id}/devices/{did}")
    Observable<BaseResponseBean> addDeviceToStation(@Path("id") String  id, @Path("did") String did, @QueryMap Map<String, Object> param);

    /**
     * The reply is parsed as ResponseStationInfo.
     */
    @GET("/api/v1/stations/{id}")
    Observable<ResponseStationInfo> getStationInfo(@Path("id") String  id);

    /**
     * Sends the station fields as the request body.
     */
    @PUT("/api/v1/stations/{id}")
    Observable<BaseResponseBean> putStationInfo(@Path("id") String  id, @Body Map<String, Object> param);

    /**
     * Sends the device fields as the request body.
     */
    @PUT("/api/v1/devices/{id}")
    Observable<BaseResponseBean> putDeviceInfo(@Path("id") String  id, @Body Map<String, Object> param);

    /**
     * Takes no parameters.
     */
    @GET("/api/v1/regions")
    Observable<ResponseAreaBean> getAreaList();

    /**
     * Overloaded with the next method: a query map alone calls /api/v1/configs and returns
     * EntranceBean.
     */
    @GET("/api/v1/configs")
    Observable<EntranceBean> getVersion(@QueryMap Map<String, Object> param);

    /**
     * Adding a product id switches this overload to the firmware route and the FirmwaresBean
     * reply.
     */
    @GET("/api/v1/products/{id}/firmwares")
    Observable<FirmwaresBean> getVersion(@Path("id") String  id, @QueryMap HashMap<String, Object> param);

    /**
     * Query parameters come from the map.
     */
    @GET("/api/v1/manuals")
    Observable<ManualsBean> getManuals( @QueryMap HashMap<String, Object> param);



    //=========================充电桩team auth==================================================
    @POST("/api/v1/merchants/enterprise")
    Observable<CCAResBean> createEnterpriseAccount(@Body Map<String, Object> param);

    /**
     * Creates a personal merchant account, the counterpart of createEnterpriseAccount.
     */
    @POST("/api/v1/merchants/person")
    Observable<CPAResBean> registration(@Body Map<String, Object> param);

    /**
     * The path id is an operator id.
     */
    @GET("/api/v1/operators/{id}/merchant")
    Observable<JoinUsResBean> getAccountInfo(@Path("id") String id);

    /**
     * Bank details are sent as the body to a POST route rather than PUT.
     */
    @POST("/api/v1/merchants/{id}/modify")
    Observable<BaseResponseBean> modifyBankInfo(@Path("id") String id, @Body Map<String, Object> param);

    /**
     * The path id is a trade id.
     */
    @GET("/api/v1/trades/{id}")
    Observable<ResponseOrderDetail> getOrderDetail(@Path("id") String id);

    /**
     * Per-user trades, parsed into the same RechargeRecordBean as getChargingList.
     */
    @GET("/api/v1/users/{id}/trades")
    Observable<RechargeRecordBean> getUsersCharging(@Path("id") String id, @QueryMap HashMap<String, Object> param);

    /**
     * The catalogue query goes entirely through the query map.
     */
    @GET("/api/v1/goods-infos")
    Observable<GoodsInfosResp> getGoodsInfos(@QueryMap HashMap<String, Object> map);

    /**
     * Goods orders for one user, listed with query parameters.
     */
    @GET("/api/v1/users/{id}/goods-orders")
    Observable<VideoGoodsOrdersListResp> getGoodsOrdersList(@Path("id") String id, @QueryMap HashMap<String, Object> map);

    /**
     * prepay and queryGoodsOrders (next) both put every order field in the body, with no id in the
     * path.
     */
    @POST("/api/v1/goods-orders/prepay")
    Observable<PrepayBean> prepay(@Body HashMap<String, Object> map);

    @POST("/api/v1/goods-orders/query")
    Observable<GoodsOrdersStateQueryBean> queryGoodsOrders(@Body HashMap<String, Object> map);

    /**
     * The POST has no body, so Retrofit sends an empty one, and the int order id in the path is
     * all the server receives.
     */
    @POST("/api/v1/goods-orders/{id}/refund")
    Observable<BaseResponseBean> refundGoodsOrders(@Path("id") int id);

    /**
     * Per-user data contract list.
     */
    @GET("/api/v1/users/{id}/video-data-contracts")
    Observable<MobileDataContractResp> getMobileDataContracts(@Path("id") String id, @QueryMap HashMap<String, Object> map);

    /**
     * Same reply type as getVideoStorageContracts below, but without the user id path segment.
     */
    @GET("/api/v1/video-storage-contracts")
    Observable<VideoStorageContractResp> getVideoStorageContracts1(@QueryMap HashMap<String, Object> map);

    @GET("/api/v1/users/{id}/video-storage-contracts")
    Observable<VideoStorageContractResp> getVideoStorageContracts(@Path("id") String id, @QueryMap HashMap<String, Object> map);

    /**
     * Returns CreateVideoStorageContractResp, while updates go through the int-id PUT below.
     */
    @POST("/api/v1/video-storage-contracts")
    Observable<CreateVideoStorageContractResp> createVideoStorageContracts( @Body HashMap<String, Object> map);

    /**
     * The int id is written into the path through toString.
     */
    @PUT("/api/v1/video-storage-contracts/{id}")
    Observable<UpdateVideoStorageContractResp> updateVideoStorageContracts(@Path("id") int id, @Body HashMap<String, Object> map);

    /**
     * The map body alone must identify what to overwrite.
     */
    @POST("/api/v1/video-storage-contracts/overwrite")
    Observable<BaseResponseBean> overwriteVideoStorageContracts( @Body HashMap<String, Object> map);

    /**
     * Despite its name, this posts image parts to the repairs images route and returns
     * ProblemImageBean, like the opinion image upload.
     */
    @Multipart
    @POST("/api/v1/repairs/images")
    Observable<ProblemImageBean> uploadAvatars(@Part List<MultipartBody.Part> partList);

    /**
     * A GET keyed only by user id, and the reply is parsed as HasPasswordBean.
     */
    @GET("/api/v1/users/{id}/has-password")
    Observable<HasPasswordBean> hasPassword(@Path("id") String id);

}
