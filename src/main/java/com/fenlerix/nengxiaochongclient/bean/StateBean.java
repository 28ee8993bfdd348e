/*
 * Holds a single int, defStation, which stays 0 until set.
 */
package com.fenlerix.nengxiaochongclient.bean;

public class StateBean {

    private int defStation;

    public int getDefStation() {
        return defStation;
    }

    public void setDefStation(int defStation) {
        this.defStation = defStation;
    }
}
