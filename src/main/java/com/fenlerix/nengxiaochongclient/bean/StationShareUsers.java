package com.fenlerix.nengxiaochongclient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The users a station or device is shared with.
 */
public class StationShareUsers extends BaseResponseBean<List<StationShareUsers.Data>> {

    /**
     * A user as the server lists it (id, name, avatar URL, phone, email). The other user types
     * build on it.
     */
    public static class Data implements Serializable {

        private int id;
        private String name;
        private String avatar;
        private String phone;
        private String email;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", phone='" + phone + '\'' +
                    ", email='" + email + '\'' +
                    '}';
        }
    }
}
