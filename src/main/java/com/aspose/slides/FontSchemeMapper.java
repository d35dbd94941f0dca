/*
 * Copies major and minor font collections, extension data and the name between an IFontScheme and
 * a FontSchemeElement, in either direction.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawingml.FontSchemeElement;

public class FontSchemeMapper
{
	public static void loadFontScheme(IFontScheme majorFont, FontSchemeElement.Holder fontScheme)
	{
		// A null scheme does nothing; otherwise the holder's element is filled from the scheme.
		if (majorFont == null)
			return;

		FontSchemeElement scheme = fontScheme.getElement();
		saveFontScheme(majorFont, scheme);
	}

	public static void applyFontScheme(IFontScheme majorFont, FontSchemeElement fontScheme)
	{
		if (fontScheme == null)
			return;

		FontsConverter.applyFonts(majorFont.getMajor(), fontScheme.getMajorFont());
		FontsConverter.applyFonts(majorFont.getMinor(), fontScheme.getMinorFont());
		((com.aspose.slides.internal.odf.FontScheme) majorFont).getSchemeData().setFontData(fontScheme.getExtLst());
		majorFont.setName(fontScheme.getName());
	}

	public static void saveFontScheme(IFontScheme majorFont, FontSchemeElement fontScheme)
	{
		FontsConverter.readFonts(majorFont.getMajor(), fontScheme.getMajorFont());
        FontsConverter.readFonts(majorFont.getMinor(), fontScheme.getMinorFont());
        fontScheme.getExtLstSetter().setValue(((com.aspose.slides.internal.odf.FontScheme)majorFont).getSchemeData().getFontData());
        fontScheme.setName(majorFont.getName());
	}
}
