package com.aspose.slides.internal.imaging;

/**
 * Thrown when image data cannot be read: a block or header does not have the form its format
 * requires.
 */
public class ImageLoadException extends com.aspose.slides.exceptions.Exception
{
	public ImageLoadException(String message)
	{
		super(message);
	}
}
