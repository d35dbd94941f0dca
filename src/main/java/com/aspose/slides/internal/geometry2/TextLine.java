/*
 * Holds one line of characters in a single style and keeps a running width as characters are
 * appended or removed. The constructor copies the style, reads its FontSpec and then asks
 * FontRegistry for a matching font. Both the width accounting and layoutChars add kerning against
 * the previous character, the glyph advance and the letter spacing, so layoutChars positions
 * follow the same rule as width.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.opentype.FontFile;
import com.aspose.slides.internal.opentype.Key;
import com.aspose.slides.ms.System.StringUtil;

public final class TextLine extends PathsSource
{
    private FontFile font;
    private FontSpec format;
    private final PathStyle textRun;
    private double width;
    private final double height;
    private String text;

    public TextLine(PathStyle moduleinfo, ShapeOptions item)
    {
        // loadFormat must run before loadFont, because loadFont reads format.
        textRun = moduleinfo.copy();
        loadFormat();
        loadFont();
        width = 0.0;
        // Height is the font size minus the font's line gap at that size, scaled by
        // PositionedElement's default value; this line needs findFont to have returned a font.
        height = (getTextRun().getFontSize() - font.getMetrics().getLineGap(getTextRun().getFontSize())) * PositionedElement.getDefaultValue();
        text = StringUtil.EMPTY;
    }

    private double kerningBetween(char leftLetter, char rightLetter)
    {
        Key k1 = font.getCharMap().getGlyphKey(leftLetter);
        Key k2 = font.getCharMap().getGlyphKey(rightLetter);
        // The font-unit kerning is scaled by size over unitsPerEm, read as unsigned. For example,
        // kerning -50 at size 12 with 1000 units per em gives -0.6 before the final factor.
        return font.getMetrics().getKerning(k1, k2) * getTextRun().getFontSize() / (font.getMetrics().getUnitsPerEm() & 0xFFFFFFFFL) * PositionedElement.getDefaultValue();
    }

    private void loadFont()
    {
        font = FontRegistry.getInstance().findFont(format.getFamily(), getTextRun().isBold(), getTextRun().isItalic());
    }

    private void loadFormat()
    {
        format = getTextRun().getFontSpec();
    }

    public final String getText()
    {
        return text;
    }

    /**
     * Undoes the kerning with the previous character, the glyph advance and the letter spacing.
     * Empty text throws from charAt(-1).
     */
    public final char removeLastChar()
    {
        char chr = text.charAt(text.length() - 1);
        if (text.length() > 1)
        {
            double kerning = kerningBetween(text.charAt(text.length() - 2), chr);
            // This subtracts what appendChar added, so appending and then removing a character
            // returns width to its earlier value, up to rounding.
            width -= kerning;
        }

        GlyphLayout ch = new GlyphLayout(chr, getTextRun(), this.font);

        double advance = ch.getBounds().getAdvance();
        width -= advance + getTextRun().getLetterSpacing();
        this.text = StringUtil.substring(text, 0, text.length() - 1);
        return chr;
    }

    public final PathStyle getTextRun()
    {
        return textRun;
    }

    public final void appendChar(char chr)
    {
        // The first character gets no kerning. For "AV" the width is advance(A) + spacing +
        // kerning(A,V) + advance(V) + spacing.
        if (text.length() > 0)
        {
            double kerning = kerningBetween(text.charAt(text.length() - 1), chr);
            width += kerning;
        }

        GlyphLayout ch = new GlyphLayout(chr, getTextRun(), this.font);
        double inch = ch.getBounds().getAdvance();
        width += inch + getTextRun().getLetterSpacing();
        text = StringUtil.append(text, chr);
    }

    @Override
    public ShapeOptions getBounds()
    {
        return new ShapeOptions(width, height);
    }

    public final void layoutChars()
    {
        // Each glyph sits at xPos, which then moves by advance plus letter spacing; kerning is
        // added before every glyph after the first.
        double xPos = 0.0;
        for (int i = 0; i < text.length(); i++)
        {
            char chr = text.charAt(i);
            if (i > 0)
            {
                double kerning = kerningBetween(text.charAt(i - 1), chr);
                xPos += kerning;
            }

            GlyphLayout ch = new GlyphLayout(chr, getTextRun(), this.font);
            ch.setPosition(new Point2(xPos, 0.0));

            layoutItem(ch);
            xPos += ch.getBounds().getAdvance() + getTextRun().getLetterSpacing();
        }
    }
}
