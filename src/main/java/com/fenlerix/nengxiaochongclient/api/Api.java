/*
 * Builds and caches one ApiService per base URL. Every service shares one OkHttpClient with
 * 15-second connect and read timeouts and DataEncryptInterceptor. A helper runs an Observable
 * request on the io scheduler and delivers its results on the main thread.
 */
package com.fenlerix.nengxiaochongclient.api;

import com.fenlerix.nengxiaochongclient.api.utils.DataEncryptInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：每个服务器地址一个 Retrofit 客户端
 */
public class Api {

    private static final long TIMEOUT_SECONDS = 15;

    private static final Map<String, ApiService> services = new HashMap<>();

    private static OkHttpClient client;

    /**
     * @param hostType {@link HostType}
     */
    public static synchronized ApiService getDefault(int hostType) {
        // The host is looked up on every call, so once the stored server changes, the next call
        // builds a service for the new URL while the old one stays cached.
        String host = ApiConstants.getHost(hostType);
        // The cache is keyed by the final host string, so host types that resolve to the same URL
        // share one service.
        ApiService service = services.get(host);
        if (service == null) {
            // The client is built once, on first use, and reused for every host; the method is
            // synchronized, so two threads cannot build it twice.
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .addInterceptor(new DataEncryptInterceptor())
                        .build();
            }
            // The Gson converter uses a default Gson, separate from JSONUtil's number policy, and
            // the call adapter lets ApiService methods return RxJava 2 types.
            service = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(host, service);
        }
        return service;
    }

    /**
     * 请求在 io 线程执行，结果回到主线程；令牌随每次请求由 DataEncryptInterceptor 取最新的
     */
    public static <T> Observable<T> fetchDataWithUpdateToken(Observable<T> observable) {
        // subscribeOn decides where the request runs and observeOn decides where subscribers
        // receive results, so onNext can update the UI.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
