/*
 * Measures text with a typeface and a text style: character widths with extra spacing for bold
 * styles the typeface lacks, string widths from the typeface, and zero kerning; subclasses supply
 * glyph measurement.
 */
package com.aspose.slides.internal.css3;

import com.aspose.slides.internal.typeface.TypefaceInfo;
import com.aspose.slides.ms.System.Char;

public abstract class BaseTextMeasurer implements TextMeasurer {

    private final TypefaceInfo font;
    private final CssTextStyle metrics;

    protected BaseTextMeasurer(TypefaceInfo font, CssTextStyle metrics) {
        this.font = font;
        this.metrics = metrics;
    }

    public final float measureChar(char ch) {
        float spacing = 0;
        // Whitespace never gets extra spacing; a bold style adds 0.022 of the font size only when
        // the lowest bit of the typeface style is clear, so a size-20 face gains 0.44 per
        // character.
        if (!Char.isWhiteSpace(ch) && metrics.isBold()) {
            boolean hasGlyphBold = (font.getStyle() & 0x01) != 0;
            if (!hasGlyphBold) {
                // synthesize boldness
                spacing = font.getSize() * 0.022f;
            }
        }

        return font.getCharWidth(ch) + spacing;
    }

    @Override
    public final float kerning(char ch1, char ch2) {
        return 0;
    }

    @Override
    public final float measure(String text) {
        return font.measureString(text).getWidth();
    }

    public final TypefaceInfo getFont() {
        return font;
    }

    public final CssTextStyle getMetrics() {
        return metrics;
    }
}
