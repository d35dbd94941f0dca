package com.aspose.slides.ms.System;

/**
 * The runtime's string operations, under the name these callers use; StringUtil holds them.
 */
public final class StringHelper extends StringUtil
{
    private StringHelper()
    {
    }

    /**
     * Whether at least count bytes are left to read from the reader's stream.
     */
    public static boolean hasBytes(com.aspose.slides.internal.io.BinaryReader reader, int count)
    {
        com.aspose.slides.internal.io.ByteSource stream = reader.getBaseStream();
        return stream.getLength() - stream.getPosition() >= count;
    }
}
