/*
 * Stores a byte payload for record type 4113 and keeps it compressed in memory in every mode. With
 * instance 1, which the constructor sets, the record body is a 32-bit uncompressed length followed
 * by the compressed bytes. With any other instance the body is the uncompressed bytes, which
 * readData compresses and writeData decompresses again. setData updates the header length through
 * getDataSize, and getData decompresses on every call, while the value field is a separate number
 * exposed through SizedValue.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.PptException;
import com.aspose.slides.internal.compression.DataCompressor;
import com.aspose.slides.internal.errors.DecompressionException;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.markup.ExceptionHandler;

public class ExternalStorageRecord extends RecordBase implements SizedValue
{
	public ExternalStorageRecord()
	{
		getRecordHeader().setRecordType(4113);
		getRecordHeader().setInstance((short)1);
	}

	private long value;

	@Override
	public final long getValue()
	{
		return value;
	}

	@Override
	public final void setValue(long value)
	{
		this.value = value;
	}

	private byte[] data;
	private long dataLength;

	@Override
	public int getDataSize()
	{
		if (isExternal())
		{
			// The external size is the 4-byte length prefix plus the compressed bytes, e.g. 100
			// compressed bytes give 104.
			return 4 + (int)(data != null ? data.length & 0xffffffffL : 0);
		}

		// Otherwise the size is the decompressed length, so this call decompresses the payload.
		return getData().length;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		if (isExternal())
		{
			// The compressed bytes are kept as read, without recompressing; the length prefix is
			// needed later to decompress them.
			dataLength = reader.readUInt32();
			data = reader.readBytes(getRecordHeader().getLength() - 4);
		}
		else
		{
			// setData compresses the raw bytes and resets the header length.
			setData(reader.readBytes(getRecordHeader().getLength()));
		}
	}

	@Override
	public void writeData(WriteStream writer)
	{
		// Throws when no payload was set or read, in either mode.
		if (data == null)
		{
			throw new PptException("Serialization of external storage with empty data. View [ms-ppt] 2.10.34 ExOleObjStg, 2.10.37 ExControlStg, 2.10.40 VbaProjectStg.");
		}

		if (isExternal())
		{
			writer.writeUInt32(dataLength);
			writer.writeBytes(data);
		}
		else
		{
			writer.writeBytes(getData());
		}
	}

	public final void setData(byte[] value)
	{
		// A null value clears the payload and the length; the header length is updated either way.
		data = null;
		dataLength = 0;
		if (value != null)
		{
			data = DataCompressor.compress(value, 1);
			dataLength = value.length & 0xffffffffL;
		}

		getRecordHeader().setLength(getDataSize());
	}

	public final byte[] getData()
	{
		try
		{
			// dataLength is the uncompressed size recorded by setData or read from the body.
			return DataCompressor.decompress(data, (int)dataLength, 1);
		}
		catch (DecompressionException e)
		{
			// Retry in mode 0 when mode 1 fails.
			ExceptionHandler.handleException(e);
			return DataCompressor.decompress(data, (int)dataLength, 0);
		}
	}

	public final boolean isExternal()
	{
		return getRecordHeader().getInstance() == 1;
	}
}
