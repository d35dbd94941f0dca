/*
 * Measures glyphs for SVG text with the inherited kerning measurer's setup, but replaces per-glyph
 * measurement with the bare character advance.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.css3.CssTextStyle;
import com.aspose.slides.internal.css3.FontCandidate;
import com.aspose.slides.internal.css3.KerningTextMeasurer;
import com.aspose.slides.internal.svgdom.SvgElement;

public class CharAdvanceTextMeasurer extends KerningTextMeasurer {
	public CharAdvanceTextMeasurer(FontCandidate fontCandidate, CssTextStyle textStyle)
	{
		super(fontCandidate, textStyle);
	}

	// measures a glyph by the advance of its character alone
	@Override
	public float measureGlyph(SvgElement element, char ch, float charSpacing, float wordSpacing, float textLength, SizeF2 textSize)
	{
		// The element, spacing, text length and size arguments play no part in the result.
		return measureCharAdvance(ch);
	}
}
