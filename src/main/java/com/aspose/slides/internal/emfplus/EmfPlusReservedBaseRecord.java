package com.aspose.slides.internal.emfplus;

/**
 * A record whose flags field is reserved; its kinds decide what the flags hold.
 */
public abstract class EmfPlusReservedBaseRecord extends EmfPlusRecord
{
	protected EmfPlusReservedBaseRecord()
	{
	}

	protected EmfPlusReservedBaseRecord(EmfPlusRecord record)
	{
		super(record);
	}
}
