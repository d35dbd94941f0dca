package com.aspose.slides.internal.records;

import com.aspose.slides.internal.objectwriters.ContentWriter;

/**
 * A record that wraps opaque content: its size, the bytes and padding to 4 bytes after the header.
 */
public class WrapperRecord extends DataRecord
{
	private final byte[] content;

	public WrapperRecord(int recordType, byte[] content)
	{
		super(recordType);
		this.content = content;
	}

	public byte[] getContent()
	{
		return content;
	}

	@Override
	public long getRecordSize()
	{
		return 12 + content.length + ContentWriter.paddingOf(content.length);
	}
}
