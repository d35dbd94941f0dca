/*
 * Serializes record type 4035 as a 24-byte body of five 32-bit fields (style flags, fill flags,
 * background color, line width and line color) plus a trailing 32-bit value. readData discards the
 * trailing value and writeData always writes 8015616 there. The constructor sets style flags 1 and
 * line width 4 and zeroes the rest.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

public class StyleAtom extends RecordBase
{
	StyleAtom()
	{
		getRecordHeader().setRecordType(4035);
		getRecordHeader().setVersion((byte)1);
		styleFlags = 1;
		fillFlags = 0;
		backgroundColor = 0;
		lineWidth = 4;
		lineColor = 0;
	}

	private int styleFlags;

	public final int getStyleFlags()
	{
		return styleFlags;
	}

	public final void setStyleFlags(int value)
	{
		styleFlags = value;
	}

	/**
	 * Has no getter; it is only set, read and written.
	 */
	private int fillFlags;

	public final void setFillFlags(int value)
	{
		fillFlags = value;
	}

	private long backgroundColor;

	public final long getBackgroundColorValue()
	{
		return backgroundColor;
	}

	public final void setBackgroundColor(long value)
	{
		backgroundColor = value;
	}

	private int lineWidth;

	public final void setLineWidth(int value)
	{
		lineWidth = value;
	}

	private long lineColor;

	public final long getLineColor()
	{
		return lineColor;
	}

	public final void setLineColor(long value)
	{
		lineColor = value;
	}

	@Override
	public int getDataSize()
	{
		return 24;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		styleFlags = reader.readInt32();
		fillFlags = reader.readInt32();
		// Colors are read as unsigned 32-bit values into longs and masked back to 32 bits on
		// write.
		backgroundColor = reader.readUInt32();
		lineWidth = reader.readInt32();
		lineColor = reader.readUInt32();

		// The sixth field is read only to move past it.
		reader.readInt32();
	}

	@Override
	public void writeData(WriteStream writer)
	{
		writer.writeInt32(styleFlags);
		writer.writeInt32(fillFlags);
		writer.writeUInt32(backgroundColor & 0xffffffffL);
		writer.writeInt32(lineWidth);
		writer.writeUInt32(lineColor & 0xffffffffL);
		writer.writeInt32(8015616);
	}
}
