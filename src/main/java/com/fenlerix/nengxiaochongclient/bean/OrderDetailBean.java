package com.fenlerix.nengxiaochongclient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A charging or discharging order (mode 0 charge, 1 discharge), passed between screens as an
 * Intent extra. plug counts from 0; times are the server's date-time text; money is in yuan,
 * energy in kWh and totalTime in minutes.
 */
public class OrderDetailBean implements Serializable {

    private int id;
    private String orderId;
    private int mode;
    private int plug;
    /**
     * 0 created, 1 in effect, 2 void, 3 pending, 4 settled, 5 cancelled, 6 refunded.
     */
    private int state;
    /**
     * The SOC limit (%) of a discharge.
     */
    private int param;
    private String startTime;
    private String endTime;
    private String plugOutTime;
    private int totalTime;
    private double totalEnergy;
    private Double totalMoney;
    private double occupyMoney;
    private int startSOC;
    private int endSOC;
    private int stopReason;
    private String stopReasonText;
    /**
     * True when someone other than the device's owner ran the order.
     */
    private boolean operated;
    private StationShareUsers.Data user;
    private DeviceInfoBean.DataBean device;
    private RealTimeData realTimeData;

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getMode() {
        return mode;
    }

    public int getPlug() {
        return plug;
    }

    public int getState() {
        return state;
    }

    public int getParam() {
        return param;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPlugOutTime() {
        return plugOutTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public double getTotalEnergy() {
        return totalEnergy;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public double getOccupyMoney() {
        return occupyMoney;
    }

    public int getStartSOC() {
        return startSOC;
    }

    public int getEndSOC() {
        return endSOC;
    }

    public int getStopReason() {
        return stopReason;
    }

    public String getStopReasonText() {
        return stopReasonText;
    }

    public boolean isOperated() {
        return operated;
    }

    public StationShareUsers.Data getUser() {
        return user;
    }

    public DeviceInfoBean.DataBean getDevice() {
        return device;
    }

    public RealTimeData getRealTimeData() {
        return realTimeData;
    }

    /**
     * The samples taken while the order ran, one list per quantity, all in step with time.
     * RechargeDetailsActivity reads the value lists by field name, so the names must stay.
     */
    public static class RealTimeData implements Serializable {

        private List<String> time;
        private List<Float> voltage;
        private List<Float> demandVoltage;
        private List<Float> current;
        private List<Float> demandCurrent;
        private List<Float> soc;
        private List<Float> power;

        public List<String> getTime() {
            return time;
        }
    }
}
