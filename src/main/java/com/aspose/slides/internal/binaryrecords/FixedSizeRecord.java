package com.aspose.slides.internal.binaryrecords;

/**
 * A metafile picture record (its type and instance fixed by the subclass): the picture's
 * identifier, metafile header and data are kept as the bytes read and written back unchanged.
 */
public class FixedSizeRecord extends EncryptedRecord
{
	FixedSizeRecord(int type, short instance)
	{
		super(type);
		getRecordHeader().setInstance(instance);
	}
}
