/*
 * Request to create a station from a name, a map-picked address and a supplementary detail
 * address, all set once through the constructor.
 */
package com.fenlerix.nengxiaochongclient.bean;

public class ReqCreateStationBean {
    private String name;//站点名字
    private String mapAddress;//地图选点地址
    private String detailAddress;//补充详细地址

    public ReqCreateStationBean(String name, String mapAddress, String detailAddress) {
        this.name = name;
        this.mapAddress = mapAddress;
        this.detailAddress = detailAddress;
    }

    @Override
    public String toString() {
        // Each field is quoted, so a null value prints as 'null'.
        return "ReqCreateStationBean{" +
                "name='" + name + '\'' +
                ", mapAddress='" + mapAddress + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                '}';
    }
}
