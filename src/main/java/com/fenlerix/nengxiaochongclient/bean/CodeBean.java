package com.fenlerix.nengxiaochongclient.bean;

/**
 * Request data holding a verification code.
 */
public class CodeBean {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
