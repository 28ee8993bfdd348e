/*
 * Stores itself in a static field during onCreate and sets up the WeChat API there. getAppContext,
 * getApplication and mWxApi therefore work only after onCreate has run. It also holds a shared
 * atomic request counter that starts at 1.
 */
package com.fenlerix.nengxiaochongclient;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 应用入口：全局 Context、微信 API 与请求序号
 */
public class BaseApplication extends Application {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * 微信 API
     */
    public static IWXAPI mWxApi;

    /**
     * 请求序号，每个带数据的请求取下一个
     */
    public static final AtomicInteger seq = new AtomicInteger(1);

    private static BaseApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate, so any static helper called from here on can reach the context.
        application = this;
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
    }

    public static Context getAppContext() {
        // Before onCreate has run, application is still null and this call throws
        // NullPointerException.
        return application.getApplicationContext();
    }

    public static Application getApplication() {
        return application;
    }
}
