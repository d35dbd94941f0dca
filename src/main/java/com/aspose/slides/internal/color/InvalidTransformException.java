package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.ApplicationException;

/**
 * No colour transform could be built for the profile.
 */
public class InvalidTransformException extends ApplicationException
{
	public InvalidTransformException()
	{
		super("The transform is invalid.");
	}
}
