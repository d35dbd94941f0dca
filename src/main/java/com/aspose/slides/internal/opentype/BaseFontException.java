package com.aspose.slides.internal.opentype;

/**
 * Base of the font parsing errors: callers of the font readers catch this type.
 */
public class BaseFontException extends com.aspose.slides.exceptions.Exception
{
	public BaseFontException()
	{
	}

	public BaseFontException(String message)
	{
		super(message);
	}

	public BaseFontException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
