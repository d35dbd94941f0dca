package com.aspose.slides.internal.emfplus;

/**
 * A record that refers to a graphics object (brush, image ...) by the id in the low byte of its flags.
 */
public abstract class EmfPlusObjectRecord extends EmfPlusRecord
{
	protected EmfPlusObjectRecord()
	{
	}

	protected EmfPlusObjectRecord(EmfPlusRecord record)
	{
		super(record);
	}
}
