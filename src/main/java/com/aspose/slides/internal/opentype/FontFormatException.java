package com.aspose.slides.internal.opentype;

/**
 * Font data whose structure breaks the table format (wrong format number, count or offset).
 */
public class FontFormatException extends FontException
{
	public FontFormatException(String message)
	{
		super(message);
	}
}
