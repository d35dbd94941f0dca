/*
 * Static helpers for signed bytes that hand parsing to ByteParser and formatting to
 * NumberFormatter, and add hashing and comparison.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.buffers.ByteParser;
import com.aspose.slides.internal.numbers.NumberFormatter;

public final class SByteUtil {
    public static byte parseSByte(String s, int style, FormatProvider provider) {
        return ByteParser.parseByte(s, style, provider);
    }

    /**
     * Mixes the byte with itself shifted left 8 bits, so b = 1 gives 1 ^ 256 = 257.
     */
    public static int getHashCode(byte b) {
        return (b ^ (b << 8));
    }

    /**
     * A null value sorts below any byte; otherwise the value's class must be exactly Byte.
     */
    public static int compareToObject(byte b, Object value) {
        if (value == null)
        {
            return 1;
        }

        if (value.getClass() != Byte.class)
        {
            throw new ArgumentException("Object must be of type System.SByte");
        }

        // The difference of two bytes always fits in an int, so the sign gives the order.
        return b - Convert.toByte(value);
    }

    public static String toStringWithFormat(byte b, String format, FormatProvider provider) {
        return NumberFormatter.formatByte(format, b, provider);
    }

    /**
     * The caller passes a one-element array that receives the result.
     */
    public static boolean tryParseSByte(String s, int numberStyles, FormatProvider provider, byte[] result) {
        try {
            result[0] = parseSByte(s, numberStyles, provider);
            return true;
        }
        catch (Exception e)
        {
            // Any parse failure is caught and reported by a stored 0 and a false return.
            result[0] = 0;
            return false;
        }
    }
}
