package com.aspose.slides.internal.opentype;

/**
 * A layout table that is known by the tag of the record that points at it.
 */
public abstract class NamedTable extends FontTable2
{
	private final String tag;

	public NamedTable(long offset, String tag)
	{
		super(offset);
		this.tag = tag;
	}

	public final String getTag()
	{
		return tag;
	}
}
