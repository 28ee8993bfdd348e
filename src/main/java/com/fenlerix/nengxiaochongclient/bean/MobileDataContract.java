package com.fenlerix.nengxiaochongclient.bean;

/**
 * A device's contract for a paid service (4G mobile data): the package bought and when it
 * expires.
 */
public class MobileDataContract {

    private int id;
    private boolean expired;
    private String expires;
    private GoodsInfosResp.GoodsInfo goodsInfo;

    public int getId() {
        return id;
    }

    public boolean isExpired() {
        return expired;
    }

    public String getExpires() {
        return expires;
    }

    public GoodsInfosResp.GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "id=" + id +
                ", expired=" + expired +
                ", expires='" + expires + '\'' +
                '}';
    }
}
