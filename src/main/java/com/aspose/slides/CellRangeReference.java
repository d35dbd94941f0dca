/*
 * Represents a range between two endpoint references and answers membership, A1-style formatting
 * and single-cell projection for it by checking which kind of endpoints it holds. Two cell
 * references form an area, two row references a row span, and two column references a column span.
 * Each public query repeats the same type dispatch and throws CellInvalidReferenceException when
 * the endpoints are of mixed or other kinds. Resolving the range to portions is delegated to an
 * IContentConverter through resolvePortions, and withFont rebuilds the range from both endpoints'
 * own withFont results.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.MathHelper;
import com.aspose.slides.ms.System.StringHelper;

public class CellRangeReference implements ITextStyleResolver
{
	/**
	 * Endpoints are kept in the order given and never normalised, so every span test below takes
	 * the min and max of the two indices.
	 */
	private final ITextStyleResolver start;
	private final ITextStyleResolver end;
	private String sheetName = null;

	public CellRangeReference(ITextStyleResolver start, ITextStyleResolver end)
	{
		this.start = start;
		this.end = end;
	}
	
	/**
	 * Tests only the row index of coord against the two row endpoints, inclusive at both ends, and
	 * ignores columns; start row 5 with end row 3 accepts any cell on rows 3, 4 or 5.
	 */
	private boolean isWithinColumnSpan(RowReference start, RowReference end, CellReference coord)
	{
		int x1 = MathHelper.min(start.getRowIndex(), end.getRowIndex());
		int x2 = MathHelper.max(start.getRowIndex(), end.getRowIndex());
		
		int x = coord.getRowPart().getRowIndex();
		
		return x >= x1 && x <= x2;
	}
	
	/**
	 * Inclusive rectangle test on both axes: for corners (2,7) and (4,3) the cell (3,5) is inside,
	 * while (3,8) is not.
	 */
	private boolean isWithinAreaSpan(CellReference start, CellReference end, CellReference coord)
	{
		int x1 = MathHelper.min(start.getRowPart().getRowIndex(), end.getRowPart().getRowIndex());
		int x2 = MathHelper.max(start.getRowPart().getRowIndex(), end.getRowPart().getRowIndex());
		
		int y1 = MathHelper.min(start.getColumnPart().getColumnIndex(), end.getColumnPart().getColumnIndex());
		int y2 = MathHelper.max(start.getColumnPart().getColumnIndex(), end.getColumnPart().getColumnIndex());
		
		int x = coord.getRowPart().getRowIndex();
		int y = coord.getColumnPart().getColumnIndex();
		
		return x >= x1 && x <= x2 && y >= y1 && y <= y2;
	}
	
	/**
	 * Tests only the column index of coord, inclusive at both ends, and ignores rows.
	 */
	private boolean isWithinRowSpan(CellColumnReference start, CellColumnReference end, CellReference coord)
	{
		int x1 = MathHelper.min(start.getColumnIndex(), end.getColumnIndex());
		int x2 = MathHelper.max(start.getColumnIndex(), end.getColumnIndex());
		
		int y = coord.getColumnPart().getColumnIndex();
		
		return y >= x1 && y <= x2;
	}
	
	/**
	 * A dirty endpoint is written as "$" plus its stored row index. Otherwise the stored index is
	 * treated as an offset from the base cell's row, so stored 2 with base row 5 gives "7". The
	 * two parts are joined with ":".
	 */
	private String formatRowRef(RowReference start, RowReference end, CellReference base)
	{
		String s1 = start.isDirty()
			? StringHelper.concat("$", Int32Helper.toString(start.getRowIndex()))
			: Int32Helper.toString(start.getRowIndex() + base.getRowPart().getRowIndex());
		String s2 = end.isDirty()
				? StringHelper.concat("$", Int32Helper.toString(end.getRowIndex()))
				: Int32Helper.toString(end.getRowIndex() + base.getRowPart().getRowIndex());
		
		return StringHelper.concat(s1, ":", s2);
	}
	
	private String formatAreaRef(CellReference start, CellReference end, CellReference base)
	{
		return StringHelper.concat(start.getStyleName(base), ":", end.getStyleName(base));
	}
	
	/**
	 * Same scheme as formatRowRef but for columns; the absolute index or the base-relative index
	 * is turned into letters by CellAddressHelper.
	 */
	private String formatColumnRef(CellColumnReference start, CellColumnReference end, CellReference base)
	{
		String s1 = start.isDirty()
			? StringHelper.concat("$", CellAddressHelper.columnIndexToLetters(start.getColumnIndex()))
			: CellAddressHelper.columnIndexToLetters(start.getColumnIndex() + base.getColumnPart().getColumnIndex());
		String s2 = end.isDirty()
			? StringHelper.concat("$", CellAddressHelper.columnIndexToLetters(end.getColumnIndex()))
			: CellAddressHelper.columnIndexToLetters(end.getColumnIndex() + base.getColumnPart().getColumnIndex());
		
		return StringHelper.concat(s1, ":", s2);
	}

	@Override
	public final ITextPortionList resolvePortions(IContentConverter visitor)
	{
		return visitor.convertShape(this);
	}

	/**
	 * Both endpoints are rebuilt and a new range is returned; sheetName is not carried over to it.
	 */
	@Override
	public final ITextStyleResolver withFont(CellReference context)
	{
		return new CellRangeReference(getStart().withFont(context),
			getEnd().withFont(context));
	}

	@Override
	public final String getSheetName()
	{
		return sheetName;
	}

	public final ITextStyleResolver getEnd()
	{
		return end;
	}

	/**
	 * Dispatches on the endpoint kinds in the same order as getStyleName, and mixed kinds reach
	 * the exception.
	 */
	@Override
	public final boolean supports(CellReference coord)
	{
		if (Operators.is(getStart(), CellReference.class)
			&& Operators.is(getEnd(), CellReference.class))
		{
			return isWithinAreaSpan(
				(CellReference) getStart(),
				(CellReference) getEnd(), coord);
		}
		
		if (Operators.is(getStart(), RowReference.class)
				&& Operators.is(getEnd(), RowReference.class))
		{
			return isWithinColumnSpan(
				(RowReference) getStart(),
				(RowReference) getEnd(), coord);
		}
		
		if (Operators.is(getStart(), CellColumnReference.class)
				&& Operators.is(getEnd(), CellColumnReference.class))
		{
			return isWithinRowSpan(
				(CellColumnReference) getStart(),
				(CellColumnReference) getEnd(), coord);
		}
		
		throw new CellInvalidReferenceException(
			"The cell range reference is not supported for cell projections.", toString());
	}

	/**
	 * Projects the context cell onto a range that is one row high or one column wide. For a single
	 * row, the result keeps that row and takes the context column when that column falls in the
	 * range: row 3 from column 2 to 6 with context column 4 gives (3,4), while context column 8
	 * gives null. A single column works the same way with the context row. Wider areas and
	 * non-cell endpoints return null.
	 */
	@Override
	public final CellReference getBaseStyle(CellReference context)
	{
		if (Operators.is(getStart(), CellReference.class)
			&& Operators.is(getEnd(), CellReference.class))
		{
			CellReference p1 = (CellReference) getStart();
			CellReference p2 = (CellReference) getEnd();
			
			int x1 = p1.getRowPart().getRowIndex();
			int y1 = p1.getColumnPart().getColumnIndex();
			int x2 = p2.getRowPart().getRowIndex();
			int y2 = p2.getColumnPart().getColumnIndex();
			
			// A single-cell range passes this first test, so it projects only when the context
			// column equals that cell's column.
			if (x1 == x2)
			{
				int y3 = MathHelper.min(y1, y2);
				int y4 = MathHelper.max(y1, y2);
				int y = context.getColumnPart().getColumnIndex();
				if (y >= y3 && y <= y4)
				{
					return new CellReference(x1, y, getSheetName());
				}
			}
			else if (y1 == y2)
			{
				int x3 = MathHelper.min(x1, x2);
				int x4 = MathHelper.max(x1, x2);
				int x = context.getRowPart().getRowIndex();
				if (x >= x3 && x <= x4)
				{
					return new CellReference(x, y1, getSheetName());
				}
			}
		}

		return null;
	}

	public final ITextStyleResolver getStart()
	{
		return start;
	}

	/**
	 * True only when both endpoints report dirty.
	 */
	@Override
	public final boolean isDirty()
	{
		return getStart().isDirty() && getEnd().isDirty();
	}

	@Override
	public final String getStyleName(CellReference context)
	{
		if (Operators.is(getStart(), CellReference.class)
				&& Operators.is(getEnd(), CellReference.class))
			return formatAreaRef((CellReference) getStart(), (CellReference) getEnd(), context);
		
		if (Operators.is(getStart(), RowReference.class)
				&& Operators.is(getEnd(), RowReference.class))
			return formatRowRef((RowReference) getStart(), (RowReference) getEnd(), context);

		if (Operators.is(getStart(), CellColumnReference.class)
				&& Operators.is(getEnd(), CellColumnReference.class))
			return formatColumnRef((CellColumnReference) getStart(), (CellColumnReference) getEnd(), context);

		throw new CellInvalidReferenceException(
			"The cell range reference is not supported for A1-style.", toString());
	}

	/**
	 * Used as the detail text of the exceptions above, with each endpoint formatted by its own
	 * toString.
	 */
	@Override
	public String toString()
	{
		return StringHelper.format("{0}:{1}", getStart(), getEnd());
	}
}
