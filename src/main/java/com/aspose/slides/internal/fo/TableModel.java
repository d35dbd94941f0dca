package com.aspose.slides.internal.fo;

import com.aspose.slides.Collections.Generic.List;

/**
 * A table's grid columns, border-collapse mode and whether the header and footer are left out at
 * breaks (then the borders next to them are collected again for each part).
 */
public class TableModel extends BorderedArea
{
	private final List<GridSlot> columns;
	private final int borderMode;
	private final boolean omitHeaderAtBreak;
	private final boolean omitFooterAtBreak;

	public TableModel(List<GridSlot> columns, int borderMode, boolean omitHeaderAtBreak, boolean omitFooterAtBreak)
	{
		this.columns = columns;
		this.borderMode = borderMode;
		this.omitHeaderAtBreak = omitHeaderAtBreak;
		this.omitFooterAtBreak = omitFooterAtBreak;
	}

	public final List<GridSlot> getColumns()
	{
		return columns;
	}

	public final GridSlot getColumn(int index)
	{
		return columns.get_Item(index);
	}

	public final int getColumnCount()
	{
		return columns.size();
	}

	public final int getBorderMode()
	{
		return borderMode;
	}

	public final boolean needsBeforeRefresh()
	{
		return omitHeaderAtBreak;
	}

	public final boolean needsAfterRefresh()
	{
		return omitFooterAtBreak;
	}
}
