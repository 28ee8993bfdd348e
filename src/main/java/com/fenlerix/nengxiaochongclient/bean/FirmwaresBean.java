package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * A product's firmware releases, oldest first.
 */
public class FirmwaresBean extends BaseResponseBean<List<FirmwaresBean.DataBean>> {

    /**
     * A release: its version, whether it must be installed, and its firmware files.
     */
    public static class DataBean {

        private int version;
        private boolean force;
        private List<Firmware> firmwares;

        public int getVersion() {
            return version;
        }

        public boolean getForce() {
            return force;
        }

        public List<Firmware> getFirmwares() {
            return firmwares;
        }

        /**
         * One firmware file, passed on to the device as it is for an upgrade.
         */
        public static class Firmware {

            private int kind;
            private int version;
            private int size;
            private String crc32;
            private String url;

            public int getKind() {
                return kind;
            }

            public int getVersion() {
                return version;
            }

            public int getSize() {
                return size;
            }

            public String getCrc32() {
                return crc32;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
