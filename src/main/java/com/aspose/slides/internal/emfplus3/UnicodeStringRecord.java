package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.encoding.Encoding;

/**
 * Type id 5: the project's description (PROJECTDOCSTRING), a uint32 byte count and the text in
 * the code page, then reserved 0x40, a uint32 byte count and the same text in UTF-16.
 */
public class UnicodeStringRecord extends Record
{
	private String value;

	private String unicodeValue;

	private final int codePage;

	UnicodeStringRecord(int codePage)
	{
		this.codePage = codePage;
	}

	@Override
	public int getTypeId()
	{
		return 5;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	public final void setUnicodeValue(String value)
	{
		this.unicodeValue = value;
	}

	@Override
	protected void readBody(com.aspose.slides.internal.io.BinaryReader reader)
	{
		value = StreamReaderUtil.readString(reader, (int) reader.readUInt32(), codePage);
		if ((reader.readUInt16() & 0xffff) != 0x40)
		{
			throw new InvalidRecordException();
		}
		unicodeValue = StreamReaderUtil.readEncodedString(reader, (int) reader.readUInt32(), Encoding.getUnicodeEncoding());
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
	{
		StreamWriterUtil.writeString(stream, value, codePage);
		stream.writeUInt16(0x40);
		StreamWriterUtil.writeEncodedString(stream, unicodeValue, Encoding.getUnicodeEncoding());
	}
}
