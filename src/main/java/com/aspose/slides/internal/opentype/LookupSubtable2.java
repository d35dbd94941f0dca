package com.aspose.slides.internal.opentype;

/**
 * A lookup subtable at its absolute offset, with the format number its header gives.
 */
public abstract class LookupSubtable2 extends FontTable2
{
	private final int format;

	public LookupSubtable2(long offset, int format)
	{
		super(offset);
		this.format = format;
	}

	public final int getFormat()
	{
		return format;
	}
}
