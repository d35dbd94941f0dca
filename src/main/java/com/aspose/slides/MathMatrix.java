package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.ms.System.IDisposable;

/**
 * <p>Represents an matrix element.</p>
*/
public final class MathMatrix extends MathElementBase implements IMathMatrix
{
	
	/**
	 * <p>Initializes a new instance of the <see cref="T:Aspose.Slides.Math.MathMatrix" /> class.</p>
	 * @param rowCount The matrix row count.
	 * @param columnCount The matrix column count.
	*/
	public  MathMatrix(int rowCount, int columnCount)
	{
		// Both dimensions must be at least 1. A matrix never has zero rows or zero columns, and
		// getColumnCount relies on that.
		if (rowCount < 1)
			throw new ArgumentOutOfRangeException("rowCount");
		if (columnCount < 1)
			throw new ArgumentOutOfRangeException("columnCount");

		// Every row is built with exactly columnCount empty (null) cells, so all rows start with
		// the same length.
		rows = new List<List<com.aspose.slides.IMathElement>>(rowCount);
		for (int row = 0; row < rowCount; ++row)
			rows.addItem(getIntegralCharacter(columnCount));

		setHidePlaceholders(false);
		setBaseJustification(2);
		setMinColumnWidth(0L);
		setColumnGapRule(MathSpacingRules.SingleSpacingGap);

		// The rows and this array must both exist before setColumnsAlignment runs, because it
		// checks indices against getColumnCount, which reads the first row.
		columnAlignments = new int[columnCount];
		// Every column starts with justification value 2.
		setColumnsAlignment(0, columnAlignments.length, 2);
		layoutSettings = new PortionFormatHolder();
	}
	
	/**
	 * <p>Gets the matrix base alignment {@link MathJustification}.</p>
	*/
	@Override
	public final int getBaseJustification()
	{
		return baseJustification;
	}
	
	/**
	 * <p>Gets the matrix column alignment {@link MathJustification}.</p>
	 * @param columnIndex Column index.
	*/
	@Override
	public final int getColumnAlignment(int columnIndex)
	{
		if (columnIndex < 0)
			throw new ArgumentOutOfRangeException("columnIndex");
		if (columnIndex >= getColumnCount())
			throw new ArgumentOutOfRangeException("columnIndex");

		return columnAlignments[columnIndex];
	}
	
	/**
	 * <p>Gets the matrix column count.</p>
	*/
	@Override
	public final int getColumnCount()
	{
		// Reads the length of the first row. This works because at least one row always exists:
		// the constructor requires one and deleteRow refuses to remove the last.
		return rows.get_Item(0).size();
	}
	
	/**
	 * <p>Gets the matrix column gap  (in twips).</p>
	*/
	@Override
	public final long getColumnGap()
	{
		return columnGap;
	}
	
	/**
	 * <p>Gets the matrix column gap type {@link MathSpacingRules}.</p>
	*/
	@Override
	public final int getColumnGapRule()
	{
		return columnGapRule;
	}
	
	/**
	 * <p>Gets a flag that indicates whether matrix placeholders are hidden.</p>
	*/
	@Override
	public final boolean getHidePlaceholders()
	{
		return hidePlaceholders;
	}
	
	/**
	 * <p>Gets the matrix minimum column width.</p>
	*/
	@Override
	public final long getMinColumnWidth()
	{
		return minColumnWidth;
	}
	
	/**
	 * <p>Gets the matrix row count.</p>
	*/
	@Override
	public final int getRowCount()
	{
		return rows.size();
	}
	
	/**
	 * <p>Gets the matrix row gap (in twips).</p>
	*/
	@Override
	public final long getRowGap()
	{
		return rowGap;
	}
	
	/**
	 * <p>Gets the matrix row gap type {@link MathRowSpacingRule}.</p>
	*/
	@Override
	public final int getRowGapRule()
	{
		return rowGapRule;
	}
	
	/**
	 * <p>Gets the matrix element at the specified column and row index.</p>
	*/
	@Override
	public final IMathElement get_Item(int rowIndex, int columnIndex)
	{
		// The row index comes first, then the column index.
		return rows.get_Item(rowIndex).get_Item(columnIndex);
	}
	final PortionFormatHolder getLayoutSettings()
	{
		return layoutSettings;
	}
	
	/**
	 * <p>Inserts a blank column after the specified column.</p>
	 * @param columnIndex The column index.
	*/
	@Override
	public final void insertColumnAfter(int columnIndex)
	{
		// Inserting after column n means inserting before n + 1, so inserting after the last
		// column appends to each row.
		insertColumnBefore(columnIndex + 1);
	}
	
	/**
	 * <p>Inserts a blank column before the specified column.</p>
	 * @param columnIndex The column index.
	*/
	@Override
	public final void insertColumnBefore(int columnIndex)
	{
		// A null cell goes in at the same index in every row, so all rows keep the same length.
		List.Enumerator<List<IMathElement>> enumerator = rows.iterator();
		try
		{
			while (enumerator.hasNext())
				enumerator.next().insertItem(columnIndex, null);
			int[] alignments = new int[columnAlignments.length + 1];
			System.arraycopy(columnAlignments, 0, alignments, 0, columnIndex);
			alignments[columnIndex] = 2;
			System.arraycopy(columnAlignments, columnIndex, alignments, columnIndex + 1, columnAlignments.length - columnIndex);
			columnAlignments = alignments;
		}
		finally
		{
			// The enumerator is disposed only when it implements IDisposable.
			if (com.aspose.slides.internal.util.TypeCast.isInstance(enumerator, IDisposable.class))
				enumerator.dispose();
		}
	}
	
	/**
	 * <p>Inserts a blank row after the specified row.</p>
	 * @param rowIndex The row index.
	*/
	@Override
	public final void insertRowAfter(int rowIndex)
	{
		insertRowBefore(rowIndex + 1);
	}
	
	/**
	 * <p>Inserts a blank row before the specified row.</p>
	 * @param rowIndex The row index.
	*/
	@Override
	public final void insertRowBefore(int rowIndex)
	{
		// The new row takes its width from the current column count and holds only null cells.
		rows.insertItem(rowIndex, getIntegralCharacter(getColumnCount()));
	}
	
	/**
	 * <p>Sets the matrix base alignment {@link MathJustification}.</p>
	*/
	@Override
	public final void setBaseJustification(int value)
	{
		baseJustification = value;
	}
	
	/**
	 * <p>Sets the matrix column alignment {@link MathJustification}.</p>
	 * @param columnIndex Column index.
	 * @param value The alignment value.
	*/
	@Override
	public final void setColumnAlignment(int columnIndex, int value)
	{
		// A single column is set as a range of length 1.
		setColumnsAlignment(columnIndex, 1L, value);
	}
	
	/**
	 * <p>Sets the matrix column gap (in twips).</p>
	*/
	@Override
	public final void setColumnGap(long value)
	{
		columnGap = value;
	}
	
	/**
	 * <p>Sets the matrix column gap type {@link MathSpacingRules}.</p>
	*/
	@Override
	public final void setColumnGapRule(int value)
	{
		columnGapRule = value;
	}
	
	/**
	 * <p>Sets the alignment of the specified columns.</p>
	 * @param columnIndex The first column index.
	 * @param columnsCount Columns count to set the alignment.
	 * @param justification The alignment value.
	*/
	@Override
	public final void setColumnsAlignment(int columnIndex, long columnsCount, int justification)
	{
		// The start index must name an existing column, so even an empty range starting at
		// getColumnCount() is rejected.
		if (columnIndex < 0 || columnIndex >= getColumnCount())
			throw new ArgumentOutOfRangeException("columnIndex");

		// the count and the end index are handled as unsigned 32-bit values
		long columnsCountLong = 0xFFFFFFFFL & columnsCount;
		// The end index is computed in long arithmetic and masked to 32 bits. With 4 columns,
		// columnIndex 1 and columnsCount 2 give an end of 3, so columns 1 and 2 are set.
		long columnEnd = 0xFFFFFFFFL & (columnIndex + columnsCountLong);
		if (columnsCountLong < 0 || columnEnd > getColumnCount())
			throw new ArgumentOutOfRangeException("columnsCount");

		// Sets columns from columnIndex up to, but not including, columnEnd.
		for (int i = columnIndex; i < columnEnd; ++i)
			columnAlignments[i] = justification;
	}
	
	/**
	 * <p>Sets a flag that indicates whether matrix placeholders are hidden.</p>
	*/
	@Override
	public final void setHidePlaceholders(boolean value)
	{
		hidePlaceholders = value;
	}
	
	/**
	 * <p>Sets the matrix minimum column width.</p>
	*/
	@Override
	public final void setMinColumnWidth(long value)
	{
		minColumnWidth = value;
	}
	
	/**
	 * <p>Sets the matrix row gap (in twips).</p>
	*/
	@Override
	public final void setRowGap(long value)
	{
		rowGap = value;
	}
	
	/**
	 * <p>Sets the matrix row gap type {@link MathRowSpacingRule}.</p>
	*/
	@Override
	public final void setRowGapRule(int value)
	{
		rowGapRule = value;
	}
	
	/**
	 * <p>Sets the matrix element at the specified column and row index.</p>
	*/
	@Override
	public final void set_Item(int rowIndex, int columnIndex, IMathElement value)
	{
		rows.get_Item(rowIndex).set_Item(columnIndex, value);
	}
	
	/**
	 * Builds one row of columnCount1 null cells.
	 */
	private List<IMathElement> getIntegralCharacter(int columnCount1)
	{
		List<IMathElement> tmp = new List<IMathElement>(columnCount1);
		for (int column = 0; column < columnCount1; ++column)
			tmp.addItem(null);
		return tmp;
	}
	
	/**
	 * <p>Deletes a column at the specified column index.</p>
	 * @param columnIndex The column index.
	*/
	@Override
	public final void deleteColumn(int columnIndex)
	{
		// The last column cannot be removed, because every row must keep at least one cell.
		if (getColumnCount() == 1)
		{
		    throw new InvalidOperationException("It is not allowed to delete the last existing column in the matrix");
		}

		List.Enumerator<List<IMathElement>> enumerator = rows.iterator();
		try
		{
			while (enumerator.hasNext())
				enumerator.next().removeAt(columnIndex);
			int[] alignments = new int[columnAlignments.length - 1];
			System.arraycopy(columnAlignments, 0, alignments, 0, columnIndex);
			System.arraycopy(columnAlignments, columnIndex + 1, alignments, columnIndex, alignments.length - columnIndex);
			columnAlignments = alignments;
		}
		finally
		{
			if (com.aspose.slides.internal.util.TypeCast.isInstance(enumerator, IDisposable.class))
				enumerator.dispose();
		}
	}
	
	/**
	 * <p>Deletes a row at the specified row index.</p>
	 * @param rowIndex The row index.
	*/
	@Override
	public final void deleteRow(int rowIndex)
	{
		// The last row cannot be removed, because getColumnCount reads the first row.
		if (getRowCount() == 1)
		{
		    throw new InvalidOperationException("It is not allowed to delete the last existing row in the matrix");
		}

		rows.removeAt(rowIndex);
	}
	
	/**
	 * Each accept method hands this matrix to the matching visitor callback.
	 */
	@Override
	final ElementBase acceptFormulaVisitor(FormulaVisitor formulaVisitor)
	{
		return formulaVisitor.visitMatrix(this);
	}
	
	@Override
	final LayoutElement acceptMeasurer(MathMeasureVisitor measureVisitor)
	{
		return measureVisitor.measureMatrix(this);
	}
	
	@Override
	final String acceptTextWriter(MathTextVisitor textVisitor)
	{
		return textVisitor.textMatrix(this);
	}
	
	@Override
	final void acceptLayoutVisitor(MathRenderVisitor renderVisitor)
	{
		renderVisitor.renderMatrix(this);
	}
	private int rowGapRule;
	private long rowGap;
	private int baseJustification;
	private boolean hidePlaceholders;
	private long minColumnWidth;
	private int columnGapRule;
	private long columnGap;
	private List<List<IMathElement>> rows;
	private int[] columnAlignments;
	private PortionFormatHolder layoutSettings;
}
