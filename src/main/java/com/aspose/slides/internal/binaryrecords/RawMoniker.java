package com.aspose.slides.internal.binaryrecords;

/**
 * A moniker of a class id the factory does not know, kept as its opaque bytes so it is written
 * back unchanged. Legacy OLE streams keep a zero-ended ANSI path there.
 */
public class RawMoniker extends Moniker
{
	private final com.aspose.slides.ms.System.Guid classId;

	private byte[] data;

	public RawMoniker(com.aspose.slides.ms.System.Guid classId, byte[] data)
	{
		this.classId = classId;
		this.data = data;
	}

	@Override
	public com.aspose.slides.ms.System.Guid getClassId()
	{
		return classId;
	}

	@Override
	public void read(com.aspose.slides.internal.io.BinaryReader reader)
	{
		// The data has no length field of its own: the moniker reads as many bytes as it holds.
		data = reader.readBytes(data.length);
	}

	@Override
	public void write(com.aspose.slides.internal.io.WriteStream writer)
	{
		writer.writeBytes(data);
	}

	@Override
	public long getSize()
	{
		return data.length;
	}

	@Override
	public String getDisplayName()
	{
		int end = 0;
		while (end < data.length && data[end] != 0)
			end++;
		return new String(data, 0, end, java.nio.charset.Charset.forName("windows-1252"));
	}
}
