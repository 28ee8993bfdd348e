package com.fenlerix.nengxiaochongclient.bean;

/**
 * A station just created, in the same form as in the station list.
 */
public class StationData extends ResponseStationInfoList.StationData {
}
