/*
 * Server answer listing the regions the app serves, one AreaBean per region, with each field
 * filled from the answer by its name. Fields the answer leaves out keep null, and areaCode,
 * through setAreaCode, is the only field a caller can change after parsing.
 */
package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * The regions the app serves.
 */
public class ResponseAreaBean extends BaseResponseBean<List<ResponseAreaBean.AreaBean>> {

    /**
     * A region: its phone area code and name, the server and MQTT broker to use there, and its
     * customer service contacts.
     */
    public static class AreaBean {

        private String areaCode;
        private String country;
        private String server;
        private String mqttBroker;
        /**
         * Login for the region's MQTT broker, read with getMqttUsername and getMqttPassword next
         * to getMqttBroker.
         */
        private String mqttUsername;
        private String mqttPassword;
        /**
         * Contact fields shown for the region; each is independent and may be null on its own.
         */
        private String customerServicePhone;
        private String customerServiceEmail;
        private String customerServiceQRcode;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getCountry() {
            return country;
        }

        public String getServer() {
            return server;
        }

        public String getMqttBroker() {
            return mqttBroker;
        }

        public String getMqttUsername() {
            return mqttUsername;
        }

        public String getMqttPassword() {
            return mqttPassword;
        }

        public String getCustomerServicePhone() {
            return customerServicePhone;
        }

        public String getCustomerServiceEmail() {
            return customerServiceEmail;
        }

        public String getCustomerServiceQRcode() {
            return customerServiceQRcode;
        }

        @Override
        public String toString() {
            // Prints only area code, country and server; the broker, its login and the contact
            // fields stay out of the text.
            return "AreaBean{" +
                    "areaCode='" + areaCode + '\'' +
                    ", country='" + country + '\'' +
                    ", server='" + server + '\'' +
                    '}';
        }
    }
}
