/*
 * Exception for failures while writing an ODF package, created empty or with a message and cause.
 */
package com.aspose.slides.internal.opc;

public class OdfPackageWriteException extends com.aspose.slides.exceptions.Exception
{
	public OdfPackageWriteException()
	{
	}
	public OdfPackageWriteException(String message, RuntimeException innerException)
	{
		super(message, innerException);
	}
}
