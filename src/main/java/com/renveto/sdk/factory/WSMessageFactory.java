/*
 * Turns raw message bytes into typed message objects, with one entry point for Bluetooth
 * controller replies and one for server replies. Each entry point deserializes the bytes into a
 * WSMessageImpl, reads its message type and passes the message to the updateData of a singleton
 * handler chosen by that type. For server types 21, 22 and 23 the device type also decides the
 * handler. The handler fills its own fields and returns itself, so each result is shared state
 * that the next message of the same kind overwrites. Types with no handler come back as the plain
 * WSMessageImpl, and any exception prints a stack trace and yields null.
 */
package com.renveto.sdk.factory;

import com.renveto.sdk.bean.EWSDeviceType;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.renveto.sdk.ble.ChargeInfoMonitor;
import com.renveto.sdk.ble.ControllerResponse;
import com.renveto.sdk.ble.DebugModeParamAC;
import com.renveto.sdk.ble.DeviceConfigParam;
import com.renveto.sdk.ble.EnableBindNfcResp;
import com.renveto.sdk.ble.QueryNfcCardResp;
import com.renveto.sdk.ble.QueryParamResp;
import com.renveto.sdk.ble.QueryPlateResp;
import com.renveto.sdk.ble.QueryVinResp;
import com.renveto.sdk.ble.WSRealTimeData;
import com.renveto.sdk.server.BMSData;
import com.renveto.sdk.server.ChargeStartStatusDC;
import com.renveto.sdk.server.CollectDataAC;
import com.renveto.sdk.server.CollectDataBDU;
import com.renveto.sdk.server.CollectDataBidirection;
import com.renveto.sdk.server.CollectDataDC;
import com.renveto.sdk.server.MeasuredDataAC;
import com.renveto.sdk.server.MeasuredDataDC;
import com.renveto.sdk.server.OrderUploadDC;
import com.renveto.sdk.server.RemoteSignalDataAC;
import com.renveto.sdk.server.RemoteSignalDataBDU;
import com.renveto.sdk.server.RemoteSignalDataBidirection;
import com.renveto.sdk.server.RemoteSignalDataDC;

/**
 * 消息工厂，传入消息字节byte[]可自动识别返回消息类型及数据
 * 
 */
public class WSMessageFactory {

    private static final String TAG = WSMessageFactory.class.getSimpleName();

    /**
     * 解析蓝牙回复控制器消息
     */
    public static IWSMessage createBleData(byte[] data) {

        // Starts null. Together with the explicit return in the catch block, this means any
        // failure in deserializing or in a handler reaches the caller as null rather than as a
        // half-read message.
        IWSMessage wsMessage = null;
        try {

            WSMessageImpl message = WSMessageImpl.deserializeBle(data);
            // The raw message is the default result, so a type that neither ControllerResponse nor
            // the switch below claims is returned undecoded.
            wsMessage = message;

            // The ControllerResponse type set is checked before the switch, so a type in that set
            // goes to ControllerResponse even if a case below also lists it.
            if (ControllerResponse.messageTypes.contains(message.getMessageType())) {
                wsMessage = ControllerResponse.getInstance().updateData(message);
            } else {
                switch (message.getMessageType()) {

                    // Case labels are decimal message-type codes. Each branch replaces the raw
                    // message with the singleton it updated, so a later reply of the same type
                    // changes the object an earlier call returned.
                    case 84:
                        wsMessage = WSRealTimeData.getInstance().updateData(message);
                        break;

                    case 117:
                        wsMessage = QueryVinResp.getInstance().updateData(message);
                        break;

                    case 148:
                        wsMessage = QueryParamResp.getInstance().updateData(message);
                        break;

                    case 121:
                        wsMessage = DeviceConfigParam.getInstance().updateData(message);
                        break;

                    case 104:
                        wsMessage = ChargeInfoMonitor.getInstance().updateData(message);
                        break;
                    case 169:
                        wsMessage = QueryPlateResp.getInstance().updateData(message);
                        break;
                    case 152:
                        wsMessage = QueryNfcCardResp.getInstance().updateData(message);
                        break;
                    case 150:
                        wsMessage = EnableBindNfcResp.getInstance().updateData(message);
                        break;
                    case 128:
                        wsMessage = DebugModeParamAC.getInstance().updateData(message);
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return wsMessage;
    }

    /**
     * 解析服务器端回复消息
     */
    public static IWSMessage createServerData(byte[] data, EWSDeviceType deviceType) {

        // Stays null if deserializeServer or a handler throws, because the catch block only prints
        // the trace and the assignment never completes; null is how this method reports failure.
        IWSMessage wsMessage = null;
        try {

            WSMessageImpl message = WSMessageImpl.deserializeServer(data);

            switch (message.getMessageType()) {
                case ChargeStartStatusDC.MESSAGE_TYPE:
                    wsMessage = ChargeStartStatusDC.getInstance().updateData(message);
                    break;

                // Type 22 (0x16) is handled by the DC, bidirectional, AC and BDU collect-data
                // parsers, so the device type picks the parser. A device type that matches none of
                // the checks is read with the DC layout. A null deviceType throws here, and the
                // method returns null.
                case 22:
                    if (deviceType.isDC()) {
                        wsMessage = CollectDataDC.getInstance().updateData(message);
                    } else if (deviceType.isDCB()) {
                        wsMessage = CollectDataBidirection.getInstance().updateData(message);
                    } else if (deviceType.isACoACB()) {
                        wsMessage = CollectDataAC.getInstance().updateData(message);
                    } else if (deviceType.isBDU()) {
                        wsMessage = CollectDataBDU.getInstance().updateData(message);
                    } else {
                        wsMessage = CollectDataDC.getInstance().updateData(message);
                    }
                    break;

                // Type 23 splits only two ways: AC devices use the AC layout, and every other
                // device type, including BDU and bidirectional, uses the DC layout.
                case 23:

                    if (deviceType.isACoACB()) {
                        wsMessage = MeasuredDataAC.getInstance().updateData(message);
                    } else {
                        wsMessage = MeasuredDataDC.getInstance().updateData(message);
                    }

                    break;

                case 47:
                    wsMessage = OrderUploadDC.getInstance().updateData(message);
                    break;

                case BMSData.MESSAGE_TYPE:
                    wsMessage = BMSData.getInstance().updateData(message);
                    break;

                // Type 21 follows the same device-type order and the same DC fallback as type 22.
                case 21:
                    if (deviceType.isDC()) {
                        wsMessage = RemoteSignalDataDC.getInstance().updateData(message);
                    } else if (deviceType.isDCB()) {
                        wsMessage = RemoteSignalDataBidirection.getInstance().updateData(message);
                    } else if (deviceType.isACoACB()) {
                        wsMessage = RemoteSignalDataAC.getInstance().updateData(message);
                    } else if (deviceType.isBDU()) {
                        wsMessage = RemoteSignalDataBDU.getInstance().updateData(message);
                    } else {
                        wsMessage = RemoteSignalDataDC.getInstance().updateData(message);
                    }
                    break;

                default:
                    // Unrecognised server types are returned as the deserialized WSMessageImpl, so
                    // callers can still read its type and body.
                    wsMessage = message;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wsMessage;
    }

}
