package com.aspose.slides.internal.emfplus3;

/**
 * Type id 0x31 (MODULEOFFSET): a uint32 size of 4 and the offset in the module's stream where its
 * compressed source text starts (the performance cache comes before it).
 */
public class ModuleOffsetRecord extends Record
{
	private long size;

	ModuleOffsetRecord()
	{
	}

	@Override
	public int getTypeId()
	{
		return 0x31;
	}

	public final long getSize()
	{
		return size;
	}

	@Override
	protected void readBody(com.aspose.slides.internal.io.BinaryReader reader)
	{
		if (reader.readUInt32() != 4L)
		{
			throw new InvalidRecordException();
		}
		size = reader.readUInt32();
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
	{
		// CompressedContainer.writeTo writes a module's stream without the performance cache, so
		// the source of a written module starts at 0.
		stream.writeUInt32(4L);
		stream.writeUInt32(0L);
	}
}
