/*
 * Base for writers that build their content in memory first: writeTo has the subclass fill a fresh
 * MemoryStream through writeContent, copies it to the output, then closes the buffer and clears
 * the output reference, even on failure.
 */
package com.aspose.slides.internal.streams;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;

import java.io.OutputStream;

public abstract class StreamWriter
{
	private OutputStream output;

	public StreamWriter(OutputStream output)
	{
		this.output = output;
	}

	public void writeTo()
	{
		MemoryStream buffer = new MemoryStream();
		try
		{
			writeContent(buffer);
			StreamUtil.copyStream(buffer, output);
		}
		finally
		{
			buffer.close();
			output = null;
		}
	}

	public abstract void writeContent(ByteSource stream);
}
