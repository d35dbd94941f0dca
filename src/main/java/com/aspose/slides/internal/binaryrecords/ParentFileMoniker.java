/*
 * Reads and writes a parent moniker body, a single 32-bit count, so getSize is always 4. Its
 * display name is the same parent-directory text whatever the count.
 */
package com.aspose.slides.internal.binaryrecords;

public class ParentFileMoniker extends Moniker
{
	@Override
	public com.aspose.slides.ms.System.Guid getClassId()
	{
		return MonikerFactory.parentClassId;
	}

	private long count;

	@Override
	public void read(com.aspose.slides.internal.io.BinaryReader reader)
	{
		count = reader.readUInt32();
	}

	@Override
	public void write(com.aspose.slides.internal.io.WriteStream writer)
	{
		writer.writeUInt32(getCount());
	}

	@Override
	public long getSize()
	{
		return 4;
	}

	public final long getCount()
	{
		return count;
	}

	@Override
	public String getDisplayName()
	{
		return "\\..";
	}
}
