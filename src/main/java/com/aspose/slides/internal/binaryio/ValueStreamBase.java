package com.aspose.slides.internal.binaryio;

import com.aspose.slides.internal.io.ByteSource;

/**
 * Reads and writes raw bytes on a stream for the typed value readers built on it.
 */
public class ValueStreamBase
{
	private final ByteSource stream;

	public ValueStreamBase(ByteSource stream)
	{
		this.stream = stream;
	}

	/** Reads up to buffer.length bytes; returns how many were read, 0 at the end of the stream. */
	public int read(byte[] buffer)
	{
		return stream.read(buffer, 0, buffer.length);
	}

	protected void write(byte[] buffer)
	{
		stream.write(buffer, 0, buffer.length);
	}

	/** The next byte, 0..255, or -1 at the end of the stream. */
	public int readByte()
	{
		return stream.readByte();
	}

	/** Moves the position by offset from the start (origin 0), the current position (1) or the end (2). */
	public long seek(long offset, int origin)
	{
		return stream.seek(offset, origin);
	}

	public long getLength()
	{
		return stream.getLength();
	}

	public long getPosition()
	{
		return stream.getPosition();
	}
}
