/*
 * Resolves the borders between table rows as they are laid out, switching between three row states
 * according to the style passed to setBorders. setBorders must come first, because resetState,
 * applyBorders and release all go through the current state. A header style selects
 * MiddleRowBorders, and a footer style selects LastRowBorders, which is kept for the final
 * release. Any other style reuses the single FirstRowBorders instance. Each applyBorders call
 * resolves one row's sides against the previous row and the column borders. The states share the
 * last row, the footer rows and the per-column top and bottom border lists through the outer
 * fields.
 */
package com.aspose.slides.internal.fo;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;

public class TableBorderContext implements BorderHolder
{
	private BorderState currentState;
	private List<TableCell> cells;
	private List<BorderTriple> topBorders;
	private List<BorderTriple> bottomBorders;
	private TableModel table;
	/**
	 * First row given to the footer state. Its before borders feed bottomBorders, and on release
	 * they are resolved against the last body row.
	 */
	private List<TableCell> lastCells;
	private List<TableCell> rowCells;
	/**
	 * Row whose after borders were taken as the top borders when the header state was initialized;
	 * release resets their leading.
	 */
	private List<TableCell> previousCells = null;
	private BorderState lastState;

	public static class FirstRowBorders extends BorderState
	{
		private boolean firstPass = true;

		public FirstRowBorders(TableBorderContext owner)
		{
			super(owner);
		}

		@Override
		public void applyTo(List<TableCell> cells, LayoutEngine engine)
		{
			super.applyTo(cells, engine);
					
			// dirty is set by the constructor and cleared by setAllBorders. So the first row seen
			// takes all before sides straight from the columns, and later rows are resolved
			// against the previous row and the stored top borders.
			if (owner.dirty)
			{
				setAllBorders(cells, true, true, true);
			}
			else
			{
				copyMissingBorders(owner.cells, cells);
				applyLeadingBorders(cells);
			}

			applyTrailingBorders(cells);
			// Stored so that the next row, and release, can resolve against this row.
			owner.cells = cells;

			// defaultState is shared, so only the first row this instance ever applies gets its
			// before leading copied from normal.
			if (firstPass)
			{
				firstPass = false;
				for (TableCell cell : cells)
				{
					cell.beforeBorders.leading = cell.beforeBorders.normal;
				}
			}
		}

		@Override
		public void release()
		{
			// If a footer was seen, its state closes the table's bottom edge; otherwise the last
			// body row takes its after sides from the columns.
			if (owner.lastState != null)
			{
				owner.lastState.release();
			}
			else
			{
				setCellBorders(owner.cells, true, false, false);
			}

			if (owner != null && owner.cells != null)
			{
				for (TableCell current : owner.cells)
				{
					current.afterBorders.leading = current.afterBorders.normal;
				}
			}
		}
	}

	public static class MiddleRowBorders extends BorderState
	{
		public MiddleRowBorders(TableBorderContext owner)
		{
			super(owner);
		}

		@Override
		public void initialize()
		{
			super.initialize();
			
			// Rebuilds topBorders from the after borders of the row held in owner.cells, with
			// leading and rest reset to normal. The triples are added by reference, so later
			// merges into them also change those cells.
			owner.topBorders = new List<BorderTriple>(owner.table.getColumnCount());

			for (TableCell current : owner.cells)
			{
				BorderTriple border = current.afterBorders;
				border.leading = border.normal;
				border.rest = border.normal;
				owner.topBorders.addItem(border);
			}

			owner.previousCells = owner.cells;
		}

		@Override
		public void applyTo(List<TableCell> cells, LayoutEngine engine)
		{
			super.applyTo(cells, engine);

			// Copy the right borders from the previous row...
			if (owner.cells != null)
			{
				copyMissingBorders(owner.cells, cells);
			}
			// Initialize the borders...
			else
			{
				// With no previous row, leading and rest are reset to normal before the columns'
				// before sides are applied; setAllBorders also clears dirty.
				for (TableCell current : cells)
				{
					BorderTriple border = current.beforeBorders;
					border.leading = border.normal;
					border.rest = border.normal;
				}

				setAllBorders(cells, true, false, true);
			}

			owner.cells = cells;
		}

		@Override
		public void release()
		{
			// This state has no release of its own; calling it always throws.
			throw new InvalidOperationException();
		}
	}

	public static class LastRowBorders extends BorderState
	{
		public LastRowBorders(TableBorderContext owner)
		{
			super(owner);
		}

		@Override
		public void initialize()
		{
			// Set all cells to the provided border set as default.
			setDefaultBorders(owner.rowCells, true, true, true);
			// Unlike the base initialize, defaults go to the latest footer row instead of
			// owner.cells. bottomBorders is then rebuilt from the first footer row's before sides.
			owner.bottomBorders = new List<BorderTriple>(owner.table.getColumnCount());

			for (TableCell current : owner.lastCells)
			{
				BorderTriple border = current.beforeBorders;
				border.leading = border.normal;
				border.rest = border.normal;
				owner.bottomBorders.addItem(border);
			}
		}

		@Override
		public void applyTo(List<TableCell> cells, LayoutEngine engine)
		{
			super.applyTo(cells, engine);

			// Remember the first row...
			if (owner.lastCells == null)
			{
				owner.lastCells = cells;
			}
			// Copy the right borders from the previous row...
			else
			{
				copyMissingBorders(owner.rowCells, cells);
			}

			owner.rowCells = cells;
		}

		@Override
		public void release()
		{
			// The first footer row's starting cells are resolved against the last body row held in
			// owner.cells.
			copyMissingBorders(owner.cells, owner.lastCells);

			for (TableCell current : owner.rowCells)
			{
				BorderTriple border = current.afterBorders;
				border.leading = border.normal;
				border.rest = border.normal;
			}

			// The last footer row then takes its after sides from the columns, with the leading
			// and choose flags set.
			setCellBorders(owner.rowCells, true, false, true);
		}
	}

	/**
	 * Base of the row states. It holds the section style and the table start and end borders
	 * merged with that style. It also provides the helpers that apply column, style and stored
	 * borders to a row of cells.
	 */
	public static abstract class BorderState
	{
		protected BorderStyle border;
		/**
		 * Set by setBorder and cleared once the style's before borders reach a row, so only the
		 * section's first applied row gets them.
		 */
		protected boolean changed;

		private BorderSpec mergedBorder;
		private BorderSpec mergedTail;

		protected TableBorderContext owner;

		public BorderState(TableBorderContext owner)
		{
			this.owner = owner;
		}

		public void initialize()
		{
			setDefaultBorders(owner.cells, true, true, true);
		}

		public final void applyLeadingBorders(List<TableCell> cells)
		{
			// The loop runs to the table's column count, so both cells and topBorders need at
			// least that many entries.
			for (int column = 0; column < owner.table.getColumnCount(); column++)
			{
				// The stored top borders become the before borders of the cells.
				cells.get_Item(column).mergeBorders(0, owner.topBorders.get_Item(column), false, true, true);
			}
		}

		public final void copyMissingBorders(List<TableCell> targets, List<TableCell> sources)
		{
			// targets is read at the same index as sources, so it must be at least as long.
			for (int i = 0; i < sources.size(); i++)
			{
				TableCell cell = sources.get_Item(i);

				// Only cells with a row offset of 0 are resolved against the other row.
				if (cell.getRowOffset() == 0)
				{
					cell.resolveWith(targets.get_Item(i), 0);
				}
			}
		}

		public void applyTo(List<TableCell> cells, LayoutEngine engine)
		{
			// These are local copies, so the layout area's borders merged below affect only this
			// row and leave the stored merged borders alone.
			BorderSpec mergedSet = mergedBorder;
			BorderSpec mergedTail = this.mergedTail;
			
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(engine, LayoutTarget.class))
			{
				BorderedArea le = (LayoutTarget)engine;

				for (TableCell current : cells)
				{
					// A cell takes its before side from the area only if it starts in this row
					// (row offset 0), and its after side only if this is the last row of its span.
					boolean none = current.getRowOffset() == 0;
					boolean enabled = current.isLastRowOfSpan();
					current.applyBorder(0, le, none, none, true);
					current.applyBorder(1, le, enabled, enabled, true);
				}

				mergedSet = owner.merger.merge(mergedSet, le.startBorder);
				mergedTail = owner.merger.merge(mergedTail, le.endBorder);
			}

			if (changed)
			{
				for (int i = 0; i < cells.size(); i++)
				{
					cells.get_Item(i).applyBorder(0, border, true, true, true);
				}
				changed = false;
			}

			// Each cell is paired with the grid column at the same position. next() is called
			// without a hasNext() check, so cells must not be empty. For example, with three
			// touching cells: cell 0 gets the merged start border, pairs 0-1 and 1-2 resolve their
			// shared edge, and cell 2 gets the merged end border.
			com.aspose.slides.internal.iteration.Cursor iterator = new com.aspose.slides.internal.iteration.CollectionCursor(cells);
			TableCell current = (TableCell)iterator.next();
			com.aspose.slides.internal.iteration.Cursor slotIterator = new com.aspose.slides.internal.iteration.CollectionCursor(owner.table.getColumns());
			GridSlot slot = (GridSlot)slotIterator.next();

			current.applyColumnBorder(2, slot);
			current.setBorder(2, mergedSet);

			while (iterator.hasNext())
			{
				TableCell next = (TableCell)iterator.next();
				GridSlot nextSlot = (GridSlot)slotIterator.next();

				// The end side and the neighbour's start side are taken from their columns and
				// resolved together only when the cell touches the next one.
				if (current.isAdjacentToNext())
				{
					current.applyColumnBorder(3, slot);
					next.applyColumnBorder(2, nextSlot);
					current.resolveWith(next, 3);
				}

				current = next;
				slot = nextSlot;
			}

			current.applyColumnBorder(3, slot);
			current.setBorder(3, mergedTail);
		}

		public final void setAllBorders(List<TableCell> cells, boolean trailing, boolean normal, boolean choose)
		{
			for (int column = 0; column < cells.size(); column++)
			{
				GridSlot slot = owner.table.getColumn(column);
				cells.get_Item(column).applyBorder(0, slot, trailing, normal, choose);
			}

			// Clearing dirty makes FirstRowBorders resolve later rows against the previous row.
			owner.dirty = false;
		}

		public final void setBorder(BorderStyle border)
		{
			this.border = border;
			changed = true;
			// Table start and end borders are merged with the new style's, and the result is
			// cached for applyTo.
			mergedBorder = owner.merger.merge(owner.table.startBorder, this.border.startBorder);
			mergedTail = owner.merger.merge(owner.table.endBorder, this.border.endBorder);
		}

		public final void setCellBorders(List<TableCell> cells, boolean leading, boolean normal, boolean choose)
		{
			if (cells == null)
				return;

			for (int column = 0; column < cells.size(); column++)
			{
				GridSlot cellContext = owner.table.getColumn(column);
				cells.get_Item(column).applyBorder(1, cellContext, leading, normal, choose);
			}
		}

		public abstract void release();

		public final void applyTrailingBorders(List<TableCell> cells)
		{
			for (int column = 0; column < owner.table.getColumnCount(); column++)
			{
				// The stored bottom borders become the after borders of the cells.
				cells.get_Item(column).mergeBorders(1, owner.bottomBorders.get_Item(column), false, true, true);
			}
		}

		/**
		 * Applies the section style to the after side of each cell; a null row list is ignored.
		 */
		public final void setDefaultBorders(List<TableCell> cells, boolean trailing, boolean normal, boolean choose)
		{
			if (cells == null)
				return;

			for (int column = 0; column < cells.size(); column++)
			{
				cells.get_Item(column).applyBorder(1, border, trailing, normal, choose);
			}
		}

	}

	/**
	 * A single instance is reused for every body section, so its firstPass flag fires once per
	 * context.
	 */
	private BorderState defaultState = new FirstRowBorders(this);
	private com.aspose.slides.internal.layout2.BorderResolver merger;
	private boolean dirty;

	public TableBorderContext(TableModel table)
	{
		this.table = table;
		// Merge rules follow the table's border mode.
		this.merger = com.aspose.slides.internal.layout2.BorderResolver.create(table.getBorderMode());
		dirty = true;

		// The loop steps by each column's span and checks the count only after a column is
		// processed, so column 0 is always visited. With 4 columns and a first span of 2, columns
		// 0 and 2 are visited.
		for (int column = 0;;)
		{
			GridSlot slot = table.getColumn(column);

			{
				// Merge the table's borders into the borders of the column...
				{
					slot.beforeBorders.assignFrom(table.beforeBorders, true, false, true);
					BorderTriple border = slot.beforeBorders;
					// Leading was left out of the merge, so it takes the merged rest value.
					border.leading = border.rest;
				}

				{
					slot.afterBorders.assignFrom(table.afterBorders, true, false, true);
					BorderTriple border = slot.afterBorders;
					border.leading = border.rest;
				}
			}

			column += (slot).getColumnSpan();

			if (column >= (table).getColumnCount())
			{
				break;
			}
		}
	}

	@Override
	public final void resetState()
	{
		currentState.initialize();
	}

	@Override
	public final void applyBorders(List<TableCell> cells, LayoutEngine engine)
	{
		currentState.applyTo(cells, engine);
	}

	@Override
	public final void setBorders(BorderStyle border)
	{
		BorderState newState;

		if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(border, TableHeader.class))
		{
			newState = new MiddleRowBorders(this);
		}
		else
		{
			// Collect the top borders of the columns if missing or outdated...
			if (this.topBorders == null || table.needsBeforeRefresh())
			{
				// Column triples are stored by reference, so merges into these entries change the
				// columns as well.
				this.topBorders = new List<BorderTriple>(table.getColumnCount());

				{
					com.aspose.slides.internal.iteration.Cursor iterator = new com.aspose.slides.internal.iteration.CollectionCursor(table.getColumns());

					for (;;)
					{
						if (!(iterator.hasNext()))
							break;

						GridSlot slot = (GridSlot)iterator.next();
						BorderTriple top = slot.beforeBorders;
						this.topBorders.addItem(top);
					}
				}
			}

			// The footer state is remembered so that the body state's release can hand the table's
			// bottom edge to it.
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(border, TableFooter.class))
			{
				newState = new LastRowBorders(this);
				lastState = newState;
			}
			else
			{
				// Collect the bottom borders of the columns if missing or outdated...
				if (this.bottomBorders == null || table.needsAfterRefresh())
				{
					// Bottom borders are collected only for body sections, from the columns' after
					// triples and by reference.
					this.bottomBorders = new List<BorderTriple>(table.getColumnCount());

					{
						com.aspose.slides.internal.iteration.Cursor iterator = new com.aspose.slides.internal.iteration.CollectionCursor(table.getColumns());

						for (;;)
						{
							if (!(iterator.hasNext()))
								break;

							GridSlot slot = (GridSlot)iterator.next();
							BorderTriple bottom = slot.afterBorders;
							this.bottomBorders.addItem(bottom);
						}
					}
				}

				newState = defaultState;
			}
		}

		currentState = newState;
		currentState.setBorder(border);
	}

	@Override
	public final void release()
	{
		if (currentState != null)
		{
			currentState.release();
		}
		// currentState is cleared, so setBorders is needed again before any further row.
		currentState = null;

		// The header's earlier row and the latest footer row both get leading reset to normal on
		// their after sides.
		if (previousCells != null)
		{
			for (TableCell cell : previousCells)
			{
				cell.afterBorders.leading = cell.afterBorders.normal;
			}
		}

		if (rowCells != null)
		{
			for (TableCell cell : rowCells)
			{
				cell.afterBorders.leading = cell.afterBorders.normal;
			}
		}
	}
}
