package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * A province of the bundled province.json, with its cities and their districts.
 */
public class ProviceBean {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
