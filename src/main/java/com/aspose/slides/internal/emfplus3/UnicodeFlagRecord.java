/*
 * Record with type id 0x1 holding a 32-bit size and a flag; setFlag lets callers choose the flag
 * before writing.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.io.BinaryReader;

public class UnicodeFlagRecord extends Record
{
    private long size;
    private long flag;

    UnicodeFlagRecord()
    {
    }

    @Override
    public int getTypeId()
    {
        return 0x1;
    }

    public final void setFlag(long value)
    {
        flag = value;
    }
    
    @Override
    protected void readBody(BinaryReader stream)
    {
        size = stream.readUInt32();
        flag = stream.readUInt32();
    }
    
    @Override
    protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
    {
        // The size is always written as 4; the flag is narrowed to int, so only its low 32 bits
        // are written.
        stream.writeUInt32(0x4);
        stream.writeUInt32((int) flag);
    }
}
