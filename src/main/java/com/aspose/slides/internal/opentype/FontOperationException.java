/*
 * Font exception that may carry a message and a causing runtime exception.
 */
package com.aspose.slides.internal.opentype;

public class FontOperationException extends BaseFontException
{
	public FontOperationException()
	{

	}

	public FontOperationException(String message, RuntimeException ex)
	{
		super(message, ex);
	}
}
