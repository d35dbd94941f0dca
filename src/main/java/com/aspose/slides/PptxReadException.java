package com.aspose.slides;

/**
 * Raised when reading an OOXML (PPTX) presentation meets data that does not follow the format.
 */
public class PptxReadException extends RuntimeException
{
	public PptxReadException(String message)
	{
		super(message);
	}

	public PptxReadException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
