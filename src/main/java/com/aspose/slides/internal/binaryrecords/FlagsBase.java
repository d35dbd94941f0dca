package com.aspose.slides.internal.binaryrecords;

/**
 * A property whose value is a set of bit flags, read and written as an unsigned 32-bit number.
 */
public class FlagsBase extends SimpleProperty
{
	protected FlagsBase(int id, boolean blipId, long bits)
	{
		super(id, blipId, bits);
	}

	public final long getBits()
	{
		return getValue() & 0xFFFFFFFFL;
	}

	public final void setBits(long value)
	{
		setValue((int) value);
	}
}
