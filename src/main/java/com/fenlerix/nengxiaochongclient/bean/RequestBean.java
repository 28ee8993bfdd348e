/*
 * Generic request envelope: an origin tag, a typed data payload, a sequence number, a millisecond
 * timestamp and a signature. When data was supplied, Builder fills the sequence number, timestamp,
 * origin and signature in one step, taking the values from a shared counter and the clock.
 */
package com.fenlerix.nengxiaochongclient.bean;

import com.fenlerix.nengxiaochongclient.BaseApplication;

public class RequestBean<T> {

    @Override
    public String toString() {
        return "RequestBean{" +
                "origin='" + origin + '\'' +
                ", data=" + data +
                ", seq=" + seq +
                ", timeStamp=" + timeStamp +
                ", sig='" + sig + '\'' +
                '}';
    }

    /**
     * origin (数据来源标志)
     * data (数据域)
     * seq (消息序列号)
     * timeStamp (时间戳):{13位毫秒数}
     * sig (签名)
     */

    private String origin = "zb";
    /**
     * data is public as well as settable, unlike the other fields.
     */
    public T data;
    private int seq;
    private Long timeStamp;
    private String sig;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public static class Builder<T> {
        public T mData;

        /**
         * Null is ignored, so a later null call leaves earlier data in place.
         */
        public Builder setData(T data) {
            if (data != null) {
                mData = data;
            }
            return this;
        }

        public RequestBean<T> build() {
            RequestBean<T> bean = new RequestBean<>();
            // Without data, build returns a bean with only the default origin set: data and
            // timeStamp are null and seq is 0.
            if (mData != null) {
                bean.setData(mData);
                // Each built request takes the next value of BaseApplication.seq, so two builds in
                // a row get consecutive numbers, for example 5 then 6.
                bean.setSeq(BaseApplication.seq.getAndIncrement());
                // Epoch milliseconds, which is thirteen digits for present-day times.
                bean.setTimeStamp(System.currentTimeMillis());
                bean.setOrigin("zb");
                bean.setSig("");
            }
            return bean;
        }
    }
}
