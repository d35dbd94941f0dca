/*
 * Record with type id 0x2C that reads a 32-bit field followed by a 16-bit version.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.io.BinaryReader;

public class ProjectVersionRecord extends Record
{

    private long reserved;
    private int version;

    ProjectVersionRecord()
    {
    }


    @Override
    public int getTypeId()
    {
        return 0x2C;
    }


    @Override
    protected void readBody(BinaryReader stream)
    {
        reserved = stream.readUInt32();
        version = stream.readUInt16();
    }


    @Override
    protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
    {
        // Writes the fixed values 2 and 0xFFFF; the fields read by readBody are not written back.
        stream.writeUInt32(0x2);
        stream.writeUInt16(0xFFFF);
    }
}
