package com.aspose.slides.internal.imagingexceptions;

/**
 * Thrown when image data cannot be encoded with the layout asked for.
 */
public class ImagingException extends com.aspose.slides.exceptions.Exception
{
	public ImagingException(String message)
	{
		super(message);
	}
}
