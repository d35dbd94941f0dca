package com.aspose.slides.internal.objectwriters;

import com.aspose.slides.internal.io.WriteStream;

/**
 * Writes a record's content: its size in bytes (unsigned 32-bit), the bytes, then zero bytes up to
 * the next 4-byte boundary, as metafile records are 4-byte aligned.
 */
public class ContentWriter
{
	public void write(WriteStream writeStream, byte[] content)
	{
		writeStream.writeUInt32(content.length);
		writeStream.writeBytes(content);
		writeStream.writeBytes(new byte[paddingOf(content.length)]);
	}

	public static int paddingOf(int length)
	{
		return (4 - length % 4) % 4;
	}
}
