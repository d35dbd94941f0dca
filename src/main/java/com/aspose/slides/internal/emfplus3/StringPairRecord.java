/*
 * Record with type id 0x1C holding a key in a code page and a value in the Unicode encoding,
 * separated by the fixed marker 0x48.
 */
package com.aspose.slides.internal.emfplus3;

public class StringPairRecord extends Record
{
    /**
     * Byte counts read before the key string and before the value string.
     */
    private long keyOffset;
    private long valueOffset;
    private final int codePage;
    private String key;
    private String value;

    public StringPairRecord(int codePage)
    {
        this.codePage = codePage;
    }


    /**
     * The single argument becomes both the key and the value.
     */
    public StringPairRecord(int codePage, String value)
    {
        this.codePage = codePage;
        this.key = value;
        this.value = value;
    }


    @Override
    public int getTypeId()
    {
        return 0x1C;
    }


    @Override
    protected void readBody(com.aspose.slides.internal.io.BinaryReader stream)
    {
        keyOffset = stream.readUInt32();
        key = StreamReaderUtil.readString(stream, (int)keyOffset, codePage);

        int flag = stream.readUInt16() & 0xffff;

        // Any other 16-bit marker between the key and the value stops the read with
        // InvalidFormatException.
        if (flag != 0x48)
            throw new InvalidFormatException();

        valueOffset = stream.readUInt32();

        value = StreamReaderUtil.readEncodedString(stream, (int)valueOffset, com.aspose.slides.internal.encoding.Encoding.getUnicodeEncoding());
    }


    @Override
    protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
    {
        StreamWriterUtil.writeString(stream, key, codePage);
        stream.writeUInt16(0x48);
        StreamWriterUtil.writeEncodedString(stream, value, com.aspose.slides.internal.encoding.Encoding.getUnicodeEncoding());
    }
}
