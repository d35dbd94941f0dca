/*
 * Holds a name together with an integer index and an arbitrary value object. All three are set and
 * read through plain accessors, and the constructor is package-private.
 */
package com.aspose.slides.internal.opentype;

public class NameEntry
{
	private String name;
	private int index;
	private Object value;

	NameEntry()
	{
	}

	public final String getName()
	{
		return name;
	}

	public final void setIndex(int value)
	{
		index = value;
	}

	public final void setValue(Object value)
	{
		this.value = value;
	}

	public final void setName(String value)
	{
		name = value;
	}

	public final int getIndex()
	{
		return index;
	}

	public final Object getValue()
	{
		return value;
	}
}
