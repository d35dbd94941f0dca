package com.aspose.slides.internal.objectwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.objects.ArrayItem;

/**
 * Writes a palette entry as four bytes: a reserved zero byte, then blue, green and red.
 */
public class ArrayItemWriter
{
	public void write(WriteStream writeStream, ArrayItem item)
	{
		writeStream.writeByte((byte)0);
		writeStream.writeByte((byte)item.getBlue());
		writeStream.writeByte((byte)item.getGreen());
		writeStream.writeByte((byte)item.getRed());
	}
}
