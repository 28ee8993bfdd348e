package com.fenlerix.nengxiaochongclient.bean;

/**
 * A row of the gear selection list; isCheck marks the chosen gear.
 */
public class DeviceGearBean {

    public boolean isCheck;
}
