package com.aspose.slides.internal.zip;

import com.aspose.slides.internal.io.ByteSource;

/**
 * Deflate data with the RFC 1950 (zlib) header and checksum; mode 1 inflates, 0 deflates.
 */
public class ZlibStream extends ZlibBaseStream
{
	public ZlibStream(ByteSource stream, int mode)
	{
		super(stream, mode, 6, 1950, false);
	}
}
