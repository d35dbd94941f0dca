package com.aspose.slides.internal.binaryrecords;

/**
 * Round-trip animation hash atom (type 11021: checksum of the slide's animations), kept as its
 * raw bytes.
 */
public class FinalRecord extends EncryptedRecord
{
	public FinalRecord()
	{
		super(11021);
	}
}
