package com.aspose.slides;

/**
 * Raised when a binary (PPT) presentation cannot be read or written as its format requires.
 */
public class PptException extends RuntimeException
{
	public PptException(String message)
	{
		super(message);
	}

	public PptException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
