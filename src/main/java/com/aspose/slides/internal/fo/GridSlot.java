package com.aspose.slides.internal.fo;

/**
 * A grid column of a table and the number of grid columns it spans.
 */
public class GridSlot extends BorderedArea
{
	private final int columnSpan;

	public GridSlot(int columnSpan)
	{
		this.columnSpan = columnSpan;
	}

	public final int getColumnSpan()
	{
		return columnSpan;
	}
}
