/*
 * Holds an optional ExtensionCollection of font data, which copyFrom clones from another holder.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

public class FormatHolder extends ChartLayoutBase
{
	FormatHolder()
	{

	}

	private ExtensionCollection fontData;

	public final ExtensionCollection getFontData()
	{
		return fontData;
	}
	public final void setFontData(ExtensionCollection value)
	{
		fontData = value;
	}

	public final void copyFrom(FormatHolder fh)
	{
		// A null source value is copied as null.
		fontData = fh.fontData != null ? fh.fontData.clone() : null;
	}
}
