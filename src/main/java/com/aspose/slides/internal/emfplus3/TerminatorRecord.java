/*
 * Record with type id 19 whose readBody stores a 32-bit and a 16-bit field, while writeBody always
 * emits the fixed values 2 and 0xFFFF.
 */
package com.aspose.slides.internal.emfplus3;

public class TerminatorRecord extends Record
{
	private long reserved;

	private int flags;

	TerminatorRecord()
	{
	}

	@Override
	public int getTypeId()
	{
		return 19;
	}

	@Override
	protected void readBody(com.aspose.slides.internal.io.BinaryReader reader)
	{
		reserved = reader.readUInt32();
		flags = reader.readUInt16();
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
	{
		stream.writeUInt32(2L);
		stream.writeUInt16(65535);
	}
}
