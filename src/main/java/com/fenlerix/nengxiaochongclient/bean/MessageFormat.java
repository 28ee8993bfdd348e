/*
 * Models one protocol frame: start flag, data-field length, protocol version, sequence number,
 * message type, the data bytes and a checksum. The constructor sets all seven values at once, and
 * each value has its own getter and setter. Nothing here computes the length or checksum or checks
 * them against dataField, so callers must keep them consistent. toString prints the data bytes as
 * a decimal list through Arrays.toString.
 */
package com.fenlerix.nengxiaochongclient.bean;

import java.util.Arrays;

public class MessageFormat {
    /**
     * Java bytes are signed, so a flag of 0xAA prints as -86 in toString.
     */
    private byte startFlag; // 起始标志
    private short dataLength; // 数据域长度
    private byte version; // 协议版本号
    private byte sequenceNumber; // 序列号
    private byte typeIdentifier; // 报文类型标志
    private byte[] dataField; // 数据域
    private short checksum; // 校验值

    /**
     * The array is kept by reference, so changing it afterwards changes this frame's dataField.
     */
    public MessageFormat(byte startFlag, short dataLength, byte version, byte sequenceNumber, byte typeIdentifier, byte[] dataField, short checksum) {
        this.startFlag = startFlag;
        this.dataLength = dataLength;
        this.version = version;
        this.sequenceNumber = sequenceNumber;
        this.typeIdentifier = typeIdentifier;
        this.dataField = dataField;
        this.checksum = checksum;
    }

    public byte getStartFlag() {
        return startFlag;
    }

    public void setStartFlag(byte startFlag) {
        this.startFlag = startFlag;
    }

    public short getDataLength() {
        return dataLength;
    }

    public void setDataLength(short dataLength) {
        this.dataLength = dataLength;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public byte getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(byte sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public byte getTypeIdentifier() {
        return typeIdentifier;
    }

    public void setTypeIdentifier(byte typeIdentifier) {
        this.typeIdentifier = typeIdentifier;
    }

    /**
     * Returns the same array instance, not a copy.
     */
    public byte[] getDataField() {
        return dataField;
    }

    public void setDataField(byte[] dataField) {
        this.dataField = dataField;
    }

    public short getChecksum() {
        return checksum;
    }

    public void setChecksum(short checksum) {
        this.checksum = checksum;
    }

    @Override
    public String toString() {
        return "MessageFormat{" +
                "startFlag=" + startFlag +
                ", dataLength=" + dataLength +
                ", version=" + version +
                ", sequenceNumber=" + sequenceNumber +
                ", typeIdentifier=" + typeIdentifier +
                ", dataField=" + Arrays.toString(dataField) +
                ", checksum=" + checksum +
                '}';
    }
}
