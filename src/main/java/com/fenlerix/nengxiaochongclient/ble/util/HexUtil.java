/*
 * Static helpers that convert between bytes, hex text, bit strings and 2- or 4-byte integers in
 * either byte order, and compute two kinds of byte-sum checksum. Hex encoding picks a lowercase or
 * uppercase digit table and writes two characters per byte, high nibble first; decoding reads
 * pairs the same way. File helpers flatten a text file by dropping blank lines and line breaks,
 * read a file into bytes, and cut a byte array into fixed-size chunks.
 */
package com.fenlerix.nengxiaochongclient.ble.util;

import com.example.base.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HexUtil {
    private static final char[] DIGITS_LOWER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] DIGITS_UPPER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static char[] encodeHex(byte[] data) {
        return encodeHex(data, true);
    }

    public static char[] encodeHex(byte[] data, boolean toLowerCase) {
        return encodeHex(data, toLowerCase ? DIGITS_LOWER : DIGITS_UPPER);
    }

    /**
     * Null input gives null. Each byte becomes two digits, high nibble first: 0xA7 is -89 as a
     * byte, -89 & 240 = 160, and shifting right by 4 gives 10, so the output is 'a' then '7'.
     */
    protected static char[] encodeHex(byte[] data, char[] toDigits) {
        if (data == null) {
            return null;
        } else {
            int l = data.length;
            char[] out = new char[l << 1];
            int i = 0;

            for (int j = 0; i < l; ++i) {
                out[j++] = toDigits[(240 & data[i]) >>> 4];
                out[j++] = toDigits[15 & data[i]];
            }

            return out;
        }
    }

    public static String encodeHexStr(byte[] data) {
        return encodeHexStr(data, true);
    }

    public static String encodeHexStr(byte[] data, boolean toLowerCase) {
        return encodeHexStr(data, toLowerCase ? DIGITS_LOWER : DIGITS_UPPER);
    }

    /**
     * Null data throws here, since encodeHex returns null and the String constructor needs an
     * array.
     */
    protected static String encodeHexStr(byte[] data, char[] toDigits) {
        return new String(encodeHex(data, toDigits));
    }

    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    /**
     * Null or empty input gives null. Each byte is masked to 0..255 and padded to two lowercase
     * digits; with addSpace the trailing space is trimmed, so {0x0A, 0xFF} gives "0a ff".
     */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data != null && data.length >= 1) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < data.length; ++i) {
                String hex = Integer.toHexString(data[i] & 255);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }

                sb.append(hex);
                if (addSpace) {
                    sb.append(" ");
                }
            }

            return sb.toString().trim();
        } else {
            return null;
        }
    }

    /**
     * An odd length throws. Character.digit accepts both cases, and each pair is read high then
     * low, so "1f" gives 0x1F.
     */
    public static byte[] decodeHex(char[] data) {
        int len = data.length;
        if ((len & 1) != 0) {
            throw new RuntimeException("Odd number of characters.");
        } else {
            byte[] out = new byte[len >> 1];
            int i = 0;

            for (int j = 0; j < len; ++i) {
                int f = toDigit(data[j], j) << 4;
                ++j;
                f |= toDigit(data[j], j);
                ++j;
                out[i] = (byte) (f & 255);
            }

            return out;
        }
    }

    protected static int toDigit(char ch, int index) {
        int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new RuntimeException("Illegal hexadecimal character " + ch + " at index " + index);
        } else {
            return digit;
        }
    }

    public static String toBinary(int value, int size) {
        // zero holds size zeros: 1 << size is a one followed by size zeros, and substring(1) drops
        // the one. Shorter values are left-padded, so value 5 with size 8 gives 00000101; longer
        // ones come back unchanged.
        String zero = Integer.toBinaryString(1 << size).substring(1);
        String bin = Integer.toBinaryString(value);
        return bin.length() < size ? zero.substring(bin.length()) + bin : bin;
    }

    public static byte[] hexStringToBytes(String hexString) {
        if (hexString != null && !hexString.equals("")) {
            hexString = hexString.trim();
            hexString = hexString.toUpperCase();
            // The length is halved rounding down, so an odd trailing digit is dropped: "abc" gives
            // {0xAB}. Upper-casing comes first because charToByte knows only uppercase digits.
            int length = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] d = new byte[length];
            for (int i = 0; i < length; ++i) {
                int pos = i * 2;
                d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
            }

            return d;
        } else {
            return null;
        }
    }

    public static byte charToByte(char c) {
        // Returns the index in the uppercase digit string, so 'A' gives 10, while lowercase or
        // non-hex characters give -1.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    public static String extractData(byte[] allData, int position) {
        // Returns one byte as two lowercase hex digits, so 0x0B gives "0b".
        return formatHexString(new byte[]{allData[position]});
    }

    public static String hexStringToBit(String data) {
        if (data != null && !data.equals("")) {
            String bit = "";
            // parseInt is used, so values above 7FFFFFFF throw. The result is padded to eight bits
            // only: "5" gives 00000101, while "1FF" gives nine bits, 111111111.
            String temp = Integer.toBinaryString(Integer.parseInt(data, 16));
            if (temp.length() < 8) {
                int length = 8 - temp.length();

                for (int i = 0; i < length; ++i) {
                    bit = bit + "0";
                }

                temp = bit + temp;
            }

            return temp;
        } else {
            return null;
        }
    }

    public static String byteToBitString(byte b) {
        // Most significant bit comes first, and & 1 isolates each bit so the sign of b does not
        // matter: 0xA5 gives 10100101.
        return "" + (byte) (b >> 7 & 1) + (byte) (b >> 6 & 1) + (byte) (b >> 5 & 1) + (byte) (b >> 4 & 1) + (byte) (b >> 3 & 1) + (byte) (b >> 2 & 1) + (byte) (b >> 1 & 1) + (byte) (b >> 0 & 1);
    }

    /**
     * Adds the signed bytes 0 to len-1; the low 8 bits equal the unsigned sum mod 256. For {0x23,
     * 0xFF}, 35 + (-1) = 34, and (35 + 255) & 255 is also 34. A len above data.length throws.
     */
    public static byte sumCheck(byte[] data, int len) {
        int count = 0;

        for (int i = 0; i < len; ++i) {
            count += data[i];
        }

        return (byte) (count & 255);
    }

    /**
     * Little-endian: {01, 02, 03, 04} gives 0x04030201, and masking each byte keeps sign extension
     * out of the higher bits.
     */
    public static int bytes2IntLittle(byte[] src) {
        return src[0] & 255 | (src[1] & 255) << 8 | (src[2] & 255) << 16 | (src[3] & 255) << 24;
    }

    public static int bytes2IntLittleT(byte[] src) {
        // Reads two bytes, unsigned and little-endian: {0xE9, 0x07} gives 2025.
        return src[0] & 255 | (src[1] & 255) << 8;
    }

    public static int bytes2IntBig(byte[] src) {
        return src[3] & 255 | (src[2] & 255) << 8 | (src[1] & 255) << 16 | (src[0] & 255) << 24;
    }

    /**
     * Sums every byte of data as unsigned, whatever len is. len only sets how many low bytes of
     * the total are written, most significant first: {0xFF, 0x02} with len 2 gives 257, so {0x01,
     * 0x01}.
     */
    public static byte[] SumCheck(byte[] data, int len) {
        byte[] temp = new byte[len];
        long result = 0L;
        byte[] source = data;
        int length = data.length;

        int i;
        for (i = 0; i < length; ++i) {
            byte b = source[i];
            if ((long) b >= 0L) {
                result += (long) b;
            } else {
                result = (long) (256 + b) + result;
            }
        }

        for (i = 0; i < len; ++i) {
            temp[len - i - 1] = (byte) ((int) (result >> i * 8 & 255L));
        }

        return temp;
    }

    public static byte[] shortToBytes(short value) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(value);
        return buffer.array();
    }

    public static File transitionFile(File inputFile) {
        // The name is the current time in milliseconds plus .txt, appended to Utils.getFirmware()
        // with no separator added here.
        String pathname = Utils.getFirmware() + System.currentTimeMillis() + ".txt";
        File file = new File(pathname);

        try (PrintWriter writer = new PrintWriter(new FileWriter(file));
             BufferedReader reader = new BufferedReader(new FileReader(inputFile))) {

            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Lines are trimmed, blank ones dropped, and the rest written with no separator,
                // so "  AB ", "", "CD" becomes ABCD.
                if (!line.isEmpty()) {
                    writer.print(line);
                }
            }

            reader.close();
            writer.close();
        } catch (Exception e) {
            // Errors are only printed, and the file is still returned, possibly incomplete or
            // never created.
            e.printStackTrace();
        }

        return file;
    }

    public static List<byte[]> splitBytes(byte[] bytes, int chunkSize) {
        List<byte[]> list = new ArrayList();
        int size = bytes.length;
        int remainder = size % chunkSize;
        // Chunks hold chunkSize bytes, and the last holds the rest: 10 bytes with chunkSize 4 gives
        // 4, 4, 2. Empty input gives an empty list, and chunkSize 0 throws ArithmeticException.
        int chunkCount = remainder == 0 ? size / chunkSize : size / chunkSize + 1;
        int lastChunkSize = remainder == 0 ? chunkSize : remainder;

        for (int i = 0; i < chunkCount; ++i) {
            byte[] childBag;
            // Only the last chunk uses lastChunkSize, which stops copyOfRange from reaching past
            // the end, where it would pad with zeros.
            if (i == chunkCount - 1) {
                childBag = Arrays.copyOfRange(bytes, i * chunkSize, i * chunkSize + lastChunkSize);
            } else {
                childBag = Arrays.copyOfRange(bytes, i * chunkSize, i * chunkSize + chunkSize);
            }

            list.add(childBag);
        }

        return list;
    }

    public static byte[] readFileToByteArray(File filePath) {
        // A missing file gives null, and so does an empty one, since buffer stays null when the
        // channel size is 0.
        if (!filePath.exists()) {
            return null;
        }

        FileInputStream fi = null;
        byte[] buffer = null;
        try {
            fi = new FileInputStream(filePath);
            if (fi.getChannel().size() != 0L) {
                // The buffer is sized from available() and filled by a single read call.
                buffer = new byte[fi.available()];
                fi.read(buffer);
            }
        } catch (IOException e) {
            e.printStackTrace();
            buffer = null;
        } finally {
            if (fi != null) {
                try {
                    fi.close();
                } catch (IOException e) {
                    // a failed close yields null
                    return null;
                }
            }
        }

        return buffer;
    }

    public static byte[] stringToFixedLengthByteArray(String str, int fixedLength) {
        byte[] inputBytes = str.getBytes(StandardCharsets.UTF_8);
        byte[] result = new byte[fixedLength];
        // The UTF-8 bytes are cut or zero-padded to fixedLength: "AB" with 4 gives {0x41, 0x42, 0,
        // 0}. Cutting can split a multi-byte character.
        System.arraycopy(inputBytes, 0, result, 0, Math.min(inputBytes.length, fixedLength));

        for (int i = inputBytes.length; i < fixedLength; ++i) {
            result[i] = 0;
        }

        return result;
    }

    public static String padWithZeros(String num, int size) {
        // Left-pads with '0' up to size; longer input comes back unchanged.
        StringBuilder numBuilder = new StringBuilder(num);
        while (numBuilder.length() < size) {
            numBuilder.insert(0, '0');
        }
        return numBuilder.toString();
    }

    public static String padWithZeros(int numInt, int size) {
        // The minus sign counts as a character, so -5 with size 3 gives 0-5.
        String num = String.valueOf(numInt);
        StringBuilder numBuilder = new StringBuilder(num);
        while (numBuilder.length() < size) {
            numBuilder.insert(0, '0');
        }
        return numBuilder.toString();
    }

    /**
     * Recombining the two nibbles gives the unsigned value 0..255: (byte) 0xC8 gives 12 * 16 + 8 =
     * 200.
     */
    public static int convertByteToInt(byte data) {
        //高四位
        int heightBit = (int) ((data >> 4) & 0x0F);
        //低四位
        int lowBit = (int) (0x0F & data);
        return heightBit * 16 + lowBit;
    }

    public static short getShort(byte low, byte high) {
        // low is masked but high is not; the short cast keeps only 16 bits, which drops high's
        // sign extension. Low 0x34 with high 0x12 gives 0x1234, and high 0xFF with low 0 gives
        // -256.
        return (short) ((low & 0xFF) | (high << 8));
    }

    public static byte[] intToByteBig(int number) {
        // Big-endian: 0x12345678 gives {0x12, 0x34, 0x56, 0x78}; compareTime uses this for the
        // device encode.
        byte[] bytes = new byte[4];
        bytes[3] = (byte) (number & 0xFF);
        bytes[2] = (byte) ((number >> 8) & 0xFF);
        bytes[1] = (byte) ((number >> 16) & 0xFF);
        bytes[0] = (byte) ((number >> 24) & 0xFF);
        return bytes;
    }

    public static byte[] intToByteBigT(int number) {
        byte[] bytes = new byte[2];
        // Keeps the low 16 bits big-endian: 0x07E9 gives 07 E9.
        bytes[1] = (byte) (number & 0xFF);
        bytes[0] = (byte) ((number >> 8) & 0xFF);
        return bytes;
    }

    public static byte[] intToByteLittle(int number) {
        // Little-endian: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (number & 0xFF);
        bytes[1] = (byte) ((number >> 8) & 0xFF);
        bytes[2] = (byte) ((number >> 16) & 0xFF);
        bytes[3] = (byte) ((number >> 24) & 0xFF);
        return bytes;
    }

    public static byte[] intToByteLittleT(int number) {
        // Keeps the low 16 bits little-endian and drops higher bits: 2025 gives {0xE9, 0x07}, the
        // year bytes compareTime sends.
        byte[] bytes = new byte[2];
        bytes[0] = (byte) (number & 0xFF);
        bytes[1] = (byte) ((number >> 8) & 0xFF);
        return bytes;
    }

}
