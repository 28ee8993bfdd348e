/*
 * Declares a second Retrofit contract for the /vsaas token and device routes, returning RxJava
 * Observables that send nothing until subscribed.
 */
package com.fenlerix.nengxiaochongclient.api;

import com.fenlerix.nengxiaochongclient.bean.TutkAuthTokenBean;
import com.fenlerix.nengxiaochongclient.bean.WxTokenBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiServiceTutk {

    @POST("/vsaas/api/v1/auth/oauth_token")
    Observable<TutkAuthTokenBean> oauthToken(@Query("realm") String realm, @Body Map<String, Object> map);

    /**
     * createDevice and queryDevice post to the same route, so the String body alone decides the
     * operation.
     */
    @POST("/vsaas/api/v1/be/")
    Observable<String> createDevice(@Body String body);

    @POST("/vsaas/api/v1/be/")
    Observable<String> queryDevice(@Body String body);

    /**
     * The map named tokenHeader is sent as the request body, and param becomes query parameters.
     */
    @POST("/vsaas/api/v1/auth/refresh_token")
    Observable<WxTokenBean> refreshToken(@QueryMap Map<String, Object> param, @Body Map<String, Object> tokenHeader);
}
