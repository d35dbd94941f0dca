/*
 * Record with type id 0x19 holding one string encoded in the given code page.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.io.BinaryReader;

public class StringRefRecord extends Record
{
    private long stringOffset;

    private String value;

    private final int codePage;


    public StringRefRecord(int codePage)
    {
        this.codePage = codePage;
    }

    @Override
    public int getTypeId()
    {
        return 0x19;
    }
    public final void setValue(String value)
    {
        this.value = value;
    }

    public final String getValue()
    {
        return value;
    }
    
    @Override
    protected void readBody(BinaryReader stream)
    {
        // A 32-bit byte count comes first, then exactly that many bytes, decoded with the code
        // page.
        stringOffset = stream.readUInt32();
        value = StringDecoder.decode(stream.readBytes((int)stringOffset), codePage);
    }
    
    @Override
    protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
    {
        // Writing goes through StreamWriterUtil.writeString with the same code page used for
        // reading.
        StreamWriterUtil.writeString(stream, value, codePage);
    }
}
