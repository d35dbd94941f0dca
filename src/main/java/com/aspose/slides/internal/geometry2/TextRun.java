package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

/**
 * A run of a text paragraph (text, an empty run or a break) with the style its figures are drawn
 * in. The run owns its style: a copied run gets a copy of it.
 */
public abstract class TextRun implements IGenericCloneable
{
	private final PathStyle style;

	protected TextRun()
	{
		style = new PathStyle();
	}

	protected TextRun(TextRun run)
	{
		style = run.style.copy();
	}

	public PathStyle getStyle()
	{
		return style;
	}

	public abstract TextRun copy();
}
