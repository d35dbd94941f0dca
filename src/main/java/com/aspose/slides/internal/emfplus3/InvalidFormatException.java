package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.exceptions.FormatException;

/**
 * Thrown when a VBA stream does not have the layout its reader expects.
 */
public class InvalidFormatException extends FormatException
{
	public InvalidFormatException()
	{
	}

	public InvalidFormatException(String message)
	{
		super(message);
	}
}
