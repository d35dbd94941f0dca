package com.aspose.slides.internal.fo;

import com.aspose.slides.Collections.Generic.List;

/**
 * Resolves the collapsing borders of a table row by row (TableBorderContext).
 */
public interface BorderHolder
{
	void setBorders(BorderStyle border);

	void resetState();

	void applyBorders(List<TableCell> cells, LayoutEngine engine);

	void release();
}
