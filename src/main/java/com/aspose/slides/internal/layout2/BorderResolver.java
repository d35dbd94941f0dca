package com.aspose.slides.internal.layout2;

import com.aspose.slides.internal.fo.BorderInfo;
import com.aspose.slides.internal.fo.BorderSpec;

/**
 * Resolves two collapsing borders that meet at one edge, by the collapsing border rules: hidden
 * wins, none loses, then the wider border, then the style (double, solid, dashed, dotted, ridge,
 * outset, groove, inset), then the origin (cell, row, body, column, table).
 */
public class BorderResolver
{
	private static final int[] STYLE_ORDER = { BorderInfo.INSET, BorderInfo.GROOVE, BorderInfo.OUTSET,
			BorderInfo.RIDGE, BorderInfo.DOTTED, BorderInfo.DASHED, BorderInfo.SOLID, BorderInfo.DOUBLE };

	/**
	 * The tree shows no border-collapse codes, so every mode resolves by the collapsing rules.
	 */
	public static BorderResolver create(int borderMode)
	{
		return new BorderResolver();
	}

	private static int rank(int style)
	{
		for (int i = 0; i < STYLE_ORDER.length; i++)
			if (STYLE_ORDER[i] == style)
				return i;
		return -1;
	}

	/**
	 * Returns the winning border, or null when the two are alike in width, style and origin.
	 */
	public BorderSpec merge(BorderSpec first, BorderSpec second)
	{
		BorderInfo a = first.getInfo(), b = second.getInfo();
		if (a.getStyle() == BorderInfo.HIDDEN)
			return first;
		if (b.getStyle() == BorderInfo.HIDDEN)
			return second;
		if (b.getStyle() == BorderInfo.NONE)
			return first;
		if (a.getStyle() == BorderInfo.NONE)
			return second;
		int cmp = Integer.compare(a.getRetainedWidth(), b.getRetainedWidth());
		if (cmp == 0)
			cmp = Integer.compare(rank(a.getStyle()), rank(b.getStyle()));
		if (cmp == 0)
			cmp = Integer.compare(first.getOrigin(), second.getOrigin());
		return cmp > 0 ? first : cmp < 0 ? second : null;
	}
}
