/*
 * Reads big-endian values from a byte array using a 32-bit cursor. Every typed read goes through
 * resolveOffset, which checks that the value fits in the data and returns the start offset. The
 * caller then stores the offset just past the bytes it read in position. Reads given an explicit
 * offset also move the cursor there, so later reads without an offset continue after them.
 * readValueEx maps the numeric type codes used by the table schemas to these readers, and dispose
 * empties the data so that later reads fail the bounds check.
 */
package com.aspose.slides.internal.charstring;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeZoneHelper;

import java.util.TimeZone;

public class FontDataReader
{
	private byte[] data;
	/**
	 * Cursor for reads without an explicit offset, kept as an unsigned 32-bit value because every
	 * advance is masked with 0xffffffffL.
	 */
	private long position;

	// Returns the given offset, or the current position when none is given,
	// after checking that delta more bytes fit into the data (offsets are unsigned 32-bit).
	private long resolveOffset(Nullable<Long> at, long delta)
	{
		if (at != null && at.hasValue())
		{
			Nullable<Long> pos = (at.hasValue() ? new Nullable<Long>(Long.valueOf((at.duplicate().getValueOrDefaultOfType(long.class).longValue() & 0xffffffffL) + (delta & 0xffffffffL))) : new Nullable<Long>()).duplicate();
			if (!pos.hasValue() || (pos.getValueOrDefaultOfType(long.class) & 0xffffffffL) > this.data.length)
			{
				throw new com.aspose.slides.exceptions.Exception("Wrong offset.");
			}
			return at.duplicate().getValue();
		}
		else
		{
			long current = this.position;
			if (((current & 0xffffffffL) + (delta & 0xffffffffL) & 0xffffffffL) > this.data.length)
			{
				throw new com.aspose.slides.exceptions.Exception("Wrong offset.");
			}
			return current;
		}
	}

	private long resolveCurrentOffset(Nullable<Long> at)
	{
		return resolveOffset(at, 0L);
	}

	public final int readInt32(Nullable<Long> at)
	{
		// Reinterprets the unsigned value, so 0xFFFFFFFF becomes -1.
		return (int)(readUInt32(at));
	}

	public final short readShort()
	{
		return readShort(null);
	}

	public final double readFixed()
	{
		return readFixed(null);
	}

	public final double readFixed(Nullable<Long> at)
	{
		// Treats the 32-bit value as 16.16 fixed point and rounds up to five decimals. Raw
		// 0x00018000 gives 1.5. Raw 1 gives about 0.0000153, which times 1e5 is 1.53, rounds up to
		// 2, and ends as 0.00002.
		return MathUtil.ceiling(readInt32(at) / (double) 0x10000 * 1e5f) / 1e5f;
	}

	public final char readChar()
	{
		return readChar(null);
	}

	public final char readChar(Nullable<Long> at)
	{
		// Reads exactly one byte as a one-character string, so the cursor ends one past the
		// offset.
		return readString(resolveCurrentOffset(at), 1L).charAt(0);
	}

	public final byte readByte(Nullable<Long> at)
	{
		this.position = resolveOffset(at, 1L);
		byte ret = this.data[(int)(this.position)];
		this.position = (this.position & 0xffffffffL) + 1L & 0xffffffffL;
		return ret;
	}

	public final long getPosition()
	{
		return this.position;
	}

	public final Object readValue(int type, long offset)
	{
		return readValueEx(type, offset, false);
	}

	/**
	 * Type codes: 1 and 0 are a byte, 10 a char, 2 and 3 signed and unsigned 16-bit, 13 unsigned
	 * 24-bit, 4 and 5 signed and unsigned 32-bit, 6 fixed and 9 a date. Any other code is read as
	 * a raw byte array whose length comes from FormatSizes.sizeOf.
	 */
	public final Object readValueEx(int type, long offset, boolean checkWriting)
	{
		switch (type)
		{
			case 1:
			{
				return readByte(new Nullable<Long>(offset));
			}
			case 10:
			{
				return readChar(new Nullable<Long>(offset));
			}
			case 2:
			{
				return readShort(new Nullable<Long>(offset));
			}
			case 3:
			{
				return readUInt16(new Nullable<Long>(offset));
			}
			case 13:
			{
				return readUInt24(new Nullable<Long>(offset));
			}
			case 4:
			{
				return readInt32(new Nullable<Long>(offset));
			}
			case 5:
			{
				return readUInt32(new Nullable<Long>(offset));
			}
			case 0:
			{
				return readInt8(new Nullable<Long>(offset));
			}
			case 6:
			{
				return readFixed(new Nullable<Long>(offset));
			}
			case 9:
			{
				return readDate(new Nullable<Long>(offset));
			}

			default:
			{
				long size = FormatSizes.sizeOf(type);
				this.position = resolveOffset(new Nullable<Long>(offset), size);
				long p = this.position;
				long count = size & 0xffffffffL;
				byte[] bytes = new byte[(int)(count)];
				ArrayBase.copyRange(ArrayBase.arrayBaseImplicitCastSystemArray(this.data), p & 0xffffffffL, ArrayBase.arrayBaseImplicitCastSystemArray(bytes), 0L, count);
				this.position = 0xffffffffL & (p & 0xffffffffL) + count;
				return bytes;
			}
		}
	}

	public final void seek(long offset)
	{
		// Uses a zero-length bounds check, so seeking to exactly the end of the data is allowed
		// but one byte past it throws.
		this.position = resolveCurrentOffset(new Nullable<Long>(offset));
	}

	public final byte[] readBytes(long bytes, long offset)
	{
		// A zero second argument means reading from the current cursor, which is the path
		// readBytes(count) takes.
		if ((offset & 0xffffffffL) == 0)
		{
			offset = this.position;
		}
		else
		{
			long tmp = bytes;
			bytes = offset;
			offset = tmp;
		}
		this.position = resolveOffset(new Nullable<Long>(offset), bytes);
		long p = this.position;
		long count = bytes & 0xffffffffL;
		byte[] ret = new byte[(int)(count)];
		ArrayBase.copyRange(ArrayBase.arrayBaseImplicitCastSystemArray(this.data), p & 0xffffffffL, ArrayBase.arrayBaseImplicitCastSystemArray(ret), 0L, count);
		this.position = 0xffffffffL & (p & 0xffffffffL) + count;
		return ret;
	}

	public final DateTime readDate()
	{
		return readDate(null);
	}

	// Reads the low 32 bits of the 8-byte timestamp as seconds and converts them to local time
	public final DateTime readDate(Nullable<Long> at)
	{
		// The bounds check covers all 8 bytes, and the read at start + 4 leaves the cursor at
		// start + 8.
		this.position = resolveOffset(at, 8L);
		long seconds = readUInt32(new Nullable<Long>((this.position & 0xffffffffL) + 4L));
		DateTime date = new DateTime(1970, 1, 1);
		// Seconds become milliseconds and a fixed negative offset is added, relative to the
		// DateTime built above. The result is then shifted by the ticks TimeZoneHelper reports for
		// the default zone.
		date = date.addMilliseconds((seconds & 0xffffffffL) * 1000L + -2082844800000L);
		date = date.addTicks(TimeZoneHelper.fromTimeZone(TimeZone.getDefault(), date).getTicks());
		return date;
	}

	public final byte readByte()
	{
		return readByte(null);
	}

	public final long readUInt24(Nullable<Long> at)
	{
		this.position = resolveOffset(at, 3L);
		int palette0 = this.data[(int)(this.position)];
		int palette1 = this.data[(int)(this.position) + 1];
		int palette2 = this.data[(int)(this.position) + 2];
		this.position = (this.position & 0xffffffffL) + 3L & 0xffffffffL;
		// Bytes are most significant first and masked with 0xff because Java bytes are signed:
		// 0x01 0x80 0xFF gives 0x0180FF = 98559.
		return ((palette0 & 0xff) << 16) + ((palette1 & 0xff) << 8) + (palette2 & 0xff) & 0xffffffffL;
	}

	public final int readUInt16(Nullable<Long> at)
	{
		this.position = resolveOffset(at, 2L);
		int palette0 = this.data[(int)(this.position)];
		int palette1 = this.data[(int)(this.position) + 1];
		this.position = (this.position & 0xffffffffL) + 2L & 0xffffffffL;
		return 0xFFFF & (((palette0 & 0xff) << 8) + (palette1 & 0xff));
	}

	public final long length()
	{
		return this.data.length;
	}

	public final String readString(long offset, long count)
	{
		this.position = resolveOffset(new Nullable<Long>(offset), count);
		String result = "";
		for (int i = 0; i < (count & 0xffffffffL); i++)
		{
			// Each byte becomes one char, so the string length equals count and the cursor ends at
			// offset + count.
			result = StringUtil.append(result, Convert.toChar(this.data[(int)((this.position & 0xffffffffL) + i & 0xffffffffL)]));
		}
		this.position = (this.position & 0xffffffffL) + (count & 0xffffffffL) & 0xffffffffL;
		return result;
	}

	public final byte[] readBytes(long count)
	{
		return readBytes(count, 0L);
	}

	public final int readUInt16()
	{
		return readUInt16(null);
	}

	public final long readUInt32(Nullable<Long> at)
	{
		this.position = resolveOffset(at, 4L);
		int palette0 = this.data[(int)(this.position)];
		int palette1 = this.data[(int)(this.position) + 1];
		int palette2 = this.data[(int)(this.position) + 2];
		int palette3 = this.data[(int)(this.position) + 3];
		this.position = (this.position & 0xffffffffL) + 4L & 0xffffffffL;
		// The int sum can be negative when the top byte is 0x80 or more; widening and then masking
		// with 0xffffffffL restores the unsigned value, so FF 00 00 00 gives 4278190080.
		return ((palette0 & 0xff) << 24) + ((palette1 & 0xff) << 16) + ((palette2 & 0xff) << 8) + (palette3 & 0xff) & 0xffffffffL;
	}

	public final byte readInt8(Nullable<Long> at)
	{
		return readByte(at);
	}

	public final long readUInt24()
	{
		return readUInt24(null);
	}

	public final long readUInt32()
	{
		return readUInt32(null);
	}

	public final short readShort(Nullable<Long> at)
	{
		// Keeps the low 16 bits, so 0xFFFE becomes -2.
		return (short)readUInt16(at);
	}

	public FontDataReader(byte[] data)
	{
		this.data = data;
		this.position = 0L;
	}

	public FontDataReader(com.aspose.slides.internal.io.MemoryStream stream)
	{
		this(stream.toArray());
	}

	public final void dispose()
	{
		// After this, every read of at least one byte fails the bounds check with "Wrong offset.".
		this.data = new byte[0];
		this.position = 0L;
	}

	// IEEE single precision, most significant byte first
	public final float readFloat()
	{
		return Float.intBitsToFloat(readInt32(null));
	}

	// Reads count bytes into dest from destIndex on
	public final void readBytes(int count, byte[] dest, int destIndex)
	{
		// Advances the cursor by count; System.arraycopy throws if dest lacks room from destIndex
		// on.
		System.arraycopy(readBytes(count), 0, dest, destIndex, count);
	}

	// count bytes decoded in the named encoding; the position stays put unless advance is set
	public final String readString(int count, String encoding, boolean advance)
	{
		long start = this.position;
		String s = com.aspose.slides.internal.encoding.Encoding.getEncoding(encoding).getString(readBytes(count));
		if (!advance)
		{
			this.position = start;
		}
		return s;
	}
}
