/*
 * Keeps the list of table styles and the list-level extension Guid. The styles getter returns the
 * stored list itself.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Guid;

public class StyleListContainer extends ChartLayoutBase
{
	public final List<ShapeContainer> getStyles()
	{
		return styles;
	}

	private List<ShapeContainer> styles = new List<ShapeContainer>();
	private Guid extensionList = new Guid();

	/**
	 * Same direction as in StyleInfo: packages is cloned into extensionList.
	 */
	public final void copyExtensionsTo(Guid packages)
	{
		packages.cloneTo(extensionList);
	}

	public final Guid getExtensionList()
	{
		return extensionList;
	}

	StyleListContainer()
	{
	}
}
