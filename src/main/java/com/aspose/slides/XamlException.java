package com.aspose.slides;

/**
 * Raised when a presentation cannot be exported to Xaml.
 */
public class XamlException extends RuntimeException
{
	public XamlException(String message)
	{
		super(message);
	}

	public XamlException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
