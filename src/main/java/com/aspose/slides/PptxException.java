package com.aspose.slides;

/**
 * Raised when an OOXML (PPTX) presentation cannot be read, built or written as its format requires.
 */
public class PptxException extends RuntimeException
{
	public PptxException(String message)
	{
		super(message);
	}

	public PptxException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
