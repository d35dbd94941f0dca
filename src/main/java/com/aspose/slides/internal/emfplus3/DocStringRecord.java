package com.aspose.slides.internal.emfplus3;

/**
 * Type id 6: the project's help file path (PROJECTHELPFILEPATH), written twice in the code page:
 * a uint32 byte count and the path, reserved 0x3D, then a uint32 byte count and the path again.
 */
public class DocStringRecord extends Record
{
	private String value;

	private String docValue;

	private final int codePage;

	DocStringRecord(int codePage)
	{
		this.codePage = codePage;
	}

	@Override
	public int getTypeId()
	{
		return 6;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	public final void setDocValue(String value)
	{
		this.docValue = value;
	}

	@Override
	protected void readBody(com.aspose.slides.internal.io.BinaryReader reader)
	{
		value = StreamReaderUtil.readString(reader, (int) reader.readUInt32(), codePage);
		if ((reader.readUInt16() & 0xffff) != 0x3D)
		{
			throw new InvalidRecordException();
		}
		docValue = StreamReaderUtil.readString(reader, (int) reader.readUInt32(), codePage);
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
	{
		StreamWriterUtil.writeString(stream, value, codePage);
		stream.writeUInt16(0x3D);
		StreamWriterUtil.writeString(stream, docValue, codePage);
	}
}
