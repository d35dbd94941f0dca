/*
 * Record with type id 12 holding two strings: the first is decoded with the constructor's code
 * page, the second with the platform default encoding. readBody checks each length before reading
 * it. The first may not exceed 1015 bytes, a 16-bit marker of 60 must sit between the two strings,
 * and the second length may not exceed the bytes left in the stream.
 */
package com.aspose.slides.internal.emfplus3;

public class ProjectPropertiesRecord extends Record
{
	private String guid;

	private long rawLength;

	private long rawSize;

	private String hash;

	private final int codePage;

	public ProjectPropertiesRecord(int codePage)
	{
		this.codePage = codePage;
	}

	@Override
	public int getTypeId()
	{
		return 12;
	}

	@Override
	protected void readBody(com.aspose.slides.internal.io.BinaryReader reader)
	{
		rawLength = reader.readUInt32();
		if (rawLength > 1015)
		{
			throw new InvalidRecordException();
		}
		guid = StringDecoder.decode(reader.readBytes((int)(rawLength)), codePage);
		if ((reader.readUInt16() & 0xffff) != 60)
		{
			throw new InvalidRecordException();
		}
		rawSize = reader.readUInt32();
		// Comparing against the remaining stream length stops a corrupt size from reading past the
		// end of the input.
		if (rawSize > reader.getBaseStream().getLength() - reader.getBaseStream().getPosition())
		{
			throw new InvalidRecordException();
		}
		hash = StreamReaderUtil.readEncodedString(reader, (int)(rawSize), 
			com.aspose.slides.internal.encoding.Encoding.getDefault());
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
	{
		if (rawLength > 1015)
		{
			throw new InvalidRecordException();
		}
		StreamWriterUtil.writeString(stream, guid, codePage);
		stream.writeUInt16(60);
		StreamWriterUtil.writeEncodedString(stream, hash, com.aspose.slides.internal.encoding.Encoding.getDefault());
	}
}
