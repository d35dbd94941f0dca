package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.ApplicationException;

/**
 * A curve tag that is missing from the profile or is not a curve.
 */
public class InvalidCurveException extends ApplicationException
{
	public InvalidCurveException()
	{
		super("The curve is invalid.");
	}
}
