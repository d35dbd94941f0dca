/*
 * Builds a table's column grid from the owner model's slots and measures and adjusts column widths
 * over it. The constructor places each slot in every column position it spans, then copies those
 * slots' widths into a list addressed by 1-based column number. The measuring methods read that
 * list, while the adjusting methods read and rewrite widths on the slots returned by getColumn. A
 * column number past the known columns resolves to the last column and raises the reported column
 * count.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cursors.Cursor;
import com.aspose.slides.internal.cursors.ListCursor;
import com.aspose.slides.internal.measure.MeasureContext;
import com.aspose.slides.internal.measure.WidthSpec;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.css4.StyleProvider;
import com.aspose.slides.internal.styles.StyleResolver;
import com.aspose.slides.internal.styles.WidthConstraint;
import com.aspose.slides.internal.fo.GridSlot;
import com.aspose.slides.internal.fo.TableModel;
import com.aspose.slides.internal.units.FixedWidth;
import com.aspose.slides.internal.units.PercentValue;
import com.aspose.slides.internal.units.UnitValue;
import com.aspose.slides.internal.widths.ProportionalWidth;
import com.aspose.slides.ms.System.IDisposable;

public class ColumnLayout {
	
	/**
	 * One entry per column position, at index column minus 1; positions no slot covers stay null,
	 * and a spanning slot appears once per covered column.
	 */
	private List<GridSlot> columns;
	/**
	 * Indexed by column number, so entry 0 is always null.
	 */
	private List<WidthSpec> columnWidths;
	/**
	 * Highest column number asked of getColumn beyond the loaded columns, or 0.
	 */
	private int requestedColumns;
	private TableModel owner;
	private StyleProvider helper;
	
	public ColumnLayout(TableModel owner)
	{
		columns = new List<GridSlot>();
		columnWidths = new List<WidthSpec>();
		requestedColumns = 0;
		this.owner = owner;
		this.helper = StyleResolver.resolve(owner);
		// Order matters: rebuildWidths reads the columns that loadColumns fills.
		loadColumns();
		rebuildWidths();
	}
	
	private void rebuildWidths()
	{
		int count = columns.size();
		// Walks backwards and inserts at the front, so widths keep column order; null columns add
		// no entry.
		while (--count >= 0) {
			if (columns.get_Item(count) != null)
			{
				WidthSpec width = columns.get_Item(count).getWidth();
				columnWidths.insertItem(0, width);
			}
		}
		
		// leading empty entry so widths are addressed by 1-based column number
		WidthSpec width1 = null;
		columnWidths.insertItem(0, width1);
	}
	
	private int sumWidths(int span, MeasureContext measureContext)
	{
		int result = 0;
		// Adds entries span-1 down to 0, clamping past the end to the last entry; entry 0 is null.
		// With widths [null, w1, w2] and span 3, the result is w1 + w2.
		while (--span >= 0) {
			int index = (span < columnWidths.size()) ? span : columnWidths.size() - 1;
			if (columnWidths.get_Item(index) != null) result += columnWidths.get_Item(index).toIntWith(measureContext);
		}
		return result;
	}
	
	private void loadColumns()
	{
		List<GridSlot> slots = owner.getSlots();
		if (slots != null)
		{
			Cursor cursor = new ListCursor<GridSlot>(slots);
			while (cursor.hasNext()) {
				GridSlot slot = (GridSlot)cursor.next();
				if (slot == null) continue;
				// a slot occupies every column it spans, starting at its 1-based start index
				int start = slot.getStartIndex();
				// Pads with nulls until start-1 is a valid index, then writes. A slot with start 2
				// and span 2 on an empty list gives [null, slot, slot]; later slots overwrite
				// earlier ones at shared positions.
				for (int i = 0; i < slot.getSpan(); i++)
				{
					while (start > columns.size()) columns.addItem(null);
					columns.set_Item(start - 1, slot);
					start++;
				}
			}

			cursor = new ListCursor<GridSlot>(columns);
			while (cursor.hasNext()) {
				GridSlot slot = (GridSlot)cursor.next();
			}
		}
	}
	
	public final double measureWidth(LayoutContainer container)
	{
		// The container is passed as its own measure context.
		return distributeWidth(container, container.getAvailableWidth());
	}
	
	public final float distributeWidth(MeasureContext measureContext, int availableWidth)
	{
		List.Enumerator<WidthSpec> enumerator = columnWidths.iterator();
		float proportion = 0;
		int min = 0;
		try {
			while (enumerator.hasNext()) {
				WidthSpec width = enumerator.next();
				if (width != null)
				{
					// Every non-null width counts toward the minimum, but only proportional and
					// fixed widths add to the proportion.
					min += width.toIntWith(measureContext);
					if (TypeHelper.isOfType(width, ProportionalWidth.class)) proportion += (float)((ProportionalWidth)width).getValue();
					else if (TypeHelper.isOfType(width, FixedWidth.class)) proportion += (float)((FixedWidth)width).getValue();
				}
			}
		} finally {
			if (TypeHelper.isInstance(enumerator, IDisposable.class)) enumerator.dispose();
		}

		// Leftover width per unit of proportion: 1000 available, 400 minimum and proportion 3 give
		// 200. Returns 0 when there is nothing to share or no room left.
		return (proportion > 0 && min < availableWidth) ? (availableWidth - min) / proportion : 0F;
	}
	
	public final int getColumnCount()
	{
		return (requestedColumns > columns.size()) ? requestedColumns : columns.size();
	}
	
	public final int getPartialWidth(int span, MeasureContext measureContext)
	{
		return sumWidths(span, measureContext);
	}
	
	public final int getTotalWidth(MeasureContext measureContext)
	{
		int columnCount = getColumnCount();
		int result = 0;
		for (int i = 1; i <= columnCount; i++)
		{
			// Columns beyond the width list reuse the last width: with [null, w1, w2] and four
			// columns, the total is w1 + w2 + w2 + w2.
			int index = (i >= columnWidths.size()) ? columnWidths.size() - 1 : i;
			if (columnWidths.get_Item(index) != null) result += columnWidths.get_Item(index).toIntWith(measureContext);
		}

		return result;
	}
	
	public final GridSlot getColumn(int column)
	{
		GridSlot result = null;
		int count = columns.size();
		// columns past the known ones resolve to the last one; a larger request is remembered
		if (column > count)
		{
			if (column > requestedColumns)
			{
				requestedColumns = column;
				GridSlot top = getColumn(1);
				// Invalidates the owner unless the grid is a single placeholder column.
				if (count != 1 || !top.isPlaceholder()) owner.invalidate();
			}

			result = columns.get_Item(count - 1);
		}
		else
		{
			result = columns.get_Item(column - 1);
		}
		return result;
	}
	
	public final int getAutoWidth(MeasureContext measureContext)
	{
		int result = 0;
		int columnCount = getColumnCount();
		for (int i = 1; i <= columnCount; i++)
		{
			GridSlot column = getColumn(i);
			// Only specified, non-zero widths count.
			if (column.getWidth().isSpecified() && column.getWidth().toIntWith(measureContext) != 0) result += column.getWidth().toIntWith(measureContext);
		}

		return result;
	}
	
	public final int getPercentTotal(MeasureContext measureContext, int availableWidth)
	{
		float total = 0F;

		int columnCount = getColumnCount();
		for (int i = 1; i <= columnCount; i++)
		{
			GridSlot column = getColumn(i);
			PercentValue width = TypeHelper.asType(column.getWidth(), PercentValue.class); 
			if (width != null)
			{
				float partial = (float) (width.getValue() / 100.0 * availableWidth);
				WidthConstraint constraint = column.getConstraint();
				// A percentage share below the column's minimum is replaced by its preferred
				// width, not its minimum: 25% of 8000 is 2000, and with a minimum of 2500 the
				// preferred width is added instead.
				if (constraint != null && constraint.getMinimum() > partial) partial = constraint.getPreferred();
				total += partial;
			}
		}

		return TypeHelper.roundToInt(total, 13);
	}
	
	public final void applyMinimumWidths(MeasureContext measureContext)
	{
		int columnCount = getColumnCount();
		for (int i = 1; i <= columnCount; i++)
		{
			GridSlot column = getColumn(i);
			if (column.getWidth().isSpecified())
			{
				int width = column.getWidth().toIntWith(measureContext);
				WidthConstraint constraint = column.getConstraint();
				if (constraint != null && constraint.getMinimum() > width)
				{
					// Raises only specified widths that fall under the minimum.
					column.setWidth(UnitValue.fromMpt(constraint.getMinimum()));
				}
			}
		}
	}
	
	public final void shrinkColumns(MeasureContext measureContext, int availableWidth)
	{
		int columnCount = getColumnCount();
		int autoWidth = getAutoWidth(measureContext);
		for (int i = 1; i <= columnCount; i++)
		{
			GridSlot column = getColumn(i);
			int width = column.getWidth().toIntWith(measureContext);
			// Scales by the ratio of the remaining budget to the remaining auto width.
			int shrinkSize = TypeHelper.roundToInt(width * (availableWidth / (double)autoWidth), 14);
			// A column that is shrunk leaves both totals, so later columns scale against what is
			// left: widths 3000 and 1000 into 2000 give 1500, then 1000 × 500/1000 = 500. Columns
			// that would not exceed their minimum keep their width and stay in the totals.
			if (shrinkSize > column.getConstraint().getMinimum())
			{
				autoWidth -= width;
				availableWidth -= shrinkSize;
				column.setWidth(UnitValue.fromUnit(shrinkSize, "mpt"));
			}
		}
	}
	
	public final void applyPercentWidths(MeasureContext measureContext, int availableWidth)
	{
		int columnCount = getColumnCount();
		// Counts only visible columns, to decide whether to distribute at all.
		for (int i = 1; i <= getColumnCount(); i++)
		{
			if (getColumn(i).hidden)
			{
				columnCount--;
			}
		}

		// nothing to distribute with at most one visible column
		if (columnCount <= 1) return;
		// Hidden columns are counted again here, so their percentage widths are converted too.
		columnCount = getColumnCount();
		for (int i = 1; i <= columnCount; i++)
		{
			GridSlot column = getColumn(i);
			PercentValue width = TypeHelper.asType(column.getWidth(), PercentValue.class); 
			if (width != null)
			{
				// Same minimum and preferred rule as getPercentTotal, but each column is rounded
				// and stored as an absolute width.
				int partial = TypeHelper.roundToInt(width.getValue() / 100.0 * availableWidth, 14);
				WidthConstraint constraint = column.getConstraint();
				if (constraint != null && constraint.getMinimum() > partial) partial = constraint.getPreferred();
				column.setWidth(UnitValue.fromMpt(partial));
			}
		}
	}
	
	public final boolean hasFixedColumn(MeasureContext measureContext)
	{
		int columnCount = getColumnCount();
		for (int i = 1; i <= columnCount; i++)
		{
			GridSlot column = getColumn(i);
			// True as soon as any column has an unspecified or zero width.
			if (!column.getWidth().isSpecified() || column.getWidth().toIntWith(measureContext) == 0) return true;
		}

		return false;
	}
			
	public final boolean hasUnresolvedColumn(MeasureContext measureContext)
	{
		int columnCount = getColumnCount();
		for (int i = 1; i <= columnCount; i++)
		{
			GridSlot column = getColumn(i);
			// Like hasFixedColumn, but percentage widths do not count.
			if ((!column.getWidth().isSpecified() || column.getWidth().toIntWith(measureContext) == 0) && !TypeHelper.isOfType(column.getWidth(), PercentValue.class)) return true;
		}

		return false;
	}
	
	@Override
	public String toString() {
		return columns.toString();
	}
}
