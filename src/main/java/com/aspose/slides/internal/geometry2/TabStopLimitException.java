package com.aspose.slides.internal.geometry2;

/**
 * Thrown when a tab stop list already holds its 32 stops.
 */
public class TabStopLimitException extends com.aspose.slides.exceptions.InvalidOperationException
{
	public TabStopLimitException(String message)
	{
		super(message);
	}
}
