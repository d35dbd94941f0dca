/*
 * Record with type id 4 holding one string. readBody takes a 32-bit byte count, rejects it when it
 * exceeds the bytes left in the stream, and decodes that many bytes with the constructor's code
 * page; writeBody writes the string back with the same code page.
 */
package com.aspose.slides.internal.emfplus3;

public class StringRecord extends Record
{
	private String value;

	private long encodedLength;

	private final int codePage;

	public StringRecord(int codePage)
	{
		this.codePage = codePage;
	}

	@Override
	public int getTypeId()
	{
		return 4;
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
	protected void readBody(com.aspose.slides.internal.io.BinaryReader reader)
	{
		encodedLength = reader.readUInt32();
		if (encodedLength > reader.getBaseStream().getLength() - reader.getBaseStream().getPosition())
		{
			throw new InvalidRecordException();
		}
		value = StringDecoder.decode(reader.readBytes((int)(encodedLength)), codePage);
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream reader)
	{
		StreamWriterUtil.writeString(reader, value, codePage);
	}
}
