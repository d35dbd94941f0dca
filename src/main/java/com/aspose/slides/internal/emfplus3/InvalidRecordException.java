package com.aspose.slides.internal.emfplus3;

/**
 * Thrown when a record's id is not the one its reader expects.
 */
public class InvalidRecordException extends InvalidFormatException
{
	public InvalidRecordException()
	{
		super("Unexpected record id");
	}
}
