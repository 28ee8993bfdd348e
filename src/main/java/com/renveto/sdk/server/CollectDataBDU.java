/*
 * Decodes the BDU variant of the type 0x16 collect-data reply into one lazily created shared
 * instance, which WSMessageFactory chooses when the device type reports BDU. The body carries no
 * plug number. Byte 0 is the connection mode, offsets 1 to 20 hold five four-byte power values
 * read with HexUtil.bytes2IntLittle, and offsets 21 to 40 hold ten two-byte values read with
 * HexUtil.bytes2IntLittleT. Every scaled value goes through WSUtil.div with 10.0 and 1. A field is
 * read only when the body covers its last byte, so a short body leaves the later fields as the
 * previous message set them.
 */
package com.renveto.sdk.server;

import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.renveto.sdk.utils.WSUtil;

/**
 * 协议附录
 * 
 * 
 */
public class CollectDataBDU implements IWSMessage {

	/**
	 * Same code (22) as the AC and other collect-data parsers; the factory separates them by
	 * device type.
	 */
	public static final int MESSAGE_TYPE = 0x16;

	@Override
	public int getMessageType() {
		return MESSAGE_TYPE;
	}

	/**
	 * 枪号，该报文不含枪号，固定为-1
	 */
	private int plugNo = -1;
	/**
	 * 01
	 * 
	 * 
	 * 连接模式 例：00 不连接
	 */
	private int connectionMode;
	/**
	 * 恢复为原来单位
	 * 
	 * @unit kw
	 * 
	 * 
	 * 负载侧功率 例：3A983F00 (10万度)
	 */
	private double loadSidePower;

	/**
	 * 恢复为原来单位
	 * 
	 * @unit kw
	 * 
	 * 
	 * 电网侧功率
	 */
	private double gridSidePower;

	/**
	 * @unit kw
	 * 
	 * 
	 * v2g功率
	 */
	private double v2GPower;

	/**
	 * 恢复为原来单位
	 * 
	 * @unit kw
	 * 
	 * 
	 * 充电功率
	 */
	private double chargingPower;

	/**
	 * 恢复为原来单位
	 * 
	 * @unit kw
	 * 
	 * 
	 * 放电功率
	 */
	private double disChargingPower;

	/**
	 * 恢复为原来单位
	 * 
	 * @unit kw
	 * 
	 * 
	 * 电表额定容量
	 */
	private double meterRatedCapacity;
	/**
	 * 恢复为原来单位
	 * 
	 * @unit V
	 * 
	 * 
	 * 负载侧A相电压
	 */
	private double loadSideAVoltage;
	/**
	 * 恢复为原来单位
	 * 
	 * @unit V
	 * 
	 * 
	 * 负载侧B相电压
	 */
	private double loadSideBVoltage;
	/**
	 * 恢复为原来单位
	 * 
	 * @unit V
	 * 
	 * 
	 * 负载侧C相电压
	 */
	private double loadSideCVoltage;
	/**
	 * 恢复为原来单位
	 * 
	 * @unit V
	 * 
	 * 
	 * 电网侧A相电压
	 */
	private double gridSideAVoltage;
	/**
	 * 恢复为原来单位
	 * 
	 * @unit V
	 * 
	 * 
	 * 电网侧B相电压
	 */
	private double gridSideBVoltage;
	/**
	 * 恢复为原来单位
	 * 
	 * @unit V
	 * 
	 * 
	 * 电网侧C相电压
	 */
	private double gridSideCVoltage;
	/**
	 * 恢复为原来单位
	 * 
	 * @unit A
	 * 
	 * 
	 * A相电流
	 */
	private double phaseACurrent;
	/**
	 * 恢复为原来单位
	 * 
	 * @unit A
	 * 
	 * 
	 * B相电流
	 */
	private double phaseBCurrent;
	/**
	 * 恢复为原来单位
	 * 
	 * @unit A
	 * 
	 * 
	 * C相电流
	 */
	private double phaseCCurrent;

	/**
	 * updateData never writes plugNo, so this always returns -1.
	 */
	public int getPlugNo() {
		return plugNo;
	}

	public int getConnectionMode() {
		return connectionMode;
	}

	public double getLoadSidePower() {
		return loadSidePower;
	}

	public double getGridSidePower() {
		return gridSidePower;
	}

	public double getV2GPower() {
		return v2GPower;
	}

	public double getChargingPower() {
		return chargingPower;
	}

	public double getDisChargingPower() {
		return disChargingPower;
	}

	public double getMeterRatedCapacity() {
		return meterRatedCapacity;
	}

	public double getLoadSideAVoltage() {
		return loadSideAVoltage;
	}

	public double getLoadSideBVoltage() {
		return loadSideBVoltage;
	}

	public double getLoadSideCVoltage() {
		return loadSideCVoltage;
	}

	public double getGridSideAVoltage() {
		return gridSideAVoltage;
	}

	public double getGridSideBVoltage() {
		return gridSideBVoltage;
	}

	public double getGridSideCVoltage() {
		return gridSideCVoltage;
	}

	public double getPhaseACurrent() {
		return phaseACurrent;
	}

	public double getPhaseBCurrent() {
		return phaseBCurrent;
	}

	public double getPhaseCCurrent() {
		return phaseCCurrent;
	}

	private CollectDataBDU() {

	}

	/**
	 * Declared after the constructor but still a static field. getInstance fills it once under the
	 * class lock, and volatile lets the unlocked check see a finished object.
	 */
	private static volatile CollectDataBDU instance;

	public static CollectDataBDU getInstance() {
		if (instance == null) {
			synchronized (CollectDataBDU.class) {
				if (instance == null) {
					instance = new CollectDataBDU();
				}
			}
		}
		return instance;
	}

	public CollectDataBDU updateData(WSMessageImpl message) throws IllegalArgumentException {

		// A mismatched type throws before any field changes.
		if (message.getMessageType() != MESSAGE_TYPE) {
			throw new IllegalArgumentException("MessageType does not match");
		}
		// A full body is 41 bytes (offsets 0 to 40). An empty body leaves every field unchanged
		// and still returns this instance.
		byte[] bytes = message.getMessageBody();

		if (bytes.length >= 0 + 1) {
			connectionMode = Byte.toUnsignedInt(bytes[0]);
		}

		// The four-byte powers span offsets 1–4, 5–8, 9–12, 13–16 and 17–20, and each check
		// requires the body to reach that field's last byte. They are read with bytes2IntLittle
		// rather than the two-byte bytes2IntLittleT.
		if (bytes.length >= 1 + 4) {
			loadSidePower = WSUtil.div(HexUtil.bytes2IntLittle(new byte[] { bytes[1], bytes[2], bytes[3], bytes[4] }),10.0,1);
		}

		if (bytes.length >= 5 + 4) {
			gridSidePower = WSUtil.div(HexUtil.bytes2IntLittle(new byte[] { bytes[5], bytes[6], bytes[7], bytes[8] }),10.0,1);
		}

		if (bytes.length >= 9 + 4) {
			v2GPower = WSUtil.div(HexUtil.bytes2IntLittle(new byte[] { bytes[9], bytes[10], bytes[11], bytes[12] }),10.0,1);
		}

		if (bytes.length >= 13 + 4) {
			chargingPower = WSUtil.div(HexUtil.bytes2IntLittle(new byte[] { bytes[13], bytes[14], bytes[15], bytes[16] }),10.0,1);
		}

		if (bytes.length >= 17 + 4) {
			disChargingPower = WSUtil.div(HexUtil.bytes2IntLittle(new byte[] { bytes[17], bytes[18], bytes[19], bytes[20] }),10.0,1);
		}

		// From offset 21 on, every field is two bytes wide, so offsets advance by 2 up to the
		// C-phase current at 39 and 40.
		if (bytes.length >= 21 + 2) {
			meterRatedCapacity = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { bytes[21], bytes[22] }),10.0,1);
		}

		if (bytes.length >= 23 + 2) {
			loadSideAVoltage = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { bytes[23], bytes[24] }),10.0,1);
		}

		if (bytes.length >= 25 + 2) {
			loadSideBVoltage = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { bytes[25], bytes[26] }),10.0,1);
		}

		if (bytes.length >= 27 + 2) {
			loadSideCVoltage = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { bytes[27], bytes[28] }),10.0,1);
		}

		if (bytes.length >= 29 + 2) {
			gridSideAVoltage = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { bytes[29], bytes[30] }),10.0,1);
		}

		if (bytes.length >= 31 + 2) {
			gridSideBVoltage = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { bytes[31], bytes[32] }),10.0,1);
		}

		if (bytes.length >= 33 + 2) {
			gridSideCVoltage = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { bytes[33], bytes[34] }),10.0,1);
		}

		if (bytes.length >= 35 + 2) {
			// Phase currents use the same 10.0 and 1 scaling as the voltages.
			phaseACurrent =WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { bytes[35], bytes[36] }), 10.0, 1);
		}

		if (bytes.length >= 37 + 2) {
			phaseBCurrent = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { bytes[37], bytes[38] }), 10.0, 1);
		}

		if (bytes.length >= 39 + 2) {
			phaseCCurrent = WSUtil.div(HexUtil.bytes2IntLittleT(new byte[] { bytes[39], bytes[40] }), 10.0, 1);
		}
		
		// Returns the singleton, so a later type-22 message for a BDU device updates the object
		// this call returned.
		return this;
	}

	@Override
	public String toString() {
		// The string leaves out plugNo, which stays fixed at -1.
		return "CollectDataBDU{" + "messageType=" + MESSAGE_TYPE + ", connectionMode=" + connectionMode
				+ ", loadSidePower=" + loadSidePower + ", gridSidePower=" + gridSidePower + ", v2GPower=" + v2GPower
				+ ", chargingPower=" + chargingPower + ", disChargingPower=" + disChargingPower
				+ ", meterRatedCapacity=" + meterRatedCapacity + ", loadSideAVoltage=" + loadSideAVoltage
				+ ", loadSideBVoltage=" + loadSideBVoltage + ", loadSideCVoltage=" + loadSideCVoltage
				+ ", gridSideAVoltage=" + gridSideAVoltage + ", gridSideBVoltage=" + gridSideBVoltage
				+ ", gridSideCVoltage=" + gridSideCVoltage + ", phaseACurrent=" + phaseACurrent + ", phaseBCurrent="
				+ phaseBCurrent + ", phaseCCurrent=" + phaseCCurrent + '}';
	}
}
