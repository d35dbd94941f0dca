/*
 * Measures text with a font candidate's glyphs, scaling font units to the style's font size and
 * subtracting kerning between neighbouring characters. Characters without their own glyph fall
 * back to the candidate's fallback glyph.
 */
package com.aspose.slides.internal.css3;

import com.aspose.slides.internal.svgfonts.GlyphElement;
import com.aspose.slides.internal.svgfonts.HKernElement;
import com.aspose.slides.ms.System.Char;

public abstract class KerningTextMeasurer implements TextMeasurer {

    private final FontCandidate font;
    private final CssTextStyle metrics;

    protected KerningTextMeasurer(FontCandidate font, CssTextStyle metrics) {
        this.font = font;
        this.metrics = metrics;
    }

    /**
     * Converts font units to text units, e.g. font size 16 over 1000 units per em scales an
     * advance of 500 to 8.
     */
    protected final float getUnitScale() {
        return metrics.fontSize / font.getFontInfo().getUnitsPerEm();
    }

    public final float measureCharAdvance(char ch) {
        GlyphElement glyph = lookupGlyph(ch);

        // A glyph without its own advance is treated as one font size wide.
        return glyph.hasAdvance()
                ? glyph.getAdvance() * getUnitScale()
                : metrics.fontSize;
    }

    @Override
    public final float kerning(char ch, char ch2) {
        HKernElement kerningPair = font.findKerning(lookupGlyph(ch), lookupGlyph(ch2));
        return kerningPair == null ? 0f : kerningPair.getAmount() * getUnitScale();
    }

    @Override
    public final float measure(String text) {
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            width += measureCharAdvance(ch);

            // Kerning applies only between a character and the one before it, so a one-character
            // string has no kerning and an empty string measures 0.
            if (i > 0)
                width -= kerning(text.charAt(i - 1), ch);
        }
        return width;
    }

    protected final GlyphElement lookupGlyph(char ch) {
        GlyphElement glyph = font.findGlyph(Char.toString(ch));
        if (glyph == null)
            return font.getCharset();
        return glyph;
    }
}
