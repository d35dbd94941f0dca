package com.aspose.slides.internal.emfplus;

/**
 * A record that saves or restores graphics state by stack index.
 */
public abstract class EmfPlusStackRecord extends EmfPlusRecord
{
	protected EmfPlusStackRecord()
	{
	}

	protected EmfPlusStackRecord(EmfPlusRecord record)
	{
		super(record);
	}
}
