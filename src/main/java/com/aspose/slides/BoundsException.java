package com.aspose.slides;

/**
 * Raised when a buffered reader is asked for a position outside its data.
 */
public class BoundsException extends RuntimeException
{
	public BoundsException(String message)
	{
		super(message);
	}
}
