/*
 * Record with type id 3 carrying a 32-bit value and a 16-bit code; readBody stores both, while
 * writeBody emits a fixed 32-bit value of 2 followed by the code.
 */
package com.aspose.slides.internal.emfplus3;

public class OffsetRecord extends Record
{
	private long offset;

	private int code;

	OffsetRecord()
	{
	}

	@Override
	public int getTypeId()
	{
		return 3;
	}

	public final void setCode(int value)
	{
		code = value;
	}

	public final int getCode()
	{
		return code;
	}

	@Override
	protected void readBody(com.aspose.slides.internal.io.BinaryReader reader)
	{
		offset = reader.readUInt32();
		code = reader.readUInt16();
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
	{
		stream.writeUInt32(2L);
		stream.writeUInt16(code & 0xffff);
	}
}
