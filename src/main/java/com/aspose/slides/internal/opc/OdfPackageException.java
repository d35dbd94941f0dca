/*
 * Exception type for ODF package failures, with empty, message and message-plus-cause
 * constructors.
 */
package com.aspose.slides.internal.opc;

public class OdfPackageException extends com.aspose.slides.exceptions.Exception
{
	public OdfPackageException()
	{
	}
	public OdfPackageException(String message)
	{
		super(message);
	}
	/**
	 * The wrapped cause must be a RuntimeException.
	 */
	public OdfPackageException(String message, RuntimeException innerException)
	{
		super(message, innerException);
	}
}
