/*
 * Holds the headers/footers atom as two 16-bit fields, read and written in the same order. Each
 * flag accessor tests or changes one bit of flags through has and set, leaving the other bits as
 * they were read.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

/**
 * Headers/footers atom (type 4058): the date format id, then flags in bit order: has date, has
 * today's date, has user date, has slide number, has header, has footer (other bits kept).
 */
public class ContainerProperties extends RecordBase
{
	private short formatId;
	private short flags;

	public ContainerProperties()
	{
		getRecordHeader().setRecordType(4058);
	}

	@Override
	public int getDataSize()
	{
		// Matches the two 16-bit fields that readData and writeData handle.
		return 4;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		formatId = reader.readInt16();
		flags = reader.readInt16();
	}

	@Override
	public void writeData(WriteStream writer)
	{
		writer.writeInt16(formatId);
		writer.writeInt16(flags);
	}

	public final short getFormatId()
	{
		return formatId;
	}

	public final void setFormatId(short value)
	{
		formatId = value;
	}

	private boolean has(int bit)
	{
		return (flags & bit) != 0;
	}

	private void set(int bit, boolean value)
	{
		// Sets or clears a single bit: flags 0x0009 (date, slide number) with set(8, false) become
		// 0x0001.
		flags = (short)(value ? flags | bit : flags & ~bit);
	}

	public final boolean hasDate() { return has(1); }
	public final void setHasDate(boolean value) { set(1, value); }
	public final boolean hasTodayDate() { return has(2); }
	public final boolean hasUserDate() { return has(4); }
	public final void setHasUserDate(boolean value) { set(4, value); }
	public final boolean hasSlideNumber() { return has(8); }
	public final void setHasSlideNumber(boolean value) { set(8, value); }
	public final boolean hasHeader() { return has(16); }
	public final boolean hasFooter() { return has(32); }
	public final void setHasFooter(boolean value) { set(32, value); }
}
