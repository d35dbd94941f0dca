/*
 * Record with type id 0x1E holding a 32-bit size and a 32-bit value.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.io.BinaryReader;

public class LongValueRecord extends Record
{
    private long size;

    private long value;

    LongValueRecord()
    {
    }


    @Override
    public int getTypeId()
    {
        return 0x1E;
    }


    @Override
    protected void readBody(BinaryReader stream)
    {
        size = stream.readUInt32();
        value = stream.readUInt32();
    }


    @Override
    protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
    {
        // The size is written as the fixed 4, matching the single 32-bit value that follows; the
        // value is masked to its unsigned 32-bit range.
        stream.writeUInt32(0x4);
        stream.writeUInt32((value & 0xffffffffL));
    }

}
