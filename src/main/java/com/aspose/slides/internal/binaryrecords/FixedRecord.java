package com.aspose.slides.internal.binaryrecords;

/**
 * A bitmap picture record (its type and instance fixed by the subclass): the picture's
 * identifier, tag and bitmap data are kept as the bytes read and written back unchanged.
 */
public class FixedRecord extends EncryptedRecord
{
	FixedRecord(int type, short instance)
	{
		super(type);
		getRecordHeader().setInstance(instance);
	}
}
