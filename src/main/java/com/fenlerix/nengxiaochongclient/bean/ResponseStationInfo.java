package com.fenlerix.nengxiaochongclient.bean;

/**
 * One station's details.
 */
public class ResponseStationInfo extends BaseResponseBean<ResponseStationInfo.Data> {

    /**
     * The station, in the same form as in the station list.
     */
    public static class Data extends ResponseStationInfoList.StationData {
    }
}
