package com.fenlerix.nengxiaochongclient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of devices, with the size of the whole list in total. Fields of the device types are
 * public: the answer is also copied by fastjson (from ShareDevicesBean), which needs setters or
 * public fields to fill them.
 */
public class ResponseDeviceListBean extends BaseResponseBean<List<ResponseDeviceListBean.Data>> {

    /**
     * Working state that a device and each of its plugs have alike: the server's status and mode,
     * and the state last read over Bluetooth (bleState, bleMode, cc1, bleAppointment), which the
     * app fills in itself.
     */
    public static class State implements Serializable {

        public String alias;
        public int status;
        public int mode;
        public int bleState;
        public int bleMode;
        public int cc1;
        public boolean bleAppointment;

        public String getAlias() {
            return alias;
        }

        public int getStatus() {
            return status;
        }

        public int getMode() {
            return mode;
        }

        public int getBleState() {
            return bleState;
        }

        public void setBleState(int bleState) {
            this.bleState = bleState;
        }

        public int getBleMode() {
            return bleMode;
        }

        public void setBleMode(int bleMode) {
            this.bleMode = bleMode;
        }

        public int getCc1() {
            return cc1;
        }

        public void setCc1(int cc1) {
            this.cc1 = cc1;
        }

        public boolean isBleAppointment() {
            return bleAppointment;
        }

        public void setBleAppointment(boolean bleAppointment) {
            this.bleAppointment = bleAppointment;
        }
    }

    /**
     * A device. A device with several plugs is shown as one row per plug: each row is a copy of
     * the device with clonePlug set to its plug.
     */
    public static class Data extends State {

        public int id;
        public String name;
        public String btMac;
        public int productID;
        public Product product;
        public int softVer;
        public String tcpEndpoint;
        public List<Plug> plugs;
        public Plug clonePlug;
        /**
         * Set by the app while the device is reachable over Bluetooth.
         */
        public boolean bleOnline;
        public boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getBtMac() {
            return btMac;
        }

        public int getProductID() {
            return productID;
        }

        public Product getProduct() {
            return product;
        }

        public int getSoftVer() {
            return softVer;
        }

        public String getTcpEndpoint() {
            return tcpEndpoint;
        }

        public List<Plug> getPlugs() {
            return plugs;
        }

        public Plug getClonePlug() {
            return clonePlug;
        }

        public void setClonePlug(Plug clonePlug) {
            this.clonePlug = clonePlug;
        }

        public boolean isBleOnline() {
            return bleOnline;
        }

        public void setBleOnline(boolean bleOnline) {
            this.bleOnline = bleOnline;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", alias='" + alias + '\'' +
                    ", btMac='" + btMac + '\'' +
                    ", productID=" + productID +
                    ", softVer=" + softVer +
                    ", status=" + status +
                    ", mode=" + mode +
                    ", bleOnline=" + bleOnline +
                    ", clonePlug=" + (clonePlug == null ? null : clonePlug.number) +
                    '}';
        }

        /**
         * One plug (gun) of a device; number counts from 0.
         */
        public static class Plug extends State {

            public int number;

            public int getNumber() {
                return number;
            }
        }

        /**
         * The product (model) of a device. gears and tags are the product's option lists.
         */
        public static class Product implements Serializable {

            public String name;
            public String avatar;
            public String discharge;
            public List<String> gears;
            public List<String> tags;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getDischarge() {
                return discharge;
            }

            public List<String> getGears() {
                return gears;
            }

            public List<String> getTags() {
                return tags;
            }
        }
    }
}
