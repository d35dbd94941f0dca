package com.aspose.slides.internal.ioerrors;

/**
 * Thrown when a stream ends before the requested number of bytes could be read.
 */
public class ShortReadException extends com.aspose.slides.exceptions.EndOfStreamException
{
	private final int requested;
	private final int read;

	public ShortReadException(String message, int requested, int read)
	{
		super(message);
		this.requested = requested;
		this.read = read;
	}

	public int getRequested()
	{
		return requested;
	}

	public int getRead()
	{
		return read;
	}
}
