/*
 * Saves an output file to a stream. write wraps the OutputStream in a StreamWriter and passes it
 * to StreamUtil.save, and the writer's content callback runs the subclass's writeContent.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.streams.StreamWriter;
import com.aspose.slides.internal.streams.StreamUtil;
import java.io.OutputStream;

abstract public class OutputFile implements IOutputFile
{
	abstract void writeContent(ByteSource output);

	@Override
	public void write(OutputStream stream)
	{
		StreamUtil.save(new StreamWriter(stream)
		{
			@Override
			public void writeContent(ByteSource output)
			{
				// The qualified OutputFile.this call reaches the subclass's method; an unqualified
				// call would call the anonymous writer's own writeContent again.
				OutputFile.this.writeContent(output);
			}
		});
	}
}
