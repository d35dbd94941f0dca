package com.aspose.slides.internal.structures;

import com.aspose.slides.internal.io.WriteStream;

/**
 * Writes region data: its size in bytes (unsigned 32-bit), then the data.
 */
public class RegionWriter
{
	public void write(WriteStream writeStream, byte[] region)
	{
		writeStream.writeUInt32(region.length);
		writeStream.writeBytes(region);
	}
}
