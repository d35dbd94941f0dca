package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.ApplicationException;

/**
 * A LUT transform created without a LUT tag.
 */
public class NullTransformException extends ApplicationException
{
	public NullTransformException()
	{
		super("The transform has no tag.");
	}
}
