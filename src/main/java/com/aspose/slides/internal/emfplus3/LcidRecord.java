/*
 * Record with type id 0x2 holding a 32-bit size and an LCID value.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.io.BinaryReader;

public class LcidRecord extends Record
{
    private long size;

    private long lcid;

    LcidRecord()
    {
    }

    @Override
    public int getTypeId()
    {
        return 0x2;
    }


    @Override
    protected void readBody(BinaryReader stream)
    {
        size = stream.readUInt32();

        lcid = stream.readUInt32();
    }


    @Override
    protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
    {
        // Writes the fixed size 4 and the fixed value 0x409; the size and lcid read by readBody
        // are not written back.
        stream.writeUInt32((long)0x4);
        stream.writeUInt32(0x409);
    }
}
