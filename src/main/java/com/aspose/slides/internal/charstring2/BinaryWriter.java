package com.aspose.slides.internal.charstring2;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.TimeZoneHelper;
import java.io.ByteArrayOutputStream;
import java.util.TimeZone;

/**
 * Big-endian writer of font table data into a growing buffer: the write side of FontReader, with
 * the same value type codes. A write at a given position moves the position past the value.
 */
public class BinaryWriter
{
	private byte[] data = new byte[64];
	private long position;
	private int size;

	public final long getPosition()
	{
		return position;
	}

	// The bytes written so far
	public final byte[] toArray()
	{
		return java.util.Arrays.copyOf(data, size);
	}

	private void put(long value, int count)
	{
		int p = (int) position;
		if (p + count > data.length)
			data = java.util.Arrays.copyOf(data, Math.max(data.length * 2, p + count));
		for (int i = count - 1; i >= 0; i--, value >>= 8)
			data[p + i] = (byte) value;
		position = p + count;
		size = Math.max(size, p + count);
	}

	private void at(Nullable<Long> start)
	{
		if (start != null && start.hasValue())
			position = start.getValue();
	}

	// Codes 0/1 one byte, 2/3 two, 13 three, 4/5 four
	public final void writeValue(int type, Object value, long start)
	{
		position = start;
		long v = value instanceof Character ? (Character) value : ((Number) value).longValue();
		switch (type)
		{
			case 0:
			case 1:
				put(v, 1);
				break;
			case 2:
			case 3:
				put(v, 2);
				break;
			case 13:
				put(v, 3);
				break;
			case 4:
			case 5:
				put(v, 4);
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception("Unknown data structure type.");
		}
	}

	// 16.16 fixed
	public final void writeFixed(double value)
	{
		put(Math.round(value * 65536), 4);
	}

	// An OLE Automation date as FontReader.readDate reads it back: 4 zero bytes, then the seconds
	public final void writeDate(double oaDate)
	{
		DateTime date = DateTime.fromOADate(oaDate);
		long ticks = date.getTicks() - TimeZoneHelper.fromTimeZone(TimeZone.getDefault(), date).getTicks() - new DateTime(1970, 1, 1).getTicks();
		put(0, 4);
		put(Math.round(ticks / 1e7) + 2082844800L, 4);
	}

	public final void writeChar(char value)
	{
		put(value, 1);
	}

	public final void writeUInt32(long value)
	{
		put(value, 4);
	}

	// One byte per char
	public final void writeString(String value)
	{
		for (int i = 0; i < value.length(); i++)
			put(value.charAt(i), 1);
	}

	// length bytes: the string's chars, zero padded or cut
	public final void writeString(String value, Nullable<Long> start, long length)
	{
		at(start);
		for (int i = 0; i < length; i++)
			put(i < value.length() ? value.charAt(i) : 0, 1);
	}

	public final void writeBytes(byte[] value, Nullable<Long> start)
	{
		at(start);
		for (byte b : value)
			put(b, 1);
	}
}
