package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.text.EncodingFactory;

/**
 * Type id 0x0D (REFERENCEREGISTERED): a reference to a registered type library by its libid
 * ("*\G{guid}#version#lcid#path#description"): the size of the rest, a uint32 byte count and the
 * libid in the code page, then reserved uint32 and uint16 zeros.
 */
public class ReferenceLibid extends Record
{
	private String libid;

	private final int codePage;

	ReferenceLibid(int codePage, String libid)
	{
		this.codePage = codePage;
		this.libid = libid;
	}

	@Override
	public int getTypeId()
	{
		return 0x0D;
	}

	@Override
	protected void readBody(com.aspose.slides.internal.io.BinaryReader reader)
	{
		reader.readUInt32();
		libid = StreamReaderUtil.readString(reader, (int) reader.readUInt32(), codePage);
		if (reader.readUInt32() != 0L || reader.readUInt16() != 0)
		{
			throw new InvalidRecordException();
		}
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
	{
		int libidSize = EncodingFactory.getEncoding(codePage).getBytes(libid).length;
		stream.writeUInt32(4L + libidSize + 4 + 2);
		StreamWriterUtil.writeString(stream, libid, codePage);
		stream.writeUInt32(0L);
		stream.writeUInt16(0);
	}
}
