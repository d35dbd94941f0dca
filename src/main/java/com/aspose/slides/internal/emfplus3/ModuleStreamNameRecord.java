package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.encoding.Encoding;

/**
 * Type id 0x1A (MODULESTREAMNAME): the name of the module's stream in the VBA storage, a uint32
 * byte count and the name in the code page, reserved 0x32, then the name again in UTF-16.
 */
public class ModuleStreamNameRecord extends Record
{
	private String value;

	private final int codePage;

	ModuleStreamNameRecord(int codePage)
	{
		this.codePage = codePage;
	}

	@Override
	public int getTypeId()
	{
		return 0x1A;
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
		value = StreamReaderUtil.readString(reader, (int) reader.readUInt32(), codePage);
		if ((reader.readUInt16() & 0xffff) != 0x32)
		{
			throw new InvalidRecordException();
		}
		value = StreamReaderUtil.readEncodedString(reader, (int) reader.readUInt32(), Encoding.getUnicodeEncoding());
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
	{
		StreamWriterUtil.writeString(stream, value, codePage);
		stream.writeUInt16(0x32);
		StreamWriterUtil.writeEncodedString(stream, value, Encoding.getUnicodeEncoding());
	}
}
