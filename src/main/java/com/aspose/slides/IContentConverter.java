/*
 * Converts four kinds of cell and range references into text portion lists.
 */
package com.aspose.slides;

public interface IContentConverter
{
	ITextPortionList convertShape(CellRangeReference shape);

	ITextPortionList convertTable(RowReference table);

	ITextPortionList convertPart(CellReference part);

	ITextPortionList convertNode(CellColumnReference node);
}
