package com.aspose.slides.internal.buffers;

import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.ms.System.FormatProvider;

/**
 * ByteParser implementation.
 */
public final class ByteParser {
    /**
     * Returns byte value of specified string.
     * @param value String.
     * @param style Number style.
     * @param formatProvider Format provider.
     * @return Byte value.
     */
    public static byte parseByte(String value, int style, FormatProvider formatProvider) {
        int result = NumberParseHelper.parseIntStyled(value, style, formatProvider);
        // hex specifier style: the value is read as unsigned
        if ((style & 0x200) != 0) {
            // Hex input from 0 to 255 is accepted and wraps into the signed byte, so 255 becomes
            // -1.
            if (result >= 0 && result <= 255)
                return (byte)result;
        } else {
            // Without the hex style, only the signed byte range is accepted, and anything else
            // throws.
            if (result <= 127 && result >= -128)
                return (byte)result;
        }
        throw new OverflowException("Value too large or too small.");

    }
}
