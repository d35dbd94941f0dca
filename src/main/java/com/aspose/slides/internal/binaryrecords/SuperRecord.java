package com.aspose.slides.internal.binaryrecords;

/**
 * Round-trip composite master id atom (type 1053), kept as its raw bytes.
 */
public class SuperRecord extends EncryptedRecord
{
	public SuperRecord()
	{
		super(1053);
	}
}
