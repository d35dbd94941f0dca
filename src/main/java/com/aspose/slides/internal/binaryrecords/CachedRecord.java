package com.aspose.slides.internal.binaryrecords;

/**
 * Slide show slide info atom (type 1017: slide time, sound, transition effect, flags, speed),
 * kept as its raw bytes; a new one holds 16 zero bytes.
 */
public class CachedRecord extends EncryptedRecord
{
	public CachedRecord()
	{
		super(1017);
		rawData = new byte[16];
	}
}
