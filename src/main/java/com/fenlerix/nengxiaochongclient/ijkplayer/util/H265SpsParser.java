/*
 * Reads the picture width and height from an H.265 SPS. rbsp first strips the start code and
 * emulation prevention bytes. BitReader then walks the SPS in order: it skips fixed-width fields,
 * reads Exp-Golomb fields with ue, and goes up to the coded size and conformance window, which it
 * subtracts. Nothing after the conformance window is read.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.util;

/**
 * 解析 H.265 SPS，取出画面宽高
 */
public class H265SpsParser {

    public static class SpsInfo {
        public int width;
        public int height;
    }

    /**
     * Reads the picture size out of an SPS NAL unit (with or without its start code): the coded
     * size less the conformance window.
     */
    public static SpsInfo getHevcWidthHeight(byte[] sps) {
        BitReader r = new BitReader(rbsp(sps));
        r.skip(16); // NAL unit header
        r.skip(4); // sps_video_parameter_set_id
        int maxSubLayersMinus1 = r.bits(3);
        r.skip(1); // sps_temporal_id_nesting_flag
        // profile_tier_level: general part, then the sub-layer flags and parts
        r.skip(96);
        // Sized by maxSubLayersMinus1 (0–7), so both arrays are empty for a single-layer stream.
        boolean[] profilePresent = new boolean[maxSubLayersMinus1];
        boolean[] levelPresent = new boolean[maxSubLayersMinus1];
        for (int i = 0; i < maxSubLayersMinus1; i++) {
            profilePresent[i] = r.bits(1) == 1;
            levelPresent[i] = r.bits(1) == 1;
        }
        if (maxSubLayersMinus1 > 0) {
            // The two-bit sub-layer flags are padded with reserved bits to eight entries. With
            // maxSubLayersMinus1 = 2, 2 × (8 − 2) = 12 bits are skipped.
            r.skip(2 * (8 - maxSubLayersMinus1));
        }
        for (int i = 0; i < maxSubLayersMinus1; i++) {
            // Each present sub-layer profile takes 88 bits and each present level takes 8 bits.
            if (profilePresent[i]) r.skip(88);
            if (levelPresent[i]) r.skip(8);
        }
        r.ue(); // sps_seq_parameter_set_id
        int chromaFormatIdc = r.ue();
        if (chromaFormatIdc == 3) r.skip(1); // separate_colour_plane_flag
        int width = r.ue();
        int height = r.ue();
        if (r.bits(1) == 1) { // conformance_window_flag
            // Conformance offsets are in chroma units. For 4:2:0 (idc 1) both factors are 2, so a
            // 1920×1088 coded picture with a bottom offset of 4 gives 1088 − 2 × 4 = 1080.
            int subWidth = chromaFormatIdc == 1 || chromaFormatIdc == 2 ? 2 : 1;
            int subHeight = chromaFormatIdc == 1 ? 2 : 1;
            width -= subWidth * (r.ue() + r.ue());
            height -= subHeight * (r.ue() + r.ue());
        }
        SpsInfo info = new SpsInfo();
        info.width = width;
        info.height = height;
        return info;
    }

    /**
     * The NAL payload without its start code and with the emulation prevention bytes
     * (00 00 03 → 00 00) taken out.
     */
    private static byte[] rbsp(byte[] nal) {
        int from = 0;
        if (nal.length > 3 && nal[0] == 0 && nal[1] == 0 && nal[2] == 1) from = 3;
        else if (nal.length > 4 && nal[0] == 0 && nal[1] == 0 && nal[2] == 0 && nal[3] == 1) from = 4;
        byte[] out = new byte[nal.length - from];
        int n = 0;
        int zeros = 0;
        for (int i = from; i < nal.length; i++) {
            // After two zero bytes, a 3 is an emulation prevention byte and is dropped. The zero
            // count resets, so 00 00 03 01 becomes 00 00 01.
            if (zeros >= 2 && nal[i] == 3) {
                zeros = 0;
                continue;
            }
            zeros = nal[i] == 0 ? zeros + 1 : 0;
            out[n++] = nal[i];
        }
        // Trims the output by the number of bytes removed.
        return java.util.Arrays.copyOf(out, n);
    }

    /**
     * Reads data most significant bit first through the bit cursor pos; skip only moves the
     * cursor.
     */
    private static class BitReader {
        private final byte[] data;
        private int pos;

        BitReader(byte[] data) {
            this.data = data;
        }

        int bits(int n) {
            int v = 0;
            for (int i = 0; i < n; i++) {
                // Bits past the end read as 0, so a truncated SPS yields zeros rather than an
                // exception.
                int b = pos >> 3 < data.length ? (data[pos >> 3] >> (7 - (pos & 7))) & 1 : 0;
                v = (v << 1) | b;
                pos++;
            }
            return v;
        }

        void skip(int n) {
            pos += n;
        }

        /** Exp-Golomb unsigned. */
        int ue() {
            // Counts leading zero bits, then adds the next zeros bits to 2^zeros − 1. For 00101:
            // zeros = 2, then 01 = 1, so 3 + 1 = 4.
            int zeros = 0;
            while (bits(1) == 0 && zeros < 32) zeros++;
            return (1 << zeros) - 1 + bits(zeros);
        }
    }
}
