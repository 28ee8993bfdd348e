/*
 * Empty class with no fields or methods of its own.
 */
package com.fenlerix.nengxiaochongclient.bean;

public class RechargeDeviceBean {
}
