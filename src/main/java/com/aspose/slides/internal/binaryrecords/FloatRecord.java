package com.aspose.slides.internal.binaryrecords;

/**
 * Round-trip animation atom (type 11019: the slide's animations as a package), kept as its raw
 * bytes.
 */
public class FloatRecord extends EncryptedRecord
{
	public FloatRecord()
	{
		super(11019);
	}
}
