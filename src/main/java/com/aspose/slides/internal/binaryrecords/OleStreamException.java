package com.aspose.slides.internal.binaryrecords;

/**
 * Raised when an OLE stream or a moniker in it holds a field value the format does not allow.
 */
public class OleStreamException extends com.aspose.slides.PptReadException
{
	public OleStreamException(String message)
	{
		super(message);
	}
}
