package com.aspose.slides.internal.opentype;

/**
 * One pair record of a pair offset table: the glyph index and the coverage table it points at.
 */
public class SubtableItem
{
	private final int index;
	private final CoverageTable table;

	public SubtableItem(int index, CoverageTable table)
	{
		this.index = index;
		this.table = table;
	}
}
