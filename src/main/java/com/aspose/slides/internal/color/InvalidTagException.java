package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.ApplicationException;

/**
 * A profile tag whose type signature is not the one its reader expects, or a tag a transform needs that the profile lacks.
 */
public class InvalidTagException extends ApplicationException
{
	public InvalidTagException()
	{
		super("The tag is invalid.");
	}
}
