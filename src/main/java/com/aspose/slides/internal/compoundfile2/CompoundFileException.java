package com.aspose.slides.internal.compoundfile2;

/**
 * Raised when a compound file's sectors or chains do not hold together.
 */
public class CompoundFileException extends RuntimeException
{
	public CompoundFileException(String message)
	{
		super(message);
	}
}
