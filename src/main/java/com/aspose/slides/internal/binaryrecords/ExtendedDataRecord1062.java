/*
 * Record type 1062 carrying two unsigned 32-bit values used as a key, followed by payload bytes
 * that are skipped on read and written back as zeros.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

public class ExtendedDataRecord1062 extends EncryptedRecord
{
	private long firstLong;

	public final long getFirstLong()
	{
		return firstLong;
	}

	private long secondLong;

	public final long getSecondLong()
	{
		return secondLong;
	}

	private int extraDataSize = 0;

	public ExtendedDataRecord1062()
	{
			getRecordHeader().setRecordType(1062);
	}

	public final boolean isSameKey(ExtendedDataRecord1062 f)
	{
		if (f == null)
		{
			return false;
		}

		// Two records match when both values are equal; null never matches.
		return f.getFirstLong() == getFirstLong() && f.getSecondLong() == getSecondLong();
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		firstLong = reader.readUInt32();
		secondLong = reader.readUInt32();

		// Whatever the header length holds beyond the 8 key bytes.
		extraDataSize = this.getRecordHeader().getLength() - 8;

		if (extraDataSize > 0)
		{
			// These bytes are read only to move past them, and their content is not kept.
			reader.readBytes(extraDataSize);
		}
	}

	@Override
	public int getDataSize()
	{
		return 8 + extraDataSize;
	}

	@Override
	public void writeData(WriteStream writer)
	{
		writer.writeUInt32(firstLong);
		writer.writeUInt32(secondLong);

		if (extraDataSize > 0)
		{
			// A zero-filled buffer of the same length keeps the output size in line with
			// getDataSize.
			byte[] buffer = new byte[extraDataSize];

			writer.writeBytes(buffer);
		}
	}
}
