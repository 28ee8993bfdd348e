/*
 * Keeps one shared snapshot of a charger's latest state, merged from the SDK messages it receives
 * and read back through getters and boolean predicates. The single object comes from getInstance.
 * Each incoming IWSMessage, with its EWSDeviceType, goes to updateData, which switches on the
 * message type and casts the message to the class that device family sends. A private overload
 * then copies only the fields that class carries, so fields a message lacks keep their earlier
 * values and the snapshot combines signal, collect, measured and BMS reports. clearData zeroes the
 * snapshot, and the predicates read workState, plugState, CP and the connection states.
 */
package com.fenlerix.nengxiaochongclient.bean;

import android.util.Log;

import com.renveto.sdk.bean.EWSDeviceType;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.server.BMSData;
import com.renveto.sdk.server.CollectDataAC;
import com.renveto.sdk.server.CollectDataBDU;
import com.renveto.sdk.server.CollectDataBidirection;
import com.renveto.sdk.server.CollectDataDC;
import com.renveto.sdk.server.MeasuredDataAC;
import com.renveto.sdk.server.MeasuredDataDC;
import com.renveto.sdk.server.RemoteSignalDataAC;
import com.renveto.sdk.server.RemoteSignalDataBDU;
import com.renveto.sdk.server.RemoteSignalDataBidirection;
import com.renveto.sdk.server.RemoteSignalDataDC;

/**
 * Implements IWSMessage, so the snapshot can be passed where an SDK message is expected; getPlugNo
 * reports the plug number of the last message that carried one.
 */
public class WSServerData implements IWSMessage {
    private int plugNo;                        //枪号
    private int workState;                 //工作状态
    private int plugState;                 //枪状态
    private int CC;                     //CC
    private int CP;                     //CP
    private int RSRP;                   //接收信号强度RSRP
    private int RSRQ;                   //有效功率比，Reference Signal ReceivedQuality
    private int SINR;                   //信号干扰比，Signal to Interference plusNoise Ratio
    private int RSSI;                   //接收信号强度RSSI
    private int frequencyBand;              //频段
    private int carrier;                    //运营商
    private int connType;                   //连接方式 无网络 2G 3G 4G
    private int fGConnState;                //远程通信网络连接状态
    private int wifiConnState;              //本地wifi网络连接状态
    private int netConnState;               //有线网络连接状态
    private int loraConnState;              //lora模块的连接状态
    /**
     * Set from the message for bidirectional units and from the stored configuration for AC units;
     * the DC and BDU handlers leave it untouched, and isOnDischargeType treats 1 as discharging.
     */
    private int dischargeSwitch;            //双向车桩的充放电指令回显信息
    /**
     * Null until a remote-signal message arrives, but clearData sets it to the empty string, so
     * readers must handle both.
     */
    private String errorCode;               //当前故障代码
    /**
     * For AC units this holds the phase A voltage, because the AC collect handler copies voltageA
     * here; DC and bidirectional units supply it directly.
     */
    private double voltage;             //电压
    /**
     * For AC units this holds the phase A current, copied from currentA by the AC collect handler.
     */
    private double current;              //电流
    private double power;                //功率
    private double voltageA;            //A相电压
    private double voltageB;            //B相电压
    private double voltageC;            //C相电压
    private double currentA;             //A相电流
    private double currentB;             //B相电流
    private double currentC;             //C相电流
    private int workedTime;                //已充时长读取
    private double chargedAmount;       //已充电量
    private double chargedCost;         //本次消费金额
    private int soc;                       //soc信息
    private int remainedTime;              //剩余时间
    private double loadSideAVoltage;       //负载侧A相电压
    private double phaseACurrent;          //A相电流
    private double gridSidePower;          //电网侧功率
    private double gridSideAVoltage;       //电网侧电压
    private double phaseBCurrent;          //B相电流
    private double loadSidePower;          //负载侧功率
    private double chargingPower;          //充电功率
    private double disChargingPower;       //放电功率
    private double v2GPower;               //v2g功率
    private double meterRatedCapacity;     //电表额定容量
    /**
     * Written only by the BDU remote-signal handler.
     */
    private int componentState;            //模块状态
    private int remainCapacity;            //剩余容量
    /**
     * Written only by the BDU remote-signal handler, like componentState.
     */
    private int workMode;                  //簇1 簇2 工作模式

    @Override
    public int getPlugNo() {
        return plugNo;
    }

    public int getWorkState() {
        return workState;
    }

    public int getPlugState() {
        return plugState;
    }

    public int getCC() {
        return CC;
    }

    public int getCP() {
        return CP;
    }

    public int getRSRP() {
        return RSRP;
    }

    public int getRSRQ() {
        return RSRQ;
    }

    public int getSINR() {
        return SINR;
    }

    public int getRSSI() {
        return RSSI;
    }

    public int getFrequencyBand() {
        return frequencyBand;
    }

    public int getCarrier() {
        return carrier;
    }

    public int getConnType() {
        return connType;
    }

    public int getfGConnState() {
        return fGConnState;
    }

    public int getWifiConnState() {
        return wifiConnState;
    }

    public int getNetConnState() {
        return netConnState;
    }

    public int getLoraConnState() {
        return loraConnState;
    }

    public int getDischargeSwitch() {
        return dischargeSwitch;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getComponentState() {
        return componentState;
    }

    public int getWorkMode() {
        return workMode;
    }

    public double getVoltage() {
        return voltage;
    }

    public double getCurrent() {
        return current;
    }

    public double getPower() {
        return power;
    }

    public double getVoltageA() {
        return voltageA;
    }

    public double getVoltageB() {
        return voltageB;
    }

    public double getVoltageC() {
        return voltageC;
    }

    public double getCurrentA() {
        return currentA;
    }

    public double getCurrentB() {
        return currentB;
    }

    public double getCurrentC() {
        return currentC;
    }

    public int getWorkedTime() {
        return workedTime;
    }

    public double getChargedAmount() {
        return chargedAmount;
    }

    public double getChargedCost() {
        return chargedCost;
    }

    public int getSoc() {
        return soc;
    }

    public int getRemainedTime() {
        return remainedTime;
    }

    public int getRemainCapacity() {
        return remainCapacity;
    }

    public double getLoadSideAVoltage() {
        return loadSideAVoltage;
    }

    public double getPhaseACurrent() {
        return phaseACurrent;
    }

    public double getGridSidePower() {
        return gridSidePower;
    }

    public double getGridSideAVoltage() {
        return gridSideAVoltage;
    }

    public double getPhaseBCurrent() {
        return phaseBCurrent;
    }

    public double getLoadSidePower() {
        return loadSidePower;
    }

    public double getChargingPower() {
        return chargingPower;
    }

    public double getDisChargingPower() {
        return disChargingPower;
    }

    public double getV2GPower() {
        return v2GPower;
    }

    public double getMeterRatedCapacity() {
        return meterRatedCapacity;
    }


    /**
     * volatile so that a thread taking the unlocked fast path in getInstance sees a fully
     * constructed object, not a reference published before the constructor finished.
     */
    private static volatile WSServerData instance;

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private WSServerData() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the object exists, and the
     * second test under the class lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static WSServerData getInstance() {
        if (instance == null) {
            synchronized (WSServerData.class) {
                if (instance == null) {
                    instance = new WSServerData();
                }
            }
        }
        return instance;
    }

    /**
     * Message type 21 goes to the remote-signal handlers, 22 to collect data, 23 to measured data
     * and 24 to BMS data. The casts assume the message class matches the device type and throw
     * ClassCastException otherwise. Any other type changes nothing but is still logged, and this
     * is returned.
     */
    public WSServerData updateData(IWSMessage message, EWSDeviceType type) {
        switch (message.getMessageType()) {
            case 21:
                // Branch order matters: BDU is tested first, then AC/ACB, then DC, and every other
                // type is treated as bidirectional, so a type matching more than one predicate
                // takes the first branch.
                if (type.isBDU()) {
                    updateData((RemoteSignalDataBDU) message);
                } else if (type.isACoACB()) {
                    updateData((RemoteSignalDataAC) message);
                } else if (type.isDC()) {
                    updateData((RemoteSignalDataDC) message);
                } else {
                    updateData((RemoteSignalDataBidirection) message);
                }
                break;
            case 22:
                if (type.isBDU()) {
                    updateData((CollectDataBDU) message);
                } else if (type.isACoACB()) {
                    updateData((CollectDataAC) message);
                } else if (type.isDC()) {
                    updateData((CollectDataDC) message);
                } else {
                    updateData((CollectDataBidirection) message);
                }
                break;
            case 23:
                // Only AC/ACB and DC/DCB units have measured-data handlers; for any other device
                // type a type 23 message leaves the snapshot unchanged.
                if (type.isACoACB()) {
                    updateData((MeasuredDataAC) message);
                } else if (type.isDCoDCB()) {
                    updateData((MeasuredDataDC) message);
                }
                break;
            case 24:
                // BMS data is cast without checking the device type.
                updateData((BMSData) message);
                break;
        }
        // Logs the whole snapshot through toString at error level on every call, including calls
        // whose type matched no case.
        Log.e("TAG", "页面数据更新: " + this);
        return this;
    }

    //双向车桩
    private WSServerData updateData(RemoteSignalDataBidirection msg) {
        // Bidirectional units are the only ones whose remote signal supplies loraConnState and
        // dischargeSwitch; CC and CP are left as they were.
        this.plugNo = msg.getPlugNo();
        this.workState = msg.getWorkState();
        this.plugState = msg.getPlugState();
        this.RSRP = msg.getRSRP();
        this.RSRQ = msg.getRSRQ();
        this.SINR = msg.getSINR();
        this.RSSI = msg.getRSSI();
        this.frequencyBand = msg.getFrequencyBand();
        this.carrier = msg.getCarrier();
        this.connType = msg.getConnType();
        this.fGConnState = msg.getfGConnState();
        this.wifiConnState = msg.getWifiConnState();
        this.netConnState = msg.getNetConnState();
        this.loraConnState = msg.getLoraConnState();
        this.dischargeSwitch = msg.getDischargeSwitch();
        this.errorCode = msg.getErrorCode();
        return this;
    }

    //充电桩直流
    private WSServerData updateData(RemoteSignalDataDC msg) {
        // Same fields as the bidirectional case except loraConnState and dischargeSwitch, which
        // keep whatever an earlier message or clearData left in them.
        this.plugNo = msg.getPlugNo();
        this.workState = msg.getWorkState();
        this.plugState = msg.getPlugState();
        this.RSRP = msg.getRSRP();
        this.RSRQ = msg.getRSRQ();
        this.SINR = msg.getSINR();
        this.RSSI = msg.getRSSI();
        this.frequencyBand = msg.getFrequencyBand();
        this.carrier = msg.getCarrier();
        this.connType = msg.getConnType();
        this.fGConnState = msg.getfGConnState();
        this.wifiConnState = msg.getWifiConnState();
        this.netConnState = msg.getNetConnState();
        this.errorCode = msg.getErrorCode();
        return this;
    }

    //多路算法
    private WSServerData updateData(RemoteSignalDataBDU msg) {
        // BDU reports carry no plugNo, plugState, CC or CP, so those keep their previous values;
        // workMode and componentState are set only here.
        this.workState = msg.getWorkState();
        this.RSRP = msg.getRSRP();
        this.RSRQ = msg.getRSRQ();
        this.SINR = msg.getSINR();
        this.RSSI = msg.getRSSI();
        this.frequencyBand = msg.getFrequencyBand();
        this.carrier = msg.getCarrier();
        this.connType = msg.getConnType();
        this.fGConnState = msg.getfGConnState();
        this.wifiConnState = msg.getWifiConnState();
        this.netConnState = msg.getNetConnState();
        this.errorCode = msg.getErrorCode();
        this.workMode = msg.getWorkMode();
        this.componentState = msg.getComponentState();
        return this;
    }

    //交流充电桩
    private WSServerData updateData(RemoteSignalDataAC msg) {
        // The AC handler is the only one that updates CC and CP, which isVehiclePause depends on.
        this.plugNo = msg.getPlugNo();
        this.workState = msg.getWorkState();
        this.plugState = msg.getPlugState();
        this.CC = msg.getCC();
        this.CP = msg.getCP();
        this.RSRP = msg.getRSRP();
        this.RSRQ = msg.getRSRQ();
        this.SINR = msg.getSINR();
        this.RSSI = msg.getRSSI();
        this.frequencyBand = msg.getFrequencyBand();
        this.carrier = msg.getCarrier();
        this.connType = msg.getConnType();
        this.fGConnState = msg.getfGConnState();
        this.wifiConnState = msg.getWifiConnState();
        this.netConnState = msg.getNetConnState();
        // The AC message exposes its fault through getErrorState, and the value lands in the same
        // errorCode field; the next step falls back to 0 for dischargeSwitch when the stored
        // parameter is missing or not an Integer.
        this.errorCode = msg.getErrorState();
        // The AC report carries no charge/discharge switch: it is the device's parameter 31.
        this.dischargeSwitch = WSConfigParam.get(WSConfigParam.DISCHARGE_SWITCH) instanceof Integer ? (Integer) WSConfigParam.get(WSConfigParam.DISCHARGE_SWITCH) : 0;
        return this;
    }

    //双向车桩
    private WSServerData updateData(CollectDataBidirection msg) {
        // Bidirectional collect data fills the single voltage, current and power as well as all
        // three phase voltages and currents.
        this.plugNo = msg.getPlugNo();
        this.voltage = msg.getVoltage();
        this.current = msg.getCurrent();
        this.power = msg.getPower();
        this.voltageA = msg.getVoltageA();
        this.voltageB = msg.getVoltageB();
        this.voltageC = msg.getVoltageC();
        this.currentA = msg.getCurrentA();
        this.currentB = msg.getCurrentB();
        this.currentC = msg.getCurrentC();
        return this;
    }

    //直流充电桩
    private WSServerData updateData(CollectDataDC msg) {
        // DC collect data sets the phase voltages but not the phase currents, which keep their
        // earlier values.
        this.plugNo = msg.getPlugNo();
        this.voltage = msg.getVoltage();
        this.current = msg.getCurrent();
        this.power = msg.getPower();
        this.voltageA = msg.getVoltageA();
        this.voltageB = msg.getVoltageB();
        this.voltageC = msg.getVoltageC();
        return this;
    }

    //多路算法
    private WSServerData updateData(CollectDataBDU msg) {
        // BDU collect data fills its own grid-side and load-side fields and never touches plugNo,
        // voltage, current or power.
        this.loadSideAVoltage = msg.getLoadSideAVoltage();
        this.phaseACurrent = msg.getPhaseACurrent();
        this.gridSidePower = msg.getGridSidePower();
        this.gridSideAVoltage = msg.getGridSideAVoltage();
        this.phaseBCurrent = msg.getPhaseBCurrent();
        this.loadSidePower = msg.getLoadSidePower();
        this.chargingPower = msg.getChargingPower();
        this.disChargingPower = msg.getDisChargingPower();
        this.v2GPower = msg.getV2GPower();
        this.meterRatedCapacity = msg.getMeterRatedCapacity();
        return this;
    }

    //交流充电桩
    private WSServerData updateData(CollectDataAC msg) {
        this.plugNo = msg.getPlugNo();
        // AC units report per-phase values, so phase A is copied into the single voltage and
        // current; for example, voltageA 220.0 and currentA 16.0 give voltage 220.0 and current
        // 16.0.
        this.voltage = msg.getVoltageA();
        this.current = msg.getCurrentA();
        this.power = msg.getPower();
        this.voltageA = msg.getVoltageA();
        this.voltageB = msg.getVoltageB();
        this.voltageC = msg.getVoltageC();
        this.currentA = msg.getCurrentA();
        this.currentB = msg.getCurrentB();
        this.currentC = msg.getCurrentC();
        return this;
    }

    private WSServerData updateData(MeasuredDataDC msg) {
        // DC and AC measured data set the same four fields in the same way.
        this.plugNo = msg.getPlugNo();
        this.workedTime = msg.getWorkedTime();
        this.chargedAmount = msg.getChargedAmount();
        this.chargedCost = msg.getChargedCost();
        return this;
    }

    private WSServerData updateData(MeasuredDataAC msg) {
        this.plugNo = msg.getPlugNo();
        this.workedTime = msg.getWorkedTime();
        this.chargedAmount = msg.getChargedAmount();
        this.chargedCost = msg.getChargedCost();
        return this;
    }

    private WSServerData updateData(BMSData msg) {
        // BMS data carries only plugNo, soc and remainedTime.
        this.plugNo = msg.getPlugNo();
        this.soc = msg.getSoc();
        this.remainedTime = msg.getRemainedTime();
        return this;
    }

    /**
     * Zeroes the readings, states and connection flags and sets errorCode to the empty string;
     * plugNo is left as is, so getPlugNo still returns the last plug seen.
     */
    public void clearData() {
        this.workState = 0;
        this.plugState = 0;
        this.CC = 0;
        this.CP = 0;
        this.RSRP = 0;
        this.RSRQ = 0;
        this.SINR = 0;
        this.RSSI = 0;
        this.frequencyBand = 0;
        this.carrier = 0;
        this.connType = 0;
        this.fGConnState = 0;
        this.wifiConnState = 0;
        this.netConnState = 0;
        this.loraConnState = 0;
        this.dischargeSwitch = 0;
        this.errorCode = "";
        this.voltage = 0;
        this.current = 0;
        this.power = 0;
        this.voltageA = 0;
        this.voltageB = 0;
        this.voltageC = 0;
        this.currentA = 0;
        this.currentB = 0;
        this.currentC = 0;
        this.workedTime = 0;
        this.chargedAmount = 0;
        this.chargedCost = 0;
        this.soc = 0;
        this.remainedTime = 0;
        this.loadSideAVoltage = 0;
        this.phaseACurrent = 0;
        this.gridSidePower = 0;
        this.gridSideAVoltage = 0;
        this.phaseBCurrent = 0;
        this.loadSidePower = 0;
        this.chargingPower = 0;
        this.disChargingPower = 0;
        this.v2GPower = 0;
        this.meterRatedCapacity = 0;
        this.componentState = 0;
        this.workMode = 0;
    }

    /**
     * 是否在线
     */
    public boolean isOnline() {
        // Online when fGConnState, wifiConnState or netConnState is nonzero; loraConnState is not
        // considered.
        return fGConnState != 0 || wifiConnState != 0 || netConnState != 0;
    }

    /**
     * 是否插枪充电
     */
    public boolean isPlugIn() {
        // Only plugState 1 counts as plugged in; any other value returns false.
        return plugState == 1;
    }

    /**
     * 是否处于放电状态
     */
    public boolean isOnDischargeType() {
        return dischargeSwitch == 1;
    }

    /**
     * These predicates read workState codes 0 to 7 and 99 as charger states. The BDU predicates
     * further down give the same codes other meanings (for example, 1 is working here but ready
     * for a BDU), so callers must pick the set that matches the device type.
     */
    public boolean isIdleWorkState() {
        return workState == 0;
    }

    public boolean isWorkingState() {
        return workState == 1;
    }

    public boolean isCompleteWorkState() {
        return workState == 2;
    }

    public boolean isPauseWorkState() {
        return workState == 3;
    }

    public boolean isAppointmentWorkState() {
        return workState == 4;
    }

    public boolean isStartFailWorkState() {
        return workState == 5;
    }

    public boolean isUpgradeWorkState() {
        return workState == 6;
    }

    public boolean isErrorWorkState() {
        return workState == 7;
    }

    public boolean isPauseServiceWorkState() {
        return workState == 99;
    }

    /**
     * 待机
     */
    public boolean isStandbyState() {
        // Standby covers both idle (0) and complete (2), so a finished session also counts as
        // standby.
        return workState == 0 || workState == 2;
    }


    /**
     * 交流车是否暂停
     */
    public boolean isVehiclePause() {
        // True only when workState is 1 and CP is 2; CP is updated only by AC remote signals, so
        // for other device types it holds its last value or 0.
        return workState == 1 && CP == 2;
    }

    //多路算法

    public boolean isBDUIdleWorkState() {
        return workState == 0;
    }


    public boolean isBDUReadyWorkState() {
        return workState == 1;
    }

    public boolean isBDUWorkingState() {
        return workState == 2;
    }

    /**
     * A BDU error is code 3, which the charger predicates above read as paused.
     */
    public boolean isBDUErrorWorkState() {
        return workState == 3;
    }

    public boolean isBDUScheduleWorkState() {
        return workState == 4;
    }

    @Override
    public String toString() {
        // Lists the charger fields only; errorCode, the BDU grid and load-side fields, workMode
        // and componentState are left out, so the log line in updateData does not show them.
        return "WSServerData{" +
                "plugNo=" + plugNo +
                ", workState=" + workState +
                ", plugState=" + plugState +
                ", CC=" + CC +
                ", CP=" + CP +
                ", RSRP=" + RSRP +
                ", RSRQ=" + RSRQ +
                ", SINR=" + SINR +
                ", RSSI=" + RSSI +
                ", frequencyBand=" + frequencyBand +
                ", carrier=" + carrier +
                ", connType=" + connType +
                ", fGConnState=" + fGConnState +
                ", wifiConnState=" + wifiConnState +
                ", netConnState=" + netConnState +
                ", loraConnState=" + loraConnState +
                ", dischargeSwitch=" + dischargeSwitch +
                ", voltage=" + voltage +
                ", current=" + current +
                ", power=" + power +
                ", voltageA=" + voltageA +
                ", voltageB=" + voltageB +
                ", voltageC=" + voltageC +
                ", currentA=" + currentA +
                ", currentB=" + currentB +
                ", currentC=" + currentC +
                ", workedTime=" + workedTime +
                ", chargedAmount=" + chargedAmount +
                ", chargedCost=" + chargedCost +
                ", soc=" + soc +
                ", remainedTime=" + remainedTime +
                '}';
    }

    @Override
    public int getMessageType() {
        // Returns 0, which matches no case in updateData's switch, so passing this object to
        // updateData changes nothing.
        return 0;
    }
}
