package com.aspose.slides.internal.binaryrecords;

/**
 * One shape property: its id, whether its value names a blip, and its 32-bit value.
 */
public class SimpleProperty
{
	private final int id;
	private final boolean blipId;
	private int value;

	public SimpleProperty(int id, boolean blipId, long value)
	{
		this.id = id;
		this.blipId = blipId;
		this.value = (int) value;
	}

	public SimpleProperty(int id, long value)
	{
		this(id, false, value);
	}

	public final int getId()
	{
		return id;
	}

	public final int getValue()
	{
		return value;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}
}
