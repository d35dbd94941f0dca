/*
 * Lays out paragraph text. It picks a font style record for each character from its class and
 * language, and finds where a line must break by measuring growing character ranges against the
 * line width. It then turns in-line offsets into drawing positions using alignment, right-to-left
 * mirroring, column shifts and vertical-text swaps. String widths come from measureBidiText, which
 * splits text where the fallback font changes and where outermost BiDi embeddings open or close,
 * rewraps each piece with its open embedding controls and sums the renderer's widths. Single
 * characters are measured through GlyphMeasurer objects cached per font key in fontCache.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.text.MarkupChars;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringUtil;

public final class ParagraphLayout implements ITextLayout
{
    static final int[] frameFlags = new int[] { 61440, 61568, 61696 };

    // Character width tables, keyed by font name
    static final Dictionary<String, CharWidthTable> bulletFontMap = new Dictionary<String, CharWidthTable>(StringComparer.getCultureCompareDefault());

    static final char[] lineBreakChars = new char[] { '\n' };

    private static final float[] dashDotPattern = { 1, 2, 3, 2 };
    private static final float[] dashDotDotHalfPattern = { 0.5f, 1, 0.5f, 1, 1.5f, 1 };
    private static final float[] fractionSteps = { 0, 0.333333f, 0.666667f, 1 };

    /**
     * Laid-out lines; columnStarts holds indexes into this array, and computeLineOffset reads
     * their limits.
     */
    private LineLayout[] lines;
    private final ShapeFrame shapeFrame;
    /**
     * Vertical base added to the y of every run in computeBaseOrigin.
     */
    private float baselineY;
    long cacheStamp;
    private float availableWidth;
    /**
     * Extra width used by alignRightToLeft for paragraph alignments 3 and 4, where the run shifts
     * by alignWidth minus the line's own width.
     */
    private float alignWidth;

    private final TextRenderer bitmap;
    /**
     * Glyph measurers filled lazily by getFontInfo; it must be assigned before any
     * single-character measurement.
     */
    private Dictionary<com.aspose.slides.internal.fonttable.FontKey, GlyphMeasurer> fontCache;
    private TextFrame textFrame;
    int layoutMode;
    /**
     * Index into lines of the first line of each column.
     */
    private final int[] columnStarts;
    /**
     * Gap between columns, added to the column width when computeLineOffset steps sideways.
     */
    private final float columnSpacing;
    /**
     * Column width: it sets the sideways step between columns and is the upper bound on a hanging
     * punctuation character's width when findLineBreak moves a break back.
     */
    private float availableWidth2;
    private final BaseSlide slide;
    private final LoadOptions loadOptions;

    /**
     * Resolves the font through resolveFontName, whose flags, charset and font data come back
     * through single-element arrays. It packs them into one record with the load options' default
     * regular font, the scaled font size, the shape frame, the slide, the context and the frame's
     * effective vertical text type.
     */
    private FontStyleRecord buildRun(RenderContext2 context, Fragment portion, String charText) {
        final byte[] fontFlags = { 0 };
        final byte[] charset = { 0 };
        final byte[][] fontData = { null };
        String resolvedName = this.resolveFontName(portion, charText, fontFlags, charset, fontData);

        byte resolvedFontFlags = fontFlags[0];
        byte resolvedCharset = charset[0];
        byte[] resolvedFontData = fontData[0];

        return new FontStyleRecord(portion, resolvedName, resolvedFontFlags, resolvedCharset,
                resolvedFontData, loadOptions.getDefaultRegularFont(),
                scaleValue(portion.getFontFormat().getFontSize()),
                shapeFrame, slide, context,
                textFrame.getTextFrameFormat().getEffective().getTextVerticalType());
    }

    /**
     * Builds the style record for the cursor's current character and returns the class it used
     * through charClassOut[0]. The class starts as the cursor's. For a surrogate whose portion
     * language is found in Fonts.fontTable, an entry kind of 1 or 2 replaces it; other kinds, an
     * empty language or a missing entry keep it. Class 1 picks the Asian font, 2 createRun, 3 the
     * default font, 4 the symbol font and any other the default bullet. For example, a class-3
     * surrogate whose language entry has kind 2 is built by createRun.
     */
    private FontStyleRecord createRunFromCursor(TextCursor cursor, byte[] charClassOut)
    {
        charClassOut[0] = cursor.getCharClass();

        // The portion's language may override the character class
        if (Char.isSurrogate(cursor.currentChar()))
        {
            String lang = cursor.currentPortion().getFontFormat().getLanguageId();
            final Fonts.FontEntry[] fontEntryOut = { null };
            // The empty check short-circuits, so no lookup is made with a null or empty language;
            // found stays false and the class is kept.
            boolean found = !StringUtil.isNullOrEmpty(lang) && Fonts.fontTable.tryGetValue(lang, fontEntryOut);
            Fonts.FontEntry entry = fontEntryOut[0];

            int fontKind = 0;
            if (found)
            {
                fontKind = entry.kind;
            }

            switch (fontKind)
            {
                case 1:
                    charClassOut[0] = 1;
                    break;

                case 2:
                    charClassOut[0] = 2;
                    break;
            }
        }

        Fragment portion = cursor.currentPortion();
        switch (charClassOut[0])
        {
            case 1:
                return createAsianFontPortion(null, portion);
            case 2:
                return createRun(null, portion);
            case 3:
                return createDefaultFontPortion(null, portion);
            case 4:
                return createSymbolPortion(null, portion);
            default:
                return createDefaultBullet(null, portion);
        }
    }

    /**
     * Returns an advanced copy, so the caller's cursor keeps its position.
     */
    private TextCursor advanceCursor(TextCursor cursor)
    {
        TextCursor next = cursor.copy();
        next.advance();
        return next;
    }

    /**
     * Returns the cursor before which the range from..to must split to fit lineWidth. When
     * newWidth exceeds lineWidth by more than a 0.01 tolerance, from is returned at once.
     * Otherwise the cumulative width from from through each character is compared with lineWidth.
     * For example, with lineWidth 100 and cumulative widths 40, 80 and 110, the cursor at the
     * third character is returned. If nothing overflows, the cursor reaches to and that is
     * returned.
     */
    private TextCursor findLineBreak(TextCursor from, TextCursor to, FontStyleRecord style, byte breakKind, FontDescriptor fontKey, float lineWidth, float newWidth)
    {
        if (lineWidth + 0.01 < newWidth)
            return from;

        Fragment currentPortion = from.currentPortion();
        boolean hangingPunctuation = from.getPortionList().getParagraphFormat().getHangingPunctuation();
        boolean eastAsianLineBreak = from.getPortionList().getParagraphFormat().getEastAsianLineBreak();
        TextCursor breakPos = from.copy();
        // A leading tab is stepped over, so it can never be the break position.
        if (TextCursor.isBefore(breakPos, to) && breakPos.currentChar() == '\t')
            breakPos.advance();

        float prevCharWidth = 0;
        boolean isPrevHangingPunct = false;
        while (TextCursor.isBefore(breakPos, to))
        {
            String ch = StringUtil.repeatChar(breakPos.currentChar(), 1);
            // Under cap type 2 the uppercase form is measured, whose width can differ from the
            // stored character's.
            if (currentPortion.getFontFormat().getTextCapType() == 2)
                ch = StringUtil.toUpperCase(ch);

            float charWidth = measureString(ch, style).getWidth();

            TextCursor charEnd = breakPos.copy();
            charEnd.advance();
            final float[] outWidth = { 0 };
            final float[] outKerning = { 0 };
            final float[] outTrailing = { 0 };
            // The range always starts at from, so rangeWidth is the full width up to and including
            // this character.
            float rangeWidth = measureRange(from.copy(), charEnd.copy(), fontKey, style, outWidth, outKerning, outTrailing);

            boolean isHangingPunct = hangingPunctuation && MarkupChars.isHangingPunctuation(breakPos.currentChar());
            // Once the cumulative width passes lineWidth, an ordinary character becomes the break.
            // Hanging punctuation may overflow and the loop goes on, unless the check below moves
            // the break back.
            if (lineWidth - rangeWidth < 0)
            {
                if (!isHangingPunct)
                    return breakPos;

                // Steps back one character when the previous character was also hanging
                // punctuation. It also steps back for break kind 1 without East Asian line
                // breaking, when this character and the previous one together exceed the line
                // width yet this one fits the column. The character before the punctuation then
                // starts the next line.
                if (isPrevHangingPunct || breakKind == 1 && prevCharWidth + charWidth > lineWidth && charWidth <= availableWidth2 && !eastAsianLineBreak)
                {
                    breakPos.retreat();
                    return breakPos;
                }
            }

            breakPos.advance();
            // Kept for the two-character checks on the next pass.
            isPrevHangingPunct = isHangingPunct;
            prevCharWidth = charWidth;
        }

        return breakPos;
    }

    /**
     * Returns the column's sideways and vertical shift. The x step is column width plus spacing,
     * times the column index: width 200 and spacing 20 put column 2 at 440. The y shift is the
     * negated limit difference between the column's first line and the first column's first line,
     * pulling later columns up. It is zero when the column's start index is not below columnCount.
     */
    private Span computeLineOffset(int columnIndex, int columnCount) {
        float offset = (availableWidth2 + columnSpacing) * columnIndex;
        int columnLineStart = columnStarts[columnIndex];
        float columnSpan = columnStarts[columnIndex] >= columnCount
                ? 0.0F
                : -(lines[columnLineStart].getLimit() - lines[columnStarts[0]].getLimit());
        return new Span(offset, columnSpan);
    }

    /**
     * Computes a run's drawing position: the base origin from alignment, line position and
     * baseline, then right-to-left mirroring. With an enabled request, layoutRunStart also resets
     * the style's strikethrough type to 0.
     */
    private Span layoutRunAt(FontStyleRecord style, LineLayout line, SizeF2 size, byte breakKind, float offset, Span origin, LayoutRequest request)
    {
        Span position = origin.cloneSpan();
        Span baseOrigin = this.computeBaseOrigin(line, offset, position).cloneSpan();
        if (request.isEnabled())
        {
            Span decoPosition = this.layoutRunStart(baseOrigin.cloneSpan(), style, line, size.cloneSize(), breakKind, request);
            decoPosition.copyFrom(baseOrigin);
        }

        Span finalPosition = line.getParagraph().getParagraphFormat().getRightToLeft() ? this.alignRightToLeft(baseOrigin.cloneSpan(), line, size.getWidth()) : baseOrigin;
        return finalPosition.cloneSpan();
    }

    private Span layoutRunStart(Span position, FontStyleRecord style, LineLayout line, SizeF2 size, byte breakKind, LayoutRequest request) {
        style.setStrikethroughType((byte) 0);
        return this.offsetForBreak(position.cloneSpan(), line, size.cloneSize(), breakKind, request.isAligned());
    }

    /**
     * Mirrors the run inside the line: its distance from the line start becomes its distance from
     * the line end, minus the run width. A line at 10 with width 200 and a run at x 30 with width
     * 50 gives 10 + 200 - 20 - 50 = 140.
     */
    private Span alignRightToLeft(Span span, LineLayout line, float width) {
        float position = line.getPosition() + line.getWidth() - (span.getX() - line.getPosition()) - width;
        if (line.getParagraph().getParagraphFormat().getAlignment() == 3 ||
                line.getParagraph().getParagraphFormat().getAlignment() == 4)
            position += alignWidth - line.getWidth();
        return new Span(position, span.getY());
    }

    /**
     * When not aligned, x and y are swapped; in vertical mode with a break kind other than 1, the
     * new x becomes the old x plus the line span minus the run width. When aligned, y becomes x
     * plus a quarter of the run width, so (12, 30) with width 8 gives (12, 14).
     */
    private Span offsetForBreak(Span position, LineLayout line, SizeF2 size, byte breakKind, boolean isAligned) {
        Span offset = new Span(position.getX(), position.getY());
        if (!isAligned)
        {
            offset = new Span(offset.getY(), offset.getX());
            if (isVertical() && breakKind != 1)
            {
                offset.setX(offset.getY() + (line.getSpan() - size.getWidth()));
                size.setHeight(size.getHeight() + line.getStartOffset());
            }
        }
        else
        {
            offset.setY(offset.getX() + size.getWidth() / 4.0f);
        }
        return offset;
    }

    /**
     * x sums the alignment offset, the origin, the line position and the offset within the line; y
     * sums baselineY, the origin and the line limit.
     */
    private Span computeBaseOrigin(LineLayout line, float offsetInLine, Span origin)
    {
        float alignmentOffset = getAlignmentOffset(line);
        return new Span(
                alignmentOffset + origin.getX() + line.getPosition() + offsetInLine,
                baselineY + origin.getY() + line.getLimit());
    }

    /**
     * Same position path as layoutRunAt, but the style's strikethrough is left untouched.
     */
    private Span layoutRunPosition(LineLayout line, SizeF2 size, byte breakKind, float offsetInLine, Span origin, LayoutRequest request) {
        Span baseOrigin = this.computeBaseOrigin(line, offsetInLine, origin.cloneSpan()).cloneSpan();
        if ( request.isEnabled())
        {
            Span position = this.offsetForBreak(baseOrigin.cloneSpan(), line, size.cloneSize(), breakKind, request.isAligned());
            position.copyFrom(baseOrigin);
        }

        return line.getParagraph().getParagraphFormat().getRightToLeft() ? this.alignRightToLeft(baseOrigin.cloneSpan(), line, size.getWidth()) : baseOrigin;
    }

    /**
     * Measures one character with the cached measurer of the style's font face at the rounded font
     * size.
     */
    private SizeF2 measureChar(char ch, FontStyleRecord style)
    {
        GlyphMeasurer fontInfo = getFontInfo(style.getMetrics().getMetrics().getFontFace());
        return fontInfo.measureChar(ch, style.getFontSizeRounded());
    }

    /**
     * Size of a picture bullet. A negative bullet height is an absolute size, negated and scaled;
     * a positive one is a percentage of the portion's scaled font size. The height is 0.7 of that,
     * and the width keeps the image aspect ratio, or is 0 without an image. A scaled font size of
     * 20 with bullet height 150 gives base 30 and height 21; a 100 by 50 image then gets width 42.
     */
    private SizeF2 measureBullet(Fragment portion, BoundsValue paraLayout) {
        PPImage bulletImage = (PPImage) paraLayout.getParagraphFormat().getBullet().getFillFormat().getPictureFillFormat().getPicture().getImage();
        float motionRatio = 0.7f;
        float bulletBaseHeight = paraLayout.getParagraphFormat().getBullet().getHeight() < 0.0f ? scaleByFactor(-paraLayout.getParagraphFormat().getBullet().getHeight())
                : scaleByFactor(portion.getFontFormat().getFontSize()) * paraLayout.getParagraphFormat().getBullet().getHeight() / 100.0f;
        float directionHeight = bulletBaseHeight * motionRatio;
        float width = bulletImage != null ? (float) bulletImage.getWidth() / bulletImage.getHeight() * directionHeight : 0.0f;
        return new SizeF2(width, directionHeight);
    }

    /**
     * Picks the style from the cursor's character class alone, without createRunFromCursor's
     * language override. A library exception while measuring yields a zero size.
     */
    private SizeF2 measureCharOrDefault(TextCursor cursor, Fragment portion) {
        FontStyleRecord run;
        switch (cursor.getCharClass())
        {
            case 1:
                run = this.createAsianFontPortion(null, portion);
                break;
            case 2:
                run = this.createRun(null, portion);
                break;
            case 3:
                run = this.createDefaultFontPortion(null, portion);
                break;
            case 4:
                run = this.createSymbolPortion(null, portion);
                break;
            default:
                run = this.createDefaultBullet(null, portion);
                break;
        }

        try {
            return this.measureChar(cursor.currentChar(), run);
        }
        catch (com.aspose.slides.exceptions.Exception ignored) {
            return new SizeF2(0.0f, 0.0f);
        }
    }

    /**
     * Adds the line's start offset to the height under the same condition in which offsetForBreak
     * moves vertical runs: not aligned, vertical, and break kind other than 1.
     */
    private SizeF2 adjustForTrailing(SizeF2 size, LineLayout line, byte breakKind, boolean isAligned) {
        if (!isAligned && this.isVertical() && breakKind != 1)
            return new SizeF2(size.getWidth(), size.getHeight() + line.getStartOffset());
        return size;
    }

    /**
     * Measures with the trailing character included and drops the trailing advance.
     */
    private SizeF2 measureString(String text, FontStyleRecord style)
    {
        final float[] trailing = { 0 };
        SizeF2 size = this.measureStringFull(text, style, true, trailing).cloneSize();
        float trailingAdvance = trailing[0];
        return size;
    }

    /**
     * As measureString, but the caller chooses whether the trailing character counts.
     */
    private SizeF2 measureStringWith(String text, FontStyleRecord style, boolean includeTrailingChar) {
        final float[] trailing = { 0 };
        SizeF2 size = this.measureStringFull(text, style, includeTrailingChar, trailing).cloneSize();
        float trailingAdvance = trailing[0];
        return size;
    }

    /**
     * Uses the style's own font descriptor as the measuring font.
     */
    private SizeF2 measureStringFull(String text, FontStyleRecord style, boolean includeTrailingChar, float[] phase) {
        return this.measureTextRuns(text, style.getMetrics(), style, includeTrailingChar, phase).cloneSize();
    }

    /**
     * Measures with an explicit font descriptor; the same array receives both phase outputs.
     */
    private SizeF2 measureStringInRange(String text, FontDescriptor fontKey, FontStyleRecord style)
    {
        final float[] phaseOut = { 0 };
        SizeF2 ms = this.measureBidiText(text, fontKey, style, true, Integer.MIN_VALUE, phaseOut, phaseOut).cloneSize();
        float phaseOut0 = phaseOut[0];
        return ms;
    }

    /**
     * Passes Integer.MIN_VALUE as the special character, as the other wrappers do.
     */
    private SizeF2 measureStringRange(String text, FontDescriptor fontKey, FontStyleRecord style, boolean includeTrailingChar)
    {
        return measureStringWithFont(text, fontKey, style, includeTrailingChar, Integer.MIN_VALUE);
    }

    /**
     * Looks up a width table by the style's font name. With a table and trailing characters
     * included, readWord splits the text into words and moves the index forward through indexOut.
     * The table width of each word's first character, times the font size, becomes the scaled font
     * size for that word. Word widths are summed and the tallest height is kept. Without a table,
     * or with trailing characters excluded, the text is measured once.
     */
    private SizeF2 measureStringWithFont(String text, FontDescriptor fontKey, FontStyleRecord style, boolean includeTrailingChar, int specialChar)
    {
        CharWidthTable widthTable = null;
        if (style.getFontName() != null)
        {
            final CharWidthTable[] widthTableOut = { null };
            bulletFontMap.tryGetValue(style.getFontName(), widthTableOut);
            widthTable = widthTableOut[0];
        }

        if (widthTable != null && includeTrailingChar)
        {
            SizeF2 totalSize = new SizeF2(0.0f, 0.0f);
            int index = 0;
            while (index < text.length())
            {
                final int[] indexOut = { index };
                String wordStr = widthTable.readWord(text, indexOut);
                index = indexOut[0];
                float wordWidth = widthTable.getCharWidth(wordStr.charAt(0)) * style.getFontSize();
                // A NaN table width leaves the word measured with the original style.
                FontStyleRecord newStyle = !SingleUtil.isNaN(wordWidth) ? style.copyStyle() : style;
                if (!SingleUtil.isNaN(wordWidth))
                    newStyle.setScaledFontSize(wordWidth);

                SizeF2 wordSize = bitmap.measureText(wordStr, fontKey, newStyle, specialChar).cloneSize();
                totalSize.setWidth(totalSize.getWidth() + wordSize.getWidth());
                totalSize.setHeight(MathUtil.max(totalSize.getHeight(), wordSize.getHeight()));
            }
            return totalSize;
        }
        else
            return bitmap.measureText(text, fontKey, style, specialChar);
    }

    /**
     * Measures text that may mix fonts and BiDi embeddings. Each character keeps the given style
     * or takes one from a fallback chain created on first need. A style change, or an outermost
     * embedding opening or closing, ends a segment, and the segment widths are summed. The height
     * comes from computeBulletMetrics on the first fallback face marked isFallback, or else on the
     * primary style; that call also writes phaseOut and phase.
     */
    private SizeF2 measureBidiText(String text, FontDescriptor fontKey, FontStyleRecord style, boolean includeTrailingChar, int specialChar, float[] phaseOut, float[] phase)
    {
        List<Byte> bidiStack = new List<Byte>();
        List<Byte> bytesToPrint = new List<Byte>();

        String faceName = fontKey.getFontHandle().getFace().getFamilyName();
        // Symbol-font characters are remapped for this face, and for one face name the ellipsis is
        // spelled out as three dots before measuring.
        text = mapSymbolFontChar(text, faceName);
        if (text.length() > 0 && faceName.equalsIgnoreCase("Futura Medium"))
            text = text.replaceAll("\u2026", "...");

        phaseOut[0] = 0.0f;
        int length = text.length();
        FontStyleRecord prevStyle = style;
        FontFallbackChain fallbackChain = null;
        float totalWidth = 0.0f;
        int charPos = 0;
        int segmentStart = 0;
        int prevBufferEmpty = 0;
        while (charPos < length)
        {
            boolean isSurrogate = Char.isSurrogateAt(text, charPos);
            int ch1 = text.charAt(charPos);
            // A surrogate pair is read as one code point and later advances the position by two.
            if (isSurrogate)
                ch1 = Char.toCodePoint((char) ch1, text.charAt(charPos + 1));
            List<Character> bidiChars = MarkupChars.bidiChars;
            char ch = (char) ch1;
            int splitSegment;
            FontStyleRecord currentStyle;
            if (bidiChars.containsItem(ch))
            {
                // BiDi control: a segment ends where the outermost embedding opens or closes
                int bidiControl = ch1 & 3;
                // The low two bits of the control's code point choose the action: 1 and 2 each
                // push an embedding, and any other value pops one.
                int step;
                if (bidiControl == 1)
                {
                    // Equals 1 only when the stack was empty, so only the outermost opening
                    // splits.
                    splitSegment = bidiStack.size() == 0 ? 1 : 0;
                    prevBufferEmpty |= splitSegment;
                    step = 1;
                    bidiStack.addItem((byte) 1);
                }
                else if (bidiControl == 2)
                {
                    splitSegment = bidiStack.size() == 0 ? 1 : 0;
                    prevBufferEmpty |= splitSegment;
                    int next = charPos + 1;
                    // A following U+202D is consumed with this control and recorded as 0, which
                    // later reopens with both U+202E and U+202D. Otherwise -1 is recorded, which
                    // reopens with U+202E only.
                    if (next < length && text.charAt(next) == '\u202d')
                    {
                        bidiStack.addItem((byte) 0);
                        charPos = next;
                    }
                    else
                        bidiStack.addItem((byte) -1);
                    step = 1;
                }
                else
                {
                    int size = bidiStack.size();
                    // A pop on an empty stack changes nothing and splits nothing.
                    if (size <= 0)
                    {
                        step = 1;
                        splitSegment = 0;
                    }
                    else
                    {
                        splitSegment = --size == 0 ? 1 : 0;
                        bidiStack.removeAt(size);
                        step = 1;
                    }
                }

                // Inner controls stay in the current segment's text; only the position moves.
                if (splitSegment == 0)
                {
                    if (isSurrogate)
                        step = 2;
                    charPos += step;
                    continue;
                }
                currentStyle = style;
            }
            else
            {
                boolean needFallback;
                // With a font key marked isFallback, a character needs the chain only if the face
                // cannot show it. That is a surrogate without a cmap glyph, or a BMP character
                // that is not below 32, not a BiDi character, has no glyph and is not renderable.
                // Without that mark, every character goes through the chain.
                if (fontKey.isFallback())
                {
                    if (isSurrogate)
                        needFallback = fontKey.getMetrics().getFontFace().getCmap().lookupGlyph(ch1) == null;
                    else if (ch1 < 32 || MarkupChars.bidiChars.containsItem(ch)
                            || fontKey.getMetrics().getFontFace().getCmap().lookupGlyph(ch1) != null || fontKey.canRender(ch))
                        needFallback = false;
                    else
                        needFallback = true;
                }
                else
                    needFallback = true;

                if (needFallback)
                {
                    // The chain is built at most once per call, from the presentation and the base
                    // style.
                    if (fallbackChain == null)
                        fallbackChain = new FontFallbackChain((Presentation) slide.getPresentation(), style);
                    currentStyle = fallbackChain.resolveFont(ch1);
                }
                else
                    currentStyle = style;

                // Right after an outermost opening, this character's style becomes prevStyle
                // directly, so the opening adds no style-change split.
                if (prevBufferEmpty != 0)
                {
                    prevStyle = currentStyle;
                    splitSegment = 0;
                    prevBufferEmpty = 0;
                }
                else
                    splitSegment = 0;
            }

            if (((prevStyle != currentStyle ? 1 : 0) | splitSegment) != 0)
            {
                // A closing U+202C ends the segment after itself, so it is measured with the text
                // it closes.
                int segmentEnd = charPos + (ch1 == '\u202c' ? 1 : 0);
                // Empty segments, such as a split at the very start, are skipped.
                if (segmentStart < segmentEnd)
                {
                    // Reopen the embeddings that were closed at the end of the previous segment
                    String insert = "";
                    // Suppose the stack held one entry of 1 when the previous segment ended. That
                    // segment got one U+202C appended, and this one now starts with U+202D.
                    if (bytesToPrint.size() > 0)
                    {
                        List.Enumerator enumerator = bytesToPrint.iterator();
                        try
                        {
                            while (enumerator.hasNext())
                            {
                                byte b = Operators.unboxing(enumerator.next(), byte.class).byteValue();
                                if (b <= 0)
                                    insert = StringUtil.append(insert, '\u202e');
                                if (b >= 0)
                                    insert = StringUtil.append(insert, '\u202d');
                            }
                        }
                        finally
                        {
                            if (Operators.is(enumerator, IDisposable.class))
                                enumerator.dispose();
                        }
                        bytesToPrint.clear();
                    }
                    String subStr = StringUtil.concat(insert, StringUtil.substring(text, segmentStart, segmentEnd - segmentStart));
                    // Every still-open embedding is closed at the segment end and its stack saved,
                    // so each segment is measured as balanced text.
                    if (bidiStack.size() > 0)
                    {
                        bytesToPrint.addRange(bidiStack);
                        subStr = StringUtil.concat(subStr, StringUtil.repeatChar('\u202c', bidiStack.size()));
                    }

                    // prevStyle measures the segment because the flushed characters were read
                    // under it; currentStyle belongs to the next segment.
                    totalWidth += measureStringWithFont(subStr, prevStyle.getMetrics(), prevStyle, includeTrailingChar, specialChar).cloneSize().getWidth();
                    segmentStart = segmentEnd;
                }
                prevStyle = currentStyle;
            }

            charPos += isSurrogate ? 2 : 1;
        }

        // Whatever remains after the last split is measured with the last style and added.
        float tailWidth = segmentStart < charPos
                ? totalWidth + measureStringWithFont(StringUtil.substring(text, segmentStart, charPos - segmentStart), prevStyle.getMetrics(), prevStyle, includeTrailingChar, specialChar).cloneSize().getWidth()
                : totalWidth;
        if (fallbackChain != null)
        {
            FontStyleRecord[] faces = fallbackChain.getFaces();
            // The first face marked isFallback supplies the height; its lineScale output becomes
            // the returned height.
            for (FontStyleRecord face : faces)
            {
                FontDescriptor fk = face.getMetrics();
                if (fk.isFallback())
                {
                    final float[] lineScale = { 0 };
                    computeBulletMetrics(fk.getFontHandle(), lineScale, phaseOut, phase);
                    float phaseResult = lineScale[0];
                    return new SizeF2(tailWidth, phaseResult);
                }
            }
        }
        // Fallback: use primary font for phase measurement
        final float[] lineScale = { 0 };
        computeBulletMetrics(style.getMetrics().getFontHandle(), lineScale, phaseOut, phase);
        float phaseResult = lineScale[0];
        return new SizeF2(tailWidth, phaseResult);
    }

    /**
     * Returns the mixed-font width and height; the second phase output goes to a local array that
     * is then dropped.
     */
    private SizeF2 measureTextRuns(String text, FontDescriptor fontKey, FontStyleRecord style, boolean includeTrailingChar, float[] phaseOut)
    {
        final float[] phase = { 0.0f };
        SizeF2 ms = measureBidiText(text, fontKey, style, includeTrailingChar, Integer.MIN_VALUE, phaseOut, phase).cloneSize();
        float phaseRead = phase[0];
        return ms;
    }

    /**
     * Returns the cached measurer for the key. On a miss it creates one, preloads the space glyph
     * and stores it, so later calls with the same key reuse it.
     */
    private GlyphMeasurer getFontInfo(com.aspose.slides.internal.fonttable.FontKey fontKey)
    {
        final GlyphMeasurer[] infoOut = { null };
        boolean notFound = !fontCache.tryGetValue(fontKey, infoOut);
        GlyphMeasurer info = infoOut[0];
        if (notFound)
        {
            info = new GlyphMeasurer(fontKey);
            info.preloadGlyphs(" ");
            fontCache.set_Item(fontKey, info);
        }
        return info;
    }
}
