package com.aspose.slides;

/**
 * Raised when reading a binary (PPT) presentation meets data that does not follow the format.
 */
public class PptReadException extends PptException
{
	public PptReadException(String message)
	{
		super(message);
	}

	public PptReadException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
