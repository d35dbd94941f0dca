package com.aspose.slides.internal.geometry2;

/**
 * Thrown when an adjust value is read or changed under a name the shape never defined.
 */
public class AdjustNotFoundException extends com.aspose.slides.exceptions.KeyNotFoundException
{
	public AdjustNotFoundException(String message)
	{
		super(message);
	}
}
