/*
 * Holds the settings of a scheduled charge for one plug of a device, where the device is
 * identified by a four-byte code. Instances come only from the nested Builder, which starts with
 * defaults: plug 1, end type 3, soc 100, mode 1, and start and end seconds 0. build() checks the
 * device code, then copies the device code, plug number, start and end clock times and charge
 * parameters onto a new bean. compareTime() formats the start and end clock times as zero-padded
 * "hh:mm:ss" strings and hands them to TimeUtil to compare.
 */
package com.renveto.sdk.ble;

import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.example.base.utils.TimeUtil;

import java.io.Serializable;
import java.util.Arrays;

public class AppointmentBean implements Serializable {
    /**
     * Always four bytes on a built instance, because build() rejects any other length. The array
     * is assigned by reference from the Builder, not copied, so later changes to the caller's
     * array show up here.
     */
    public byte[] deviceEncode;
    public int plugNo;
    public int currentYear;
    public int currentMoth;
    public int currentDay;
    public int currentHour;
    public int currentMinute;
    public int currentSecond;
    public int startYear;
    public int startMoth;
    public int startDay;
    public int startHour;
    public int startMinute;
    public int startSecond;
    public int chargeEndType;
    public int duration;
    public int amount;
    public int soc;
    public int mode;
    public int endYear;
    public int endMoth;
    public int endDay;
    public int endHour;
    public int endMinute;
    public int endSecond;

    /**
     * Private, so build() is the only way to get an instance and the device-code length check
     * cannot be skipped.
     */
    private AppointmentBean() {
    }

    /**
     * If the end hour or end minute is negative, returns -1 without calling TimeUtil. Otherwise it
     * passes the two formatted strings to TimeUtil.compareTime and returns that result unchanged.
     * Negative start parts are not rejected here; getTimeString turns them into 0.
     */
    public int compareTime() {
        if (endHour < 0 || endMinute < 0) {
            return -1;
        }
        // For start 8:30:0 and end 22:0:0, the values handed to the padding helper are 8, 30, 0
        // and 22, 0, 0, so the strings compared differ first in the hour part.
        String start = getTimeString(startHour, startMinute, startSecond);
        String end = getTimeString(endHour, endMinute, endSecond);
        return TimeUtil.compareTime(start, end);
    }

    /**
     * Any negative part is replaced by 0 before it is padded to width 2 with HexUtil.padWithZeros.
     * For hour -1, minute 5, second 7, the values padded are 0, 5 and 7. The parameters are local
     * copies, so reassigning minute and second here leaves the bean's fields unchanged.
     */
    public String getTimeString(int hour, int minute, int second) {
        minute = minute < 0 ? 0 : minute;
        second = second < 0 ? 0 : second;
        return HexUtil.padWithZeros(hour < 0 ? 0 : hour, 2) + ":"
                + HexUtil.padWithZeros(minute, 2) + ":"
                + HexUtil.padWithZeros(second, 2);
    }


    /**
     * Fluent builder: each setter stores its value and returns the same Builder, so calls can be
     * chained in any order. Only build() checks any input.
     */
    public static class Builder {
        private byte[] deviceEncode;
        /**
         * Defaults to plug 1 when setPlugNo is never called.
         */
        private int plugNo = 1;
        private int currentYear;
        private int currentMoth;
        private int currentDay;
        private int currentHour;
        private int currentMinute;
        private int currentSecond;
        private int startYear;
        private int startMoth;
        private int startDay;
        private int startHour;
        private int startMinute;
        private int startSecond = 0;
        /**
         * Defaults to 3 when setChargeEndType is never called. The built bean receives this value
         * as is.
         */
        private int chargeEndType = 3;
        private int duration;
        private int amount;
        /**
         * Defaults to 100 when setSoc is never called.
         */
        private int soc = 100;
        private int mode = 1;
        private int endYear;
        private int endMoth;
        private int endDay;
        private int endHour;
        private int endMinute;
        /**
         * Start and end seconds default to 0, so setting only hour and minute still gives a full
         * time for getTimeString.
         */
        private int endSecond = 0;

        public Builder() {
        }

        /**
         * Stores the reference as given. A null or wrong-length array is accepted here and only
         * fails later in build().
         */
        public Builder setDeviceEncode(byte[] deviceEncode) {
            this.deviceEncode = deviceEncode;
            return this;
        }

        public Builder setPlugNo(int plugNo) {
            this.plugNo = plugNo;
            return this;
        }

        public Builder setCurrentYear(int currentYear) {
            this.currentYear = currentYear;
            return this;
        }

        public Builder setCurrentMoth(int currentMoth) {
            this.currentMoth = currentMoth;
            return this;
        }

        public Builder setCurrentDay(int currentDay) {
            this.currentDay = currentDay;
            return this;
        }

        public Builder setCurrentHour(int currentHour) {
            this.currentHour = currentHour;
            return this;
        }

        public Builder setCurrentMinute(int currentMinute) {
            this.currentMinute = currentMinute;
            return this;
        }

        public Builder setCurrentSecond(int currentSecond) {
            this.currentSecond = currentSecond;
            return this;
        }

        public Builder setStartYear(int startYear) {
            this.startYear = startYear;
            return this;
        }

        public Builder setStartMoth(int startMoth) {
            this.startMoth = startMoth;
            return this;
        }

        public Builder setStartDay(int startDay) {
            this.startDay = startDay;
            return this;
        }

        public Builder setStartHour(int startHour) {
            this.startHour = startHour;
            return this;
        }

        public Builder setStartMinute(int startMinute) {
            this.startMinute = startMinute;
            return this;
        }

        public Builder setStartSecond(int startSecond) {
            this.startSecond = startSecond;
            return this;
        }

        public Builder setChargeEndType(int chargeEndType) {
            this.chargeEndType = chargeEndType;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setAmount(int amount) {
            this.amount = amount;
            return this;
        }

        public Builder setSoc(int soc) {
            this.soc = soc;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setEndYear(int endYear) {
            this.endYear = endYear;
            return this;
        }

        public Builder setEndMoth(int endMoth) {
            this.endMoth = endMoth;
            return this;
        }

        public Builder setEndDay(int endDay) {
            this.endDay = endDay;
            return this;
        }

        public Builder setEndHour(int endHour) {
            this.endHour = endHour;
            return this;
        }

        public Builder setEndMinute(int endMinute) {
            this.endMinute = endMinute;
            return this;
        }

        public Builder setEndSecond(int endSecond) {
            this.endSecond = endSecond;
            return this;
        }

        /**
         * Throws IllegalArgumentException when the device code is null or not exactly four bytes;
         * the check runs before any bean exists. Each call returns a new bean, so one Builder can
         * produce several appointments that share the same device-code array.
         */
        public AppointmentBean build() {
            if (deviceEncode == null || deviceEncode.length != 4) {
                throw new IllegalArgumentException("Builder.setDeviceEncode does not match");
            }
            AppointmentBean appointmentBean = new AppointmentBean();
            appointmentBean.deviceEncode = this.deviceEncode;
            appointmentBean.plugNo = this.plugNo;
            appointmentBean.startHour = this.startHour;
            appointmentBean.startMinute = this.startMinute;
            appointmentBean.startSecond = this.startSecond;
            appointmentBean.chargeEndType = this.chargeEndType;
            appointmentBean.duration = this.duration;
            appointmentBean.amount = this.amount;
            appointmentBean.soc = this.soc;
            appointmentBean.mode = this.mode;
            appointmentBean.endHour = this.endHour;
            appointmentBean.endMinute = this.endMinute;
            appointmentBean.endSecond = this.endSecond;
            return appointmentBean;
        }

        /**
         * Prints every field held by the Builder, including the year, month, day and current-time
         * values.
         */
        @Override
        public String toString() {
            return "Builder{" +
                    "deviceEncode=" + Arrays.toString(deviceEncode) +
                    ", plugNo=" + plugNo +
                    ", currentYear=" + currentYear +
                    ", currentMoth=" + currentMoth +
                    ", currentDay=" + currentDay +
                    ", currentHour=" + currentHour +
                    ", currentMinute=" + currentMinute +
                    ", currentSecond=" + currentSecond +
                    ", startYear=" + startYear +
                    ", startMoth=" + startMoth +
                    ", startDay=" + startDay +
                    ", startHour=" + startHour +
                    ", startMinute=" + startMinute +
                    ", startSecond=" + startSecond +
                    ", chargeEndType=" + chargeEndType +
                    ", duration=" + duration +
                    ", amount=" + amount +
                    ", soc=" + soc +
                    ", mode=" + mode +
                    ", endYear=" + endYear +
                    ", endMoth=" + endMoth +
                    ", endDay=" + endDay +
                    ", endHour=" + endHour +
                    ", endMinute=" + endMinute +
                    ", endSecond=" + endSecond +
                    '}';
        }
    }

    /**
     * Arrays.toString prints the device-code bytes themselves rather than the array's identity.
     */
    @Override
    public String toString() {
        return "AppointmentBean{" +
                "deviceEncode=" + Arrays.toString(deviceEncode) +
                ", plugNo=" + plugNo +
                ", currentYear=" + currentYear +
                ", currentMoth=" + currentMoth +
                ", currentDay=" + currentDay +
                ", currentHour=" + currentHour +
                ", currentMinute=" + currentMinute +
                ", currentSecond=" + currentSecond +
                ", startYear=" + startYear +
                ", startMoth=" + startMoth +
                ", startDay=" + startDay +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", startSecond=" + startSecond +
                ", chargeEndType=" + chargeEndType +
                ", duration=" + duration +
                ", amount=" + amount +
                ", soc=" + soc +
                ", mode=" + mode +
                ", endYear=" + endYear +
                ", endMoth=" + endMoth +
                ", endDay=" + endDay +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                ", endSecond=" + endSecond +
                '}';
    }


}
