package com.aspose.slides.internal.opentype;

/**
 * The constructor is package-private, so only this package creates entries.
 */
public class TableEntry
{
	public String tag;
	public long checksum;
	public long offset;
	public long length;

	TableEntry()
	{
	}
}
