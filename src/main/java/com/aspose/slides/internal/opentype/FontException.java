package com.aspose.slides.internal.opentype;

/**
 * A font error raised by this package's readers, with a message and optionally its cause.
 */
public class FontException extends BaseFontException
{
	public FontException(String message)
	{
		super(message);
	}

	public FontException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
