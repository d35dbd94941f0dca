package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.encoding.Encoding;

/**
 * Type id 0x16 (REFERENCENAME): a reference's name, a uint32 byte count and the name in the code
 * page, reserved 0x3E, then the name again in UTF-16.
 */
public class ReferenceName extends Record
{
	private String name;

	private final int codePage;

	ReferenceName(int codePage, String name)
	{
		this.codePage = codePage;
		this.name = name;
	}

	@Override
	public int getTypeId()
	{
		return 0x16;
	}

	@Override
	protected void readBody(com.aspose.slides.internal.io.BinaryReader reader)
	{
		StreamReaderUtil.readString(reader, (int) reader.readUInt32(), codePage);
		if ((reader.readUInt16() & 0xffff) != 0x3E)
		{
			throw new InvalidRecordException();
		}
		name = StreamReaderUtil.readEncodedString(reader, (int) reader.readUInt32(), Encoding.getUnicodeEncoding());
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
	{
		StreamWriterUtil.writeString(stream, name, codePage);
		stream.writeUInt16(0x3E);
		StreamWriterUtil.writeEncodedString(stream, name, Encoding.getUnicodeEncoding());
	}
}
