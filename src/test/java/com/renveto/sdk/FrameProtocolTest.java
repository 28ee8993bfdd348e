/*
 * Builds charger frames by hand in both layouts, feeds them to the SDK's WSMessageFactory and
 * checks the decoded fields. It also checks that a wrong checksum or a short frame gives null,
 * that a built command frame parses back and can be split out of a joined buffer, and that the
 * Modbus CRC gives its standard check value. bleFrame and serverFrame hold no state; each test
 * builds its own bytes.
 */
package com.renveto.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renveto.sdk.bean.EWSDeviceType;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.renveto.sdk.ble.WSRealTimeData;
import com.renveto.sdk.factory.WSMessageFactory;
import com.renveto.sdk.server.ChargeStartStatusDC;
import com.renveto.sdk.server.MeasuredDataAC;
import com.renveto.sdk.server.RemoteSignalDataAC;
import com.renveto.sdk.utils.CrcUtils;
import com.renveto.sdk.utils.WSBleData;

import java.util.List;

import org.junit.Test;

/** The charger's frames: BLE (0x23 … 0x66, sum) and server (0x7E, length, CRC-16/Modbus). */
public class FrameProtocolTest {

    /** A BLE frame as the charger sends it: head, length, type, body, tail, byte sum. */
    private static byte[] bleFrame(int type, byte[] body) {
        // The frame adds five bytes to the body: head, length, type, tail and sum. A 100-byte body
        // gives a 105-byte frame whose length byte is 105.
        byte[] frame = new byte[body.length + 5];
        frame[0] = 0x23;
        frame[1] = (byte) frame.length;
        frame[2] = (byte) type;
        System.arraycopy(body, 0, frame, 3, body.length);
        frame[frame.length - 2] = 0x66;
        int sum = 0;
        // Every byte except the last is added, including the head and tail. Signed bytes still
        // give the right low eight bits, because the sum is kept modulo 256 when cast.
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i];
        }
        frame[frame.length - 1] = (byte) sum;
        return frame;
    }

    /** A server frame: 0x7E, counted length (LE), two skipped bytes, type, body, CRC (LE). */
    private static byte[] serverFrame(int type, byte[] body) {
        // The two leading bytes stay zero but are still covered by the CRC, which is taken over
        // the whole counted part.
        byte[] counted = new byte[body.length + 3];
        counted[2] = (byte) type;
        System.arraycopy(body, 0, counted, 3, body.length);
        int crc = CrcUtils.modbusCRC(counted);
        byte[] frame = new byte[counted.length + 5];
        frame[0] = 0x7E;
        // For a 25-byte body the counted part is 28 bytes, written low byte first as 0x1C, 0x00.
        frame[1] = (byte) counted.length;
        frame[2] = (byte) (counted.length >> 8);
        System.arraycopy(counted, 0, frame, 3, counted.length);
        // The CRC is also written low byte first.
        frame[frame.length - 2] = (byte) crc;
        frame[frame.length - 1] = (byte) (crc >> 8);
        return frame;
    }

    @Test
    public void realTimeFrameDecodesItsFields() {
        byte[] body = new byte[100];
        body[0] = 1; body[1] = 2; body[2] = 3; body[3] = 4;
        // Byte 4 is set but not asserted. Only the fields checked below need values, and the rest
        // of the 100 bytes stay zero.
        body[4] = 1;
        body[5] = 80;                                   // SOC
        // The amount 12345 is 0x3039, so its low byte 0x39 comes first.
        body[6] = (byte) 0x39; body[7] = 0x30;          // amount 12345, little-endian
        body[12] = WSRealTimeData.WORKING_STATE;
        body[21] = (byte) 0xDC; body[22] = 0x00;        // voltage 220

        // The cast below fails the test unless the factory returned a WSRealTimeData for this
        // frame.
        IWSMessage message = WSMessageFactory.createBleData(bleFrame(0x54, body));

        WSRealTimeData data = (WSRealTimeData) message;
        assertEquals(80, data.getSoc());
        assertEquals(12345, data.getChargedAmount());
        assertEquals(WSRealTimeData.WORKING_STATE, data.getWorkState());
        assertEquals(220, data.getVoltage());
        assertArrayEquals(new byte[]{1, 2, 3, 4}, data.getDeviceEncode());
        assertEquals("", data.getSilentStartTime()); // quiet hours never set: all zero
        assertEquals("", data.getSilentEndTime());
    }

    @Test
    public void badChecksumOrShortFrameGivesNothing() {
        byte[] frame = bleFrame(0x54, new byte[100]);
        // Raising the last byte breaks only the sum. The frame after it is three bytes long
        // although its length byte says 5.
        frame[frame.length - 1]++;
        assertNull(WSMessageFactory.createBleData(frame));
        assertNull(WSMessageFactory.createBleData(new byte[]{0x23, 0x05, 0x54}));

        byte[] server = serverFrame(MeasuredDataAC.MESSAGE_TYPE, new byte[25]);
        // Raising the CRC's high byte leaves the body intact, so null here can only come from the
        // CRC check.
        server[server.length - 1]++;
        assertNull(WSMessageFactory.createServerData(server, EWSDeviceType.AC));
    }

    @Test
    public void builtCommandFrameRoundTripsAndSplits() {
        byte[] device = {9, 8, 7, 6};
        byte[] on = WSBleData.getPowerOnOff(device, 1, true);
        byte[] off = WSBleData.getPowerOnOff(device, 1, false);

        WSMessageImpl parsed = WSMessageImpl.deserializeBle(on);
        assertEquals(0x02, parsed.getMessageType());
        // The parsed body is the four device bytes followed by one more byte.
        assertArrayEquals(new byte[]{9, 8, 7, 6, 1}, parsed.getMessageBody());

        // Two frames in one notification come apart in order; a broken one in between is dropped.
        byte[] broken = off.clone();
        // The broken copy keeps its length and differs only in the sum byte, so the splitter must
        // check the sum to drop it.
        broken[broken.length - 1]++;
        byte[] joined = new byte[on.length + broken.length + off.length];
        System.arraycopy(on, 0, joined, 0, on.length);
        System.arraycopy(broken, 0, joined, on.length, broken.length);
        System.arraycopy(off, 0, joined, on.length + broken.length, off.length);
        List<byte[]> frames = WSBleData.splitBinaryMessage(joined);
        assertEquals(2, frames.size());
        assertArrayEquals(on, frames.get(0));
        assertArrayEquals(off, frames.get(1));
    }

    @Test
    public void serverMeasuredFrameDecodesForAcDevice() {
        byte[] body = new byte[25];
        body[0] = 1;
        body[17] = 90;                                  // worked time 90
        body[21] = (byte) 0x39; body[22] = 0x30;        // 12345 → 12.345 kWh

        IWSMessage message = WSMessageFactory.createServerData(serverFrame(MeasuredDataAC.MESSAGE_TYPE, body),
                EWSDeviceType.getInstance("xx2000001"));

        assertTrue(message instanceof MeasuredDataAC);
        MeasuredDataAC data = (MeasuredDataAC) message;
        assertEquals(90, data.getWorkedTime());
        // The amount is a double, so it is compared within 1e-9.
        assertEquals(12.345, data.getChargedAmount(), 1e-9);
    }

    @Test
    public void serverFaultCodesDecodeWhole() {
        byte[] signal = new byte[37];
        signal[15] = 0x01;                              // a fault in the seventh byte of the block
        RemoteSignalDataAC ac = (RemoteSignalDataAC) WSMessageFactory.createServerData(serverFrame(0x15, signal),
                EWSDeviceType.getInstance("xx2000001"));
        // The fault comes back as a four-character string with leading zeros.
        assertEquals("0049", ac.getErrorState());

        byte[] start = new byte[42];
        // The last of the 42 body bytes is 0x85, and it comes back as the text "0085".
        start[41] = (byte) 0x85;
        ChargeStartStatusDC dc = (ChargeStartStatusDC) WSMessageFactory.createServerData(
                serverFrame(ChargeStartStatusDC.MESSAGE_TYPE, start), EWSDeviceType.getInstance("xx1000001"));
        assertEquals("0085", dc.getErrorCode());
    }

    @Test
    public void modbusCrcMatchesKnownValue() {
        // The standard check value of CRC-16/MODBUS for "123456789".
        assertEquals(0x4B37, CrcUtils.modbusCRC("123456789".getBytes()));
    }
}
