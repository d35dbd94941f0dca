package com.aspose.slides.internal.opentype;

/**
 * A font's horizontal metrics in font units (getUnitsPerEm to the em); getLineGap is scaled to the
 * given font size.
 */
public interface FontMetrics
{
	long getUnitsPerEm();

	double getLineGap(double fontSize);

	double getAdvanceWidth(Key key);

	double getKerning(Key first, Key second);
}
