package com.aspose.slides.internal.emfplus3;

/**
 * Type id 7: the help topic of the project (PROJECTHELPCONTEXT), a uint32 size of 4 and the
 * context id.
 */
public class ReferenceNameRecord extends Record
{
	private long helpContext;

	ReferenceNameRecord()
	{
	}

	@Override
	public int getTypeId()
	{
		return 7;
	}

	@Override
	protected void readBody(com.aspose.slides.internal.io.BinaryReader reader)
	{
		if (reader.readUInt32() != 4L)
		{
			throw new InvalidRecordException();
		}
		helpContext = reader.readUInt32();
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
	{
		stream.writeUInt32(4L);
		stream.writeUInt32(helpContext);
	}
}
