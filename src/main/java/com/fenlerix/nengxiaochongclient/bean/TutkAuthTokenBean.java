package com.fenlerix.nengxiaochongclient.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The OAuth token answer of the video cloud (grant type authorization_code): the access token,
 * or an error. It carries no ret, msg or data, so these stay 0 and null.
 */
public class TutkAuthTokenBean extends BaseResponseBean<Object> {

    @SerializedName(value = "access_token", alternate = {"accessToken"})
    private String accessToken;
    /**
     * Set only when the request failed.
     */
    private String error;

    public String getAccessToken() {
        return accessToken;
    }

    public String getError() {
        return error;
    }
}
