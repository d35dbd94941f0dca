package com.aspose.slides.internal.emfplus3;

/**
 * Type id 0x14: the LCID the project's Invoke calls use (PROJECTLCIDINVOKE), a uint32 size of 4
 * and the locale id. DirStream reads it between the LCID and the code page.
 */
public class ReferenceRecord extends Record
{
	private long lcidInvoke = 0x409;

	ReferenceRecord()
	{
	}

	@Override
	public int getTypeId()
	{
		return 0x14;
	}

	@Override
	protected void readBody(com.aspose.slides.internal.io.BinaryReader reader)
	{
		if (reader.readUInt32() != 4L)
		{
			throw new InvalidRecordException();
		}
		lcidInvoke = reader.readUInt32();
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
	{
		stream.writeUInt32(4L);
		stream.writeUInt32(lcidInvoke);
	}
}
