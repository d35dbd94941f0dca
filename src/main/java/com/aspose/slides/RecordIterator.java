/*
 * Iterates the child records inside a container record of a binary stream, reading one header at a
 * time and skipping each record's body. offset and remaining track where the next header starts
 * and how many container bytes are left. dispose drops all references, so the iterator cannot be
 * used after it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;

public class RecordIterator implements IDisposable
{
	private com.aspose.slides.internal.records.RecordHeader container;

	private BinaryReader source;

	private ByteSource stream;

	private long offset;

	private int remaining;

	RecordIterator(com.aspose.slides.internal.records.RecordHeader container, BinaryReader source)
	{
		this.container = container;
		this.source = source;
		this.stream = source.getBaseStream();
		this.initialize();
	}

	@Override
	public final void dispose()
	{
		this.container = null;
		this.source = null;
		this.stream = null;
	}

	/**
	 * Reads forward from the current position until a header's type matches, so repeated calls
	 * continue after the previous match. It returns null once the container is exhausted;
	 * initialize rewinds to the first child.
	 */
	final com.aspose.slides.internal.records.RecordHeader findRecord(int recordIdentifier)
	{
		com.aspose.slides.internal.records.RecordHeader header;

		do
		{
			header = this.readNextRecord();

			if (header != null)
			{
				if (Operators.convert(Integer.valueOf(header.getRecordType()), 8)
					== Operators.convert(Integer.valueOf(recordIdentifier), 8))
				{
					return header;
				}
			}
		}
		while (header != null);

		return null;
	}

	final void initialize()
	{
		this.remaining = this.container.getLength();
		// Children start 8 bytes past the container's own offset: with offset 100 and length 40,
		// the first header is read at 108.
		this.offset = this.container.getOffset() + 8L;
	}

	final com.aspose.slides.internal.records.RecordHeader readNextRecord()
	{
		if (this.remaining < 1)
		{
			return null;
		}

		// Seeking before every read keeps iteration correct even if the shared stream was moved
		// between calls.
		this.stream.setPosition(this.offset);

		com.aspose.slides.internal.records.RecordHeader header = new com.aspose.slides.internal.records.RecordHeader(source);
		// Each step skips the 8-byte header plus the body: a child of length 12 moves offset from
		// 108 to 128 and remaining from 40 to 20.
		this.offset += header.getLength() + 8;
		this.remaining -= header.getLength() + 8;

		return header;
	}

}
