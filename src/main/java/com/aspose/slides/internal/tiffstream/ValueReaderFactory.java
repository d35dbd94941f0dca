package com.aspose.slides.internal.tiffstream;

import com.aspose.slides.internal.io.ByteSource;

public class ValueReaderFactory
{
    /**
     * Any byteOrder other than exactly 0x4d4d, including a malformed mark, falls back to the base
     * reader rather than failing.
     */
    public static ValueStreamReader createReader(ByteSource stream, int byteOrder)
    {
        // 0x4d4d ("MM") selects big-endian values, anything else the default reader
        return byteOrder == 0x4d4d ? new BigEndianValueReader(stream) : new ValueStreamReader(stream);
    }
}
