package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * The stations the user shares with others.
 */
public class ShareStationBean extends BaseResponseBean<List<ShareStationBean.DataBean>> {

    /**
     * A shared station and the users it is shared with.
     */
    public static class DataBean {

        private int id;
        private String name;
        private String mapAddress;
        private int ownerID;
        private List<UsersBean> users;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMapAddress() {
            return mapAddress;
        }

        public int getOwnerID() {
            return ownerID;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        /**
         * A user of the shared station.
         */
        public static class UsersBean extends StationShareUsers.Data {
        }
    }
}
