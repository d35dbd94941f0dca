package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.ms.System.StringUtil;

/**
 * An EMF+ record as read from a metafile: the header fields every record has (type, 16 flag bits,
 * record size and data size). Each record kind is built from one of these with the header copied
 * over, or new with its type set.
 */
public class RecordInput
{
	private short type;
	private short flags;
	private int recordSize;
	private int dataSize;

	public RecordInput()
	{
	}

	/** A record with the header fields of source. */
	public RecordInput(RecordInput source)
	{
		type = source.type;
		flags = source.getFlags();
		recordSize = source.recordSize;
		dataSize = source.dataSize;
	}

	public int getType()
	{
		return type & 0xFFFF;
	}

	public final void setType(short value)
	{
		type = value;
	}

	public short getFlags()
	{
		return flags;
	}

	public void setFlags(short value)
	{
		flags = value;
	}

	/** Whether flag bit position (0 to 15) is set. */
	public final boolean isFlagSet(int position)
	{
		return (flags & 1 << position) != 0;
	}

	/** The low byte of the flags, where object ids and type codes are kept. */
	public final byte getFlagsByte()
	{
		return (byte) (flags & 0xFF);
	}

	/** The low byte of the flags read as a mode (a compositing mode for clip records). */
	public final byte getModeFlags()
	{
		return getFlagsByte();
	}

	/** The size of the whole record, header included, in bytes. */
	public int getRecordSize()
	{
		return recordSize;
	}

	public void setRecordSize(int value)
	{
		recordSize = value;
	}

	/** The size of the record's data after the 12-byte header. */
	public int getDataSize()
	{
		return dataSize;
	}

	public void setDataSize(int value)
	{
		dataSize = value;
	}

	/** Whether the header fields are the same. */
	protected final boolean recordEquals(RecordInput other)
	{
		return type == other.type && getFlags() == other.getFlags() && recordSize == other.recordSize && dataSize == other.dataSize;
	}

	@Override
	public int hashCode()
	{
		int hash = type;
		hash = hash * 397 ^ getFlags();
		hash = hash * 397 ^ recordSize;
		return hash * 397 ^ dataSize;
	}

	@Override
	public String toString()
	{
		return StringUtil.format("Type: {0}, Flags: {1}, Size: {2}, DataSize: {3}",
				com.aspose.slides.ms.System.EnumUtil.getName(com.aspose.slides.internal.enums.EmfPlusRecordType.class, getType()),
				getFlags(), recordSize, dataSize);
	}
}
