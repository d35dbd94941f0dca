package com.aspose.slides.internal.binaryrecords;

/**
 * The notes master's round-trip text styles atom (type 1063), kept as its raw bytes.
 */
public class DocumentInfoRecord extends EncryptedRecord
{
	public DocumentInfoRecord()
	{
		super(1063);
	}
}
