/*
 * Reads and writes a record made of a 4-byte id followed by a fixed 128-byte ASCII string padded
 * with NULs. It keeps the text both as read and with single quotes removed.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.StringExtensions;

public class CStringRecord extends ParentedRecord
{
	public CStringRecord(ExternalObjectRef exobjref)
	{
		super(exobjref);
		getRecordHeader().setRecordType(4117);
	}

	@Override
	public int getDataSize()
	{
		// 4 bytes of id plus the 128-byte string field.
		return 132;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		setId(reader.readInt32());

		Encoding conv = Encoding.getAscii();
		// Everything after the id is decoded; the text ends at the first NUL, or at the end of the
		// data if there is none.
		char[] chars = conv.getChars(reader.readBytes(this.getRecordHeader().getLength() - 4));
		// find \0
		int i = 0;
		int next;
		for (; i < chars.length; i = next)
		{
			next = i + 1;
			if (chars[i] == (char)0)
			{
				break;
			}
		}

		rawValue = new String(chars, 0, i);
		// Example: 'abc' followed by NULs gives rawValue 'abc' and value abc.
		value = StringExtensions.replace(rawValue, "'", "");
	}

	@Override
	public void writeData(WriteStream writer)
	{
		writer.writeInt32(getId());

		Encoding conv = Encoding.getAscii();
		byte[] buf = conv.getBytes(rawValue);
		// Longer strings are cut to 128 bytes and shorter ones are padded with zeros, so exactly
		// 128 bytes follow the id; a 128-byte string gets no terminating NUL.
		int minLen = buf.length >= 128 ? 128 : buf.length;
		for (int i = 0; i < minLen; i++)
		{
			writer.writeByte(buf[i]);
		}
		for (int i = minLen; i < 128; i++)
		{
			writer.writeByte((byte)0);
		}
	}

	/**
	 * rawValue is what writeData serializes, and value only serves getValue.
	 */
	String rawValue = null;
	String value = null;

	public final String getValue()
	{
		return value;
	}
}
