package com.aspose.slides.internal.emfplus3;

/**
 * Type id 8: the project's library flags (PROJECTLIBFLAGS), a uint32 size of 4 and the flags.
 */
public class ReferenceControlRecord extends Record
{
	private long libFlags;

	ReferenceControlRecord()
	{
	}

	@Override
	public int getTypeId()
	{
		return 8;
	}

	@Override
	protected void readBody(com.aspose.slides.internal.io.BinaryReader reader)
	{
		if (reader.readUInt32() != 4L)
		{
			throw new InvalidRecordException();
		}
		libFlags = reader.readUInt32();
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
	{
		stream.writeUInt32(4L);
		stream.writeUInt32(libFlags);
	}
}
