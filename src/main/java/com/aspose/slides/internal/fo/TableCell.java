package com.aspose.slides.internal.fo;

/**
 * One grid unit of a table row with its collapsing borders. Sides: 0 before, 1 after, 2 start,
 * 3 end.
 */
public class TableCell extends BorderedArea
{
	private final com.aspose.slides.internal.layout2.BorderResolver resolver;
	private final int rowOffset;
	private final boolean lastRowOfSpan;
	private final boolean adjacentToNext;

	/**
	 * rowOffset is the row's index inside the cell's row span; adjacentToNext is true where the
	 * cell ends in this grid column, so its end edge meets the next cell.
	 */
	public TableCell(com.aspose.slides.internal.layout2.BorderResolver resolver, int rowOffset,
			boolean lastRowOfSpan, boolean adjacentToNext)
	{
		this.resolver = resolver;
		this.rowOffset = rowOffset;
		this.lastRowOfSpan = lastRowOfSpan;
		this.adjacentToNext = adjacentToNext;
		beforeBorders = BorderTriple.create(resolver);
		afterBorders = BorderTriple.create(resolver);
		startBorder = BorderSpec.createEmpty();
		endBorder = BorderSpec.createEmpty();
	}

	public final int getRowOffset()
	{
		return rowOffset;
	}

	public final boolean isLastRowOfSpan()
	{
		return lastRowOfSpan;
	}

	public final boolean isAdjacentToNext()
	{
		return adjacentToNext;
	}

	private BorderTriple triple(int side)
	{
		return side == 0 ? beforeBorders : afterBorders;
	}

	/**
	 * Takes in the same side of an enclosing element (row group, column, table).
	 */
	public final void applyBorder(int side, BorderedArea source, boolean normal, boolean leading, boolean rest)
	{
		triple(side).assignFrom(side == 0 ? source.beforeBorders : source.afterBorders, normal, leading, rest);
	}

	/**
	 * Takes in a competing border of another table part; only this cell changes.
	 */
	public final void mergeBorders(int side, BorderTriple other, boolean normal, boolean leading, boolean rest)
	{
		triple(side).mergeFrom(other, normal, leading, rest);
	}

	public final void applyColumnBorder(int side, GridSlot slot)
	{
		setBorder(side, side == 2 ? slot.startBorder : slot.endBorder);
	}

	/**
	 * Resolves the start (2) or end (3) border against the given one; the winner stays.
	 */
	public final void setBorder(int side, BorderSpec border)
	{
		BorderSpec won = resolver.merge(side == 2 ? startBorder : endBorder, border);
		if (won != null)
		{
			if (side == 2)
				startBorder = won;
			else
				endBorder = won;
		}
	}

	/**
	 * Resolves the edge this cell shares with the other: before with its after (0), after with its
	 * before (1), start with its end (2), end with its start (3). Both cells take the winner.
	 */
	public final void resolveWith(TableCell other, int side)
	{
		if (side < 2)
		{
			triple(side).mergeWith(other.triple(1 - side), true, false, false);
			return;
		}
		BorderSpec won = resolver.merge(side == 2 ? startBorder : endBorder, side == 2 ? other.endBorder : other.startBorder);
		if (won == null)
			return;
		if (side == 2)
			startBorder = other.endBorder = won;
		else
			endBorder = other.startBorder = won;
	}
}
