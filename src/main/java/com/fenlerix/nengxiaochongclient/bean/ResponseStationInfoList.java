/*
 * Server answer with the user's stations, each a StationData filled from the answer by field name.
 * StationData is also the form of one station's details (ResponseStationInfo.Data) and of a newly
 * created station, so a change to its fields reaches all three answers.
 */
package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * The stations the user owns or was given.
 */
public class ResponseStationInfoList extends BaseResponseBean<List<ResponseStationInfoList.StationData>> {

    /**
     * A station. id and ownerID are kept as text: the screens compare them with the stored ids
     * ("userId", "stationId") and use the built-in ids "-1", "-2" and "-3".
     */
    public static class StationData {

        /**
         * Held as text, so comparing with a stored id needs equals; setId and setName are the only
         * setters, which lets a station be built by hand without an answer.
         */
        private String id;
        private String name;
        private String ownerID;
        private String address;
        private String mapAddress;
        private String detailAddress;
        private List<String> pictures;
        private List<Users> users;
        /**
         * Elements are plain Objects, so no device field can be read from them without casting or
         * parsing again.
         */
        private List<Object> devices;
        /**
         * Stays null unless the answer carries it, so getTotal needs a null check first.
         */
        private DeviceStats deviceStats;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOwnerID() {
            return ownerID;
        }

        public String getAddress() {
            return address;
        }

        public String getMapAddress() {
            return mapAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public List<Users> getUsers() {
            return users;
        }

        public List<Object> getDevices() {
            return devices;
        }

        public DeviceStats getDeviceStats() {
            return deviceStats;
        }

        @Override
        public String toString() {
            // Starts with the runtime class name, so subclasses print under their own names.
            // Address, pictures, devices and deviceStats are left out, and users prints through
            // each user's own toString.
            return getClass().getSimpleName() + "{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", ownerID='" + ownerID + '\'' +
                    ", mapAddress='" + mapAddress + '\'' +
                    ", detailAddress='" + detailAddress + '\'' +
                    ", users=" + users +
                    '}';
        }

        /**
         * How many devices the station holds.
         */
        public static class DeviceStats {

            /**
             * Number of devices at the station; 0 when the answer leaves it out.
             */
            private int total;

            public int getTotal() {
                return total;
            }
        }

        /**
         * A user of the station.
         */
        public static class Users extends StationShareUsers.Data {
        }
    }
}
