package com.aspose.slides.internal.opentype;

/**
 * A font program (PostScript or charstring) that could not be parsed or run.
 */
public class FontParseException extends FontException
{
	public FontParseException(String message)
	{
		super(message);
	}

	public FontParseException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
