/*
 * Turns cell, row, column and range references into SheetCellArea regions given as start row,
 * start column, end row and end column. Whole rows span columns 1 to Integer.MAX_VALUE, and whole
 * columns span rows 1 to Integer.MAX_VALUE. The sheet is the context sheet unless the reference
 * names another one, which is then looked up in the context's workbook.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.StringHelper;

public class RangeReferenceVisitor implements IContentConverter
{
	private ITextBlock context;

	public RangeReferenceVisitor(ITextBlock context)
	{
		this.context = context;
	}
	
	private ITextPortionList createRowRange(RowReference start, RowReference end)
	{
		// A range whose start names a sheet must name the same sheet at its end, or null is
		// returned. When the start has no sheet name, the end's sheet name is not checked and the
		// start decides the sheet.
		if (start.getSheetName() != null
			&& !StringHelper.equals(start.getSheetName(), end.getSheetName()))
				return null;
		
		ITextBlock sheet = resolveSheet(start);

		return new SheetCellArea(sheet, start.getRowIndex(), 1,
			end.getRowIndex(), Integer.MAX_VALUE);
	}
	
	private ITextPortionList createAreaRange(CellReference start, CellReference end)
	{
		if (start.getSheetName() != null
			&& !StringHelper.equals(start.getSheetName(), end.getSheetName()))
				return null;
		
		ITextBlock sheet = resolveSheet(start);
		
		return new SheetCellArea(sheet, start.getRowPart().getRowIndex(),
				start.getColumnPart().getColumnIndex(),
				end.getRowPart().getRowIndex(),
				end.getColumnPart().getColumnIndex());
	}
	
	private ITextPortionList createColumnRange(CellColumnReference start, CellColumnReference end)
	{
		if (start.getSheetName() != null
			&& !StringHelper.equals(start.getSheetName(), end.getSheetName()))
				return null;
		
		ITextBlock sheet = resolveSheet(start);
		
		return new SheetCellArea(sheet,
				1, start.getColumnIndex(),
				Integer.MAX_VALUE, end.getColumnIndex());
	}
	
	/**
	 * Only the sheet name is consulted; a name equal to the context's own name reuses the context
	 * without a workbook lookup.
	 */
	private ITextBlock resolveSheet(ITextStyleResolver s)
	{
		ITextBlock ref = this.context;
		
		if (s.getSheetName() != null
			&& !StringHelper.equals(s.getSheetName(), this.context.getName()))
		{
			ref = this.context.getWorkbook().getSheet(s.getSheetName());
		}

		return ref;
	}
	
	/**
	 * Ranges whose endpoints are of different kinds, or of other kinds, give null rather than an
	 * exception.
	 */
	@Override
	public final ITextPortionList convertShape(CellRangeReference reference)
	{
		if (Operators.is(reference.getStart(), CellReference.class)
			&& Operators.is(reference.getEnd(), CellReference.class))
		{
			return createAreaRange((CellReference) reference.getStart(),
				(CellReference) reference.getEnd());
		}
		
		if (Operators.is(reference.getStart(), RowReference.class)
			&& Operators.is(reference.getEnd(), RowReference.class))
		{
			return createRowRange((RowReference) reference.getStart(),
				(RowReference) reference.getEnd());
		}
		
		if (Operators.is(reference.getStart(), CellColumnReference.class)
			&& Operators.is(reference.getEnd(), CellColumnReference.class))
		{
			return createColumnRange((CellColumnReference) reference.getStart(), (CellColumnReference) reference.getEnd());
		}
		
		return null;
	}
	
	/**
	 * A single row becomes a one-row region across all columns, so row 4 gives rows 4 to 4 and
	 * columns 1 to Integer.MAX_VALUE.
	 */
	@Override
	public final ITextPortionList convertTable(RowReference reference)
	{
		ITextBlock sheet = resolveSheet(reference);

		return new SheetCellArea(sheet, reference.getRowIndex(), 1,
			reference.getRowIndex(), Integer.MAX_VALUE);
	}
	
	/**
	 * A single cell becomes a region whose start and end are both that cell.
	 */
	@Override
	public final ITextPortionList convertPart(CellReference reference)
	{
		ITextBlock sheet = resolveSheet(reference);

		return new SheetCellArea(sheet, reference.getRowPart().getRowIndex(),
			reference.getColumnPart().getColumnIndex(),
			reference.getRowPart().getRowIndex(),
			reference.getColumnPart().getColumnIndex());
	}
	
	@Override
	public final ITextPortionList convertNode(CellColumnReference reference)
	{
		ITextBlock sheet = resolveSheet(reference);

		return new SheetCellArea(sheet, 1, reference.getColumnIndex(),
			Integer.MAX_VALUE, reference.getColumnIndex());
	}
}
