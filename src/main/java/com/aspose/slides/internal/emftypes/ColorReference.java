package com.aspose.slides.internal.emftypes;

import com.aspose.slides.internal.fn.ColorValue;
import com.aspose.slides.ms.System.StringUtil;

/**
 * A metafile ColorRef: red, green and blue bytes and a reserved byte, stored little-endian as
 * 0x00BBGGRR ([MS-EMF] 2.2.8).
 */
public class ColorReference {
    private final int value;

    /** @param value the 32-bit ColorRef as read from a record */
    public ColorReference(int value) {
        this.value = value;
    }

    /** The opaque colour of the red, green and blue bytes; the reserved byte is not a colour. */
    public final ColorValue getColor() {
        return ColorValue.fromArgb(255, value & 0xFF, value >> 8 & 0xFF, value >> 16 & 0xFF);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ColorReference && ((ColorReference) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return StringUtil.format("[R: {0}, G: {1}, B: {2}, Reserved: {3}]", value & 0xFF, value >> 8 & 0xFF, value >> 16 & 0xFF, value >>> 24);
    }
}
