/*
 * Wraps a caller-supplied byte array as a tagged table, recording its tag and length in a
 * TableEntry. Subclasses overwrite values at absolute positions through a ByteWriter over that
 * same array, so writes land directly in data.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.runtime.TypeHelper;

public class FontTableWriter
{
	public TableEntry tableEntry;
	public byte[] data;
	private ByteWriter buffer;

	public FontTableWriter(String tag, byte[] data)
	{
		tableEntry = new TableEntry();

		tableEntry.tag = tag;
		tableEntry.length = TypeHelper.castToInt64(data.length, 9);
		this.data = data;
		buffer = new ByteWriter(data);
	}

	protected final void writeInt(int position, int value)
	{
		buffer.seek(position);
		buffer.writeInt(value);
	}

	protected final void writeLong(int position, long value)
	{
		buffer.seek(position);
		buffer.writeLong(value);
	}

	protected final void writeShort(int position, short value)
	{
		buffer.seek(position);
		buffer.writeShort(value);
	}
}
