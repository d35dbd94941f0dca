/*
 * Parses and writes an OLE stream header: version, flags, data size and a reserved word, then up
 * to three length-prefixed monikers, a class id, an optional UTF-16 name and trailing counters.
 * read checks the fixed version, reserved and indicator fields and throws OleStreamException on a
 * mismatch. write emits the same order but takes moniker lengths from the current moniker objects.
 * A stream flag of zero ends both after the first moniker.
 */
package com.aspose.slides.internal.binaryrecords;

public final class OleStreamHeader
{
	/**
	 * Fixed version that read checks but does not store, and write emits.
	 */
	private int version = 0x02000001;

	public final int getVersion()
	{
		return version;
	}

	private int streamFlag;

	public final int getStreamFlag()
	{
		return streamFlag;
	}

	public final void setStreamFlag(int value)
	{
		streamFlag = value;
	}

	private long viewFlags;

	public final long getViewFlags()
	{
		return viewFlags;
	}

	public final void setViewFlags(long value)
	{
		viewFlags = value;
	}

	private int dataSize;

	public final int getDataSize()
	{
		return dataSize;
	}

	public final void setDataSize(int value)
	{
		dataSize = value;
	}

	private long extraSize;

	public final long getExtraSize()
	{
		return extraSize;
	}

	public final void setExtraSize(long value)
	{
		extraSize = value;
	}

	private GeometryPoint firstMoniker;

	public final GeometryPoint getFirstMoniker()
	{
		return firstMoniker;
	}

	public final long getFirstMonikerLength()
	{
		return firstMoniker != null ? firstMoniker.getSize() : 0;
	}

	private long timestamp;

	public final long getTimestamp()
	{
		return timestamp;
	}

	public final void setTimestamp(long value)
	{
		timestamp = value;
	}

	private GeometryPoint secondMoniker;

	public final GeometryPoint getSecondMoniker()
	{
		return secondMoniker;
	}

	public final void setSecondMoniker(GeometryPoint value)
	{
		secondMoniker = value;
	}

	public final long getSecondMonikerLength()
	{
		return secondMoniker != null ? secondMoniker.getSize() : 0;
	}

	/**
	 * Has no setter, so write always emits -1, the indicator value read demands.
	 */
	private int dataFlag = -1;

	public final int getDataFlag()
	{
		return dataFlag;
	}

	private com.aspose.slides.ms.System.Guid buffer = new com.aspose.slides.ms.System.Guid();

	public final com.aspose.slides.ms.System.Guid getBuffer()
	{
		return buffer;
	}

	/**
	 * Copies the value into the header's own buffer rather than keeping the caller's Guid.
	 */
	public final void setBuffer(com.aspose.slides.ms.System.Guid value)
	{
		value.copyTo(buffer);
	}

	private String unicodeName;

	public final String getUnicodeName()
	{
		return unicodeName;
	}

	public final void setUnicodeName(String value)
	{
		unicodeName = value;
	}

	public final long getItemMonikerLength()
	{
		return itemMoniker != null ? itemMoniker.getSize() : 0;
	}

	private GeometryPoint itemMoniker;

	public final GeometryPoint getItemMoniker()
	{
		return itemMoniker;
	}

	public final void setItemMoniker(GeometryPoint value)
	{
		itemMoniker = value;
	}

	/**
	 * Read from the stream and written back as is; no accessor exposes it.
	 */
	private int pairCount;

	public OleStreamHeader()
	{
	}

	public OleStreamHeader(com.aspose.slides.internal.io.BinaryReader reader)
	{
		read(reader);
	}

	/**
	 * Decides whether the item moniker is kept as raw bytes. No second moniker gives false; an
	 * unknown class id gives true; a known one gives true only when the item length is at least
	 * the stream length and the stream flag is 9.
	 */
	private boolean isLegacyMoniker(com.aspose.slides.internal.io.BinaryReader reader, long secondMonikerLength,
			long itemMonikerLength)
	{
		if ((secondMonikerLength & 0xFFFFFFFFL) == 0x0)
			return false;
		com.aspose.slides.ms.System.Guid classIdBuf = new com.aspose.slides.ms.System.Guid(reader.readBytes(16));
		// Origin 1 seeks from the current position, so this undoes the 16-byte peek and the
		// moniker reader sees the class id again.
		reader.getBaseStream().seek(-16, 1);
		if (!MonikerFactory.isKnownClassId(classIdBuf.copy()))
			return true;
		if ((itemMonikerLength & 0xFFFFFFFFL) < reader.getBaseStream().getLength())
			return false;
		return getStreamFlag() == 0x9;
	}

	private GeometryPoint readFallbackMoniker(com.aspose.slides.internal.io.BinaryReader reader)
	{
		com.aspose.slides.ms.System.Guid classIdBuf = new com.aspose.slides.ms.System.Guid(reader.readBytes(16));
		// Everything up to the fixed 52-byte tail of the stream is kept as opaque moniker data.
		byte[] pathBuf = reader.readBytes((int)(reader.getBaseStream().getLength() - reader.getBaseStream().getPosition() - 52));
		return new GeometryPoint(new RawMoniker(classIdBuf.copy(), pathBuf));
	}

	public final void read(com.aspose.slides.internal.io.BinaryReader reader)
	{
		if (reader.readInt32() != 0x02000001)
			throw new OleStreamException("Wrong Version field value in OLEStream.");

		setStreamFlag(reader.readInt32());
		setDataSize(reader.readInt32());

		if (reader.readInt32() != 0x0)
			throw new OleStreamException("Wrong Reserved1 field value in OLEStream.");

		long firstMonikerLength = reader.readUInt32();
		// A zero length means no moniker follows; otherwise the moniker parses its own extent.
		if ((firstMonikerLength & 0xFFFFFFFFL) != 0x0)
			firstMoniker = new GeometryPoint(reader);

		// A zero stream flag ends the header here, as in write.
		if (getStreamFlag() == 0x00)
			return;

		long secondMonikerLength = reader.readUInt32();
		if ((secondMonikerLength & 0xFFFFFFFFL) != 0x0)
			secondMoniker = new GeometryPoint(reader);

		long itemMonikerLength = reader.readUInt32();
		if ((itemMonikerLength & 0xFFFFFFFFL) != 0x0)
		{
			itemMoniker = isLegacyMoniker(reader, secondMonikerLength, itemMonikerLength)
					? readFallbackMoniker(reader) : new GeometryPoint(reader);
		}

		if (reader.readInt32() != 0xFFFFFFFF)
			throw new OleStreamException("Wrong ClsidIndicator field value in OLEStream.");

		setBuffer(new com.aspose.slides.ms.System.Guid(reader.readBytes(16)));

		int unicodeNameLength = reader.readInt32();
		if (unicodeNameLength != 0x0)
			setUnicodeName(com.aspose.slides.internal.encoding.Encoding.getUnicode().getString(reader.readBytes(2 * unicodeNameLength)));

		pairCount = reader.readInt32();
		setViewFlags(reader.readUInt64());
		setExtraSize(reader.readUInt64());
		setTimestamp(reader.readUInt64());
	}

	public final void write(com.aspose.slides.internal.io.WriteStream writer)
	{
		writer.writeInt32(getVersion());
		writer.writeInt32(getStreamFlag());
		writer.writeInt32(getDataSize());
		writer.writeInt32(0x0);
		// Lengths come from getSize of the current moniker objects, so they match the bytes
		// written even after edits.
		writer.writeUInt32(getFirstMonikerLength());

		if ((getFirstMonikerLength() & 0xFFFFFFFFL) != 0x0)
			getFirstMoniker().write(writer);

		if (getStreamFlag() == 0x00)
			return;

		writer.writeUInt32(getSecondMonikerLength());

		if ((getSecondMonikerLength() & 0xFFFFFFFFL) != 0x0)
			getSecondMoniker().write(writer);

		writer.writeUInt32(getItemMonikerLength());

		if ((getItemMonikerLength() & 0xFFFFFFFFL) != 0x0)
			getItemMoniker().write(writer);

		writer.writeInt32(getDataFlag());
		writer.writeBytes(getBuffer().toByteArray());

		// Writes the length in chars, as read expects; a null name writes 0 and no text.
		if (getUnicodeName() != null)
		{
			writer.writeInt32(getUnicodeName().length());
			writer.writeBytes(com.aspose.slides.internal.encoding.Encoding.getUnicode().getBytes(getUnicodeName()));
		}
		else
			writer.writeInt32(0);

		writer.writeInt32(pairCount);
		writer.writeUInt64(getViewFlags());
		writer.writeUInt64(getExtraSize());
		writer.writeUInt64(getTimestamp());
	}
}
