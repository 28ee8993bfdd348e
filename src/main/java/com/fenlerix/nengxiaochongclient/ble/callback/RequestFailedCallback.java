package com.fenlerix.nengxiaochongclient.ble.callback;

import com.fenlerix.nengxiaochongclient.ble.Request;

/**
 * Base for every request callback that can fail. Success methods live in the subinterfaces.
 */
public interface RequestFailedCallback extends RequestCallback {

    /**
     * 请求失败
     *
     * @param request 请求
     * @param status  失败状态码
     * @param value   对应着某个请求的返回值，参考各个请求Callback
     */
    void onRequestFailed(Request request, int status, Object value);

}
