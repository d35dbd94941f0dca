package com.aspose.slides.internal.emfplus;

/**
 * A record that changes the world transform.
 */
public abstract class EmfPlusTransformRecord extends EmfPlusRecord
{
	protected EmfPlusTransformRecord()
	{
	}

	protected EmfPlusTransformRecord(EmfPlusRecord record)
	{
		super(record);
	}
}
