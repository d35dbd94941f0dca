/*
 * Mutable holder pairing a value with an index and a last index; lastIndex starts at
 * Integer.MIN_VALUE, and only code in this package can create a slot.
 */
package com.aspose.slides.internal.opentype;

public class ValueSlot
{
	private Object value;
	private int index;
	private int lastIndex = Integer.MIN_VALUE;

	ValueSlot()
	{
	}

	public final Object getValue()
	{
		return value;
	}

	public final void setValue(Object value)
	{
		this.value = value;
	}

	public final int getIndex()
	{
		return index;
	}

	public final void setIndex(int value)
	{
		index = value;
	}

	public final int getLastIndex()
	{
		return lastIndex;
	}

	public final void setLastIndex(int value)
	{
		lastIndex = value;
	}
}
