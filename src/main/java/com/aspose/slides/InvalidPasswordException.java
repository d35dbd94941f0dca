package com.aspose.slides;

/**
 * Raised when a presentation's password is missing, wrong or cannot be used.
 */
public class InvalidPasswordException extends RuntimeException
{
	public InvalidPasswordException(String message)
	{
		super(message);
	}
}
