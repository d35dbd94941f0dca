/*
 * Decodes standard Base64 text into bytes, skipping characters that are neither in the alphabet
 * nor '='. decode counts the recognized characters and returns null if that count is not divisible
 * by four. It sizes the output from that count minus the trailing '=' signs, then packs each four
 * 6-bit values into 24 bits and emits up to three bytes.
 */
package com.aspose.slides.internal.buffers;

import java.util.Arrays;

public final class Base64Decoder {

    private static final char[] ALPHABET;
    private static final int[] decodeTable;

    static {
        ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
        decodeTable = new int[256];

        Arrays.fill(decodeTable, -1);
        for (int i = 0, I = ALPHABET.length; i < I; ++i)
            decodeTable[ALPHABET[i]] = i;
        // '=' decodes to 0, so padding counts toward the four-character groups and adds only zero
        // bits.
        decodeTable['='] = 0;
    }

    final public static byte[] decode(String str) {
        int len = str != null ? str.length() : 0;

        if (len == 0)
            return new byte[0];

        int n = 0;
        for (int i = 0; i < len; ++i) {
            if (lookup(str.charAt(i)) < 0)
                ++n;
        }

        len -= n;
        if (len % 4 != 0)
            return null;

        // count trailing padding, scanning back from the end of the whole string
        n = 0;
        for (int i = str.length(); i > 1 && lookup(str.charAt(--i)) <= 0; ) {
            if (str.charAt(i) == '=')
                ++n;
        }

        // Each four characters give 24 bits, three bytes, and each trailing '=' drops one, so a
        // 4-character input ending in one '=' yields 2 bytes.
        byte[] out = new byte[(len * 6 >> 3) - n];

        for (int i = 0, j = 0, bits = 0; j < out.length; ++j) {
            int in24 = 0;
            for (int k = 0; k < 4; ++k) {
                int in6 = lookup(str.charAt(i++));
                if (in6 >= 0)
                    in24 |= in6 << (18 - k * 6);
                else
                    --k;
            }

            out[j++] = (byte)((bits = in24) >> 16);
            if (j < out.length) {
                out[j++] = (byte)(bits >> 8);
                if (j < out.length) {
                    out[j] = (byte)bits;
                }
            }
        }

        return out;
    }

    private static int lookup(char c) {
        return c < decodeTable.length ? decodeTable[c] : -1;
    }
}
