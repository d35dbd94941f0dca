/*
 * Writes a bitmap file header as a 16-bit signature, 32-bit file size, two 16-bit reserved values
 * and a 32-bit data offset, in that order.
 */
package com.aspose.slides.internal.bitmap;

import com.aspose.slides.internal.io.WriteStream;

public class BitmapFileHeader
{
	public int signature = 0x4d42;
	public long fileSize = 0;
	public int reserved1 = 0;
	public int reserved2 = 0;
	public long dataOffset = 0;


	public final void write( WriteStream s)
	{
		s.writeInt16((short)signature);

		// The long fields are narrowed to 32 bits by these casts.
		s.writeInt32((int)fileSize);
		s.writeInt16((short)reserved1);
		s.writeInt16((short)reserved2);
		s.writeInt32((int)dataOffset);
	}

}
