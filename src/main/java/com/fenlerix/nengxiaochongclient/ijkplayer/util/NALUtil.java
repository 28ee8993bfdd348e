package com.fenlerix.nengxiaochongclient.ijkplayer.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * H.265 Annex-B 码流工具
 */
public class NALUtil {

    /**
     * Cuts buffer[offset, offset + length) into NAL units at the start codes (00 00 01 or
     * 00 00 00 01). Each unit keeps its own start code, as the decoder's csd buffers want it.
     * Bytes before the first start code are dropped; with no start code at all the whole range is
     * one unit.
     */
    public static Iterable<byte[]> splitH265NALUs(byte[] buffer, int offset, int length) {
        List<byte[]> nals = new ArrayList<>();
        int end = offset + length;
        int start = -1;
        int i = offset;
        while (i + 2 < end) {
            if (buffer[i] == 0 && buffer[i + 1] == 0 && buffer[i + 2] == 1) {
                // a 4-byte start code begins one byte earlier
                int codeStart = i > offset && buffer[i - 1] == 0 ? i - 1 : i;
                if (start >= 0) {
                    nals.add(Arrays.copyOfRange(buffer, start, codeStart));
                }
                start = codeStart;
                i += 3;
            } else {
                i++;
            }
        }
        if (start >= 0) {
            nals.add(Arrays.copyOfRange(buffer, start, end));
        } else if (length > 0) {
            nals.add(Arrays.copyOfRange(buffer, offset, end));
        }
        return nals;
    }
}
