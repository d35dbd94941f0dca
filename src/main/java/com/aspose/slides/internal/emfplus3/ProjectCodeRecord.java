/*
 * Reads and writes the body of the version record. readBody checks the reserved 4 and then takes
 * the major and minor versions. writeBody writes them back in that same order.
 */
package com.aspose.slides.internal.emfplus3;

/**
 * Type id 9: the project's version (PROJECTVERSION), reserved 4, a uint32 major and a uint16 minor
 * version.
 */
public class ProjectCodeRecord extends Record
{
	private long major;

	private int minor;

	ProjectCodeRecord()
	{
	}

	@Override
	public int getTypeId()
	{
		return 9;
	}

	public final void setMajorVersion(long value)
	{
		major = value;
	}

	@Override
	protected void readBody(com.aspose.slides.internal.io.BinaryReader reader)
	{
		// Any other reserved value throws before either version is read.
		if (reader.readUInt32() != 4L)
		{
			throw new InvalidRecordException();
		}
		major = reader.readUInt32();
		minor = reader.readUInt16();
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
	{
		stream.writeUInt32(4L);
		stream.writeUInt32(major);
		// Only the low 16 bits of minor are written, which is all a uint16 holds.
		stream.writeUInt16(minor & 0xffff);
	}
}
