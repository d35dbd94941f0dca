package com.aspose.slides.internal.binaryrecords;

/**
 * Slide atom (type 1007: layout geometry and placeholder types, master and notes ids,
 * follow-master flags), kept as its raw bytes.
 */
public class ThrowRecord extends EncryptedRecord
{
	public ThrowRecord()
	{
		super(1007);
	}
}
