/*
 * Integer codes that select which base host a request uses, numbered 1 to 5; TYPE_COUNT equals the
 * number of codes.
 */
package com.fenlerix.nengxiaochongclient.api;

public class HostType {
    /**
     * 主域名
     */
    public static final int MAIN_HOST = 1;

    /**
     * 下载主域名
     */
    public static final int MAIN_IMAGE_HOST = 2;

    public static final int MAIN_HOST_LOCAL = 3;

    public static final int TUTK_HOST = 4;
    public static final int TUTK_HOST_STREAM = 5;


    public static final int TYPE_COUNT = 5;
}
