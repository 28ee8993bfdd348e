package com.fenlerix.nengxiaochongclient.packet.bean;

/**
 * Shared frame fields; every frame of this kind starts with head byte 0x7E.
 */
public class BasePack {

    protected static final byte head = 0x7E;//帧头
    protected byte version;//版本号
    protected byte typeNumber;//服务类型
    protected byte serialNumber; //服务包类型
    protected short bodyLength;//数据体长度
    protected byte[] body; //数据体
}
