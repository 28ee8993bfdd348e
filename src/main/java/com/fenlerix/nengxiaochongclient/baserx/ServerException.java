/*
 * Checked exception that carries a server error text; RxObserver hands its message straight to
 * _onError.
 */
package com.fenlerix.nengxiaochongclient.baserx;

/**
 * 服务端返回的错误
 */

public class ServerException extends Exception {
    public ServerException(String msg) {
        super(msg);
    }
}
