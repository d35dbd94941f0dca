package com.aspose.slides.internal.structures;

import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.io.WriteStream;

/**
 * Writes a rectangle as its four edges, left, top, right, bottom, each signed 32-bit.
 */
public class RectWriter
{
	public void write(WriteStream writeStream, Rectangle rect)
	{
		writeStream.writeInt32(rect.getLeft());
		writeStream.writeInt32(rect.getTop());
		writeStream.writeInt32(rect.getRight());
		writeStream.writeInt32(rect.getBottom());
	}
}
