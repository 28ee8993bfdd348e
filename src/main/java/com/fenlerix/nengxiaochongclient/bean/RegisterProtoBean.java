/*
 * Holds a status code, message and data string in private fields with no accessors.
 */
package com.fenlerix.nengxiaochongclient.bean;

public class RegisterProtoBean {
    private Integer code; //返回状态码
    private String msg; //返回说明
    private String data; //返回数据

}
