package com.fenlerix.nengxiaochongclient.bean;

import java.io.Serializable;

/**
 * One device's details.
 */
public class DeviceInfoBean extends BaseResponseBean<DeviceInfoBean.DataBean> {

    /**
     * The device as in the device list, with its hardware version, SIM card and station.
     */
    public static class DataBean extends ResponseDeviceListBean.Data {

        public String hardVer;
        public String iccid;
        /**
         * Null while the device is in no station.
         */
        public Integer stationID;
        public Station station;

        public String getHardVer() {
            return hardVer;
        }

        public String getIccid() {
            return iccid;
        }

        public Integer getStationID() {
            return stationID;
        }

        public Station getStation() {
            return station;
        }

        /**
         * The station a device is in, with the id of its owner.
         */
        public static class Station implements Serializable {

            public int id;
            public String name;
            public int ownerID;

            public String getName() {
                return name;
            }

            public int getOwnerID() {
                return ownerID;
            }
        }
    }
}
