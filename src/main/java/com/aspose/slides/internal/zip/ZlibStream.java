package com.aspose.slides.internal.zip;

import com.aspose.slides.internal.io.ByteSource;

/**
 * Zlib (RFC 1950) stream over a base stream; mode 0 compresses, 1 decompresses.
 */
public class ZlibStream extends ByteSource
{
	private final ZlibBaseStream inner;

	public ZlibStream(ByteSource stream, int mode)
	{
		inner = new ZlibBaseStream(stream, mode, 6, 1950, false);
	}

	public boolean canRead() { return inner.canRead(); }

	public boolean canSeek() { return false; }

	public boolean canWrite() { return inner.canWrite(); }

	public void flush() { inner.flush(); }

	public long getLength() { return inner.getLength(); }

	public long getPosition() { return inner.getPosition(); }

	public void setPosition(long value) { inner.setPosition(value); }

	public int read(byte[] buffer, int offset, int count) { return inner.read(buffer, offset, count); }

	public void write(byte[] buffer, int offset, int count) { inner.write(buffer, offset, count); }

	public long seek(long offset, int origin) { return inner.seek(offset, origin); }

	public void setLength(long value) { inner.setLength(value); }

	public void close() { inner.close(); }
}
