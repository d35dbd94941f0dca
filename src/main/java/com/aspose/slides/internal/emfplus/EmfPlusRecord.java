/*
 * Base record that holds the header fields (type, 16-bit flags, size, data size and stream offset)
 * together with the DataBlock the record came with. Subclasses supply getBodySize; getRecordSize
 * pads that value and adds the 12-byte header, and updateSizes writes both size fields from the
 * result. The flag helpers read or write single bits or the low byte. Equality and hashing cover
 * the type, flags, size and data size, but not the offset or the data.
 */
package com.aspose.slides.internal.emfplus;

public class EmfPlusRecord extends com.aspose.slides.internal.embedding.EmfPlusRecordBase 
{
	private short type;
	private short flags;
	private int size;
	private int dataSize;
	private long offset;
	private com.aspose.slides.internal.data.DataBlock data;

	public int getBodySize()
	{
		// Any subclass that is sized must override this; otherwise getRecordSize and updateSizes
		// throw.
		throw new com.aspose.slides.exceptions.NotSupportedException("Should be overridden in inheritors");
	}

	public EmfPlusRecord()
	{

	}

	public EmfPlusRecord(EmfPlusRecord instance)
	{
		// Shares the source's data block reference and then copies each header field across.
		this(instance.getData());
		setType(instance.getType());

		flags = instance.getFlags();
		size = instance.getSize();
		dataSize = instance.getDataSize();
		offset = instance.offset;
	}

	public EmfPlusRecord(com.aspose.slides.internal.data.DataBlock data)
	{
		this.data = data;
	}

	public final boolean isFlagSet(int position)
	{
		// For example, position 15 gives mask 0x8000. A short flag value of 0x8000 widens to
		// 0xFFFF8000, and ANDing it with the mask still yields 0x8000, so the test is true.
		int bitMask = 1 << position;
		return (flags & bitMask) == bitMask;
	}

	public final byte getFlagsLowByte()
	{
		return (byte)(flags & 255);
	}

	public final void setFlag(int position, boolean value)
	{
		int bitMask = 1 << position;
		short currentValue = getFlags();
		// Setting ORs the mask in and clearing ANDs with its complement; the cast to short drops
		// the upper bits. For example, flags 0x0005 become 0x8005 after setFlag(15, true).
		flags = (short)(value ? bitMask | currentValue : ~bitMask & currentValue);
	}

	public void setFlags(short value)
	{
		flags = value;
	}

	protected final boolean equalsFields(EmfPlusRecord obj)
	{
		return this.type == obj.type && this.flags == obj.flags && this.size == obj.size && this.dataSize == obj.dataSize;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj))
		{
			return false;
		}

		if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj))
		{
			return true;
		}

		if (com.aspose.slides.ms.System.TypeHelper.typeOf(obj) != com.aspose.slides.ms.System.TypeHelper.typeOf(this))
		{
			return false;
		}

		return equalsFields((EmfPlusRecord)obj);
	}

	public final byte getFlagsHighByte()
	{
		// The flags are sign-extended to int before masking. For example, flags 0x8005 give
		// (0xFFFF8005 & 0xFF00) >> 8 = 0x80, which becomes -128 as a byte.
		return (byte)((flags & 65280) >> 8);
	}

	// Body size padded to a 4-byte boundary, plus the 12-byte record header.
	public final int getRecordSize()
	{
		// For example, a 10-byte body has remainder 2, so it is padded to 12 and then becomes 24
		// with the 12-byte header.
		int _size = getBodySize();
		int modulo = _size % 4;
		if (modulo != 0)
		{
			_size += 4 - modulo;
		}

		_size += 12;
		return _size;
	}

	public final void setFlagsLow(byte value)
	{
		flags &= ~255;
		// value & 255 keeps a negative byte from sign-extending into the high byte; for example,
		// -1 sets only 0x00FF.
		flags |= value & 255;
	}

	public final void setOffset(long value)
	{
		offset = value;
	}

	@Override
	public int hashCode()
	{
		int hashCode;
hashCode = 0;
		hashCode = (hashCode * 397) ^ type;
		hashCode = (hashCode * 397) ^ com.aspose.slides.ms.System.Int16.getHashCode(flags);
		hashCode = (hashCode * 397) ^ size;
		hashCode = (hashCode * 397) ^ dataSize;
		return hashCode;
	}

	public void setSize(int value)
	{
		size = value;
	}

	public short getFlags()
	{
		return flags;
	}

	public final void setType(short value)
	{
		type = value;
	}

	public final void setFlagsLowByte(byte value)
	{
		flags &= ~255;
		flags |= value & 255;
	}

	// The data size excludes the 12-byte record header.
	public final void updateSizes()
	{
		// The order matters because setDataSize reads getSize. For example, a 10-byte body gives a
		// size of 24 and a data size of 12.
		setSize(getRecordSize());
		setDataSize(getSize() - 12);
	}

	public final byte getFlagsLow()
	{
		return (byte)(flags & 255);
	}

	@Override
	public String toString()
	{
		return com.aspose.slides.ms.System.StringUtil.format("Type: {0}, Flags: {1}, Size: {2}, DataSize: {3}, Offset: {4}", com.aspose.slides.ms.System.EnumUtil.toEnumString(com.aspose.slides.internal.enums.EmfPlusRecordType.class, (int)type), flags, size, dataSize, offset);
	}

	public void setDataSize(int value)
	{
		this.dataSize = value;
	}

	public int getDataSize()
	{
		return dataSize;
	}

	public int getSize()
	{
		return size;
	}

	public final com.aspose.slides.internal.data.DataBlock getData()
	{
		return data;
	}

	public final short getType()
	{
		return type;
	}
}
