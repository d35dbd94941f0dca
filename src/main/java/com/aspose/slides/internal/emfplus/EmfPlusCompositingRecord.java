package com.aspose.slides.internal.emfplus;

/**
 * A record that carries a compositing mode in the low byte of its flags.
 */
public abstract class EmfPlusCompositingRecord extends EmfPlusRecord
{
	protected EmfPlusCompositingRecord()
	{
	}

	protected EmfPlusCompositingRecord(EmfPlusRecord record)
	{
		super(record);
	}

	public final byte getCompositingValue()
	{
		return getFlagsLow();
	}

	public final void setCompositingValue(byte value)
	{
		setFlagsLow(value);
	}
}
