package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

/**
 * Visual shape atom (type 11003): element type, reference type, shape or sound id and two data
 * words (the text range or chart part of the target).
 */
public class DocumentRecordFallback extends DocumentRecord
{
	private final int[] fields = new int[4];

	public DocumentRecordFallback()
	{
		super(11003);
	}

	@Override
	public int getDataSize()
	{
		return 20;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		super.readData(reader);
		for (int i = 0; i < 4; i++)
		{
			fields[i] = reader.readInt32();
		}
	}

	@Override
	public void writeData(WriteStream writer)
	{
		super.writeData(writer);
		for (int i = 0; i < 4; i++)
		{
			writer.writeInt32(fields[i]);
		}
	}
}
