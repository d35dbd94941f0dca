package com.aspose.slides.ms.System;

/**
 * Hash codes of small numbers as the runtime's value types give them: a byte or an int is its
 * own hash; a short repeats its bits in the high half.
 */
public final class HashUtil
{
    private HashUtil()
    {
    }

    public static int hashByte(byte value)
    {
        return value & 0xFF;
    }

    public static int hashShort(short value)
    {
        return (value & 0xFFFF) | (value << 16);
    }

    public static int hashInt(int value)
    {
        return value;
    }
}
