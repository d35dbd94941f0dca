package com.aspose.slides.internal.structures;

import com.aspose.slides.android.Size;
import com.aspose.slides.internal.io.WriteStream;

/**
 * Writes a size as width, then height, each signed 32-bit.
 */
public class SizeWriter
{
	public void write(WriteStream writeStream, Size size)
	{
		writeStream.writeInt32(size.getWidth());
		writeStream.writeInt32(size.getHeight());
	}
}
