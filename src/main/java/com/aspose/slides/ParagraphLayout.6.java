/*
 * Lays out and draws paragraph text. It measures where a portion sits across the line groups it
 * spans, shortens the laid-out lines to fit a width with a trailing ellipsis, resolves
 * '+'-prefixed theme font names through the font scheme, and splits a text run into font and
 * bidirectional segments before drawing. getPortionBounds combines findParagraphLayout,
 * getLineSegments, measureString and layoutRunPosition. truncateWithEllipsis reads lineLayouts,
 * which must be filled and non-empty first. layoutBidiText can change the font record it is given
 * (its name and contour flag), and it clears the static textLayoutPending flag on most of its
 * paths.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.IDisposable;

public final class ParagraphLayout implements IHasParent
{
    /**
     * Static, so it is shared by every instance; the shown code only ever sets it to false, after
     * layoutBidiText draws text.
     */
    private static boolean textLayoutPending;
    /**
     * Static and shared by every instance, keyed by string using the default string comparer.
     */
    static final Dictionary<String, LayoutCacheEntry> layoutCache = new Dictionary<>(com.aspose.slides.ms.System.StringComparers.getDefault());
    /**
     * These static arrays are mutable, and writing into one changes it for every user.
     */
    private static final float[] dashPattern = {4.0F, 2.0F};
    private static final float[] dashDotPattern = {0.5F, 1.0F, 0.5F, 1.0F, 1.5F, 1.0F};
    /**
     * Four stops that split the range 0 to 1 into thirds.
     */
    private static final float[] thirdStops = {0.0F, 0.333333F, 0.666667F, 1.0F};
    /**
     * Maps a theme font name to the index switched on in resolveThemeFontName; a name outside
     * indexes 0 to 5 selects no font there.
     */
    private static final com.aspose.slides.internal.runtime.StringSwitchMap themeFontNames;
    /**
     * truncateWithEllipsis reads element 0 unconditionally, so this must hold at least one line.
     */
    private LineLayout[] lineLayouts;
    long layoutStamp;
    private float scaleFactor;
    private TextFrame textFrame;
    /**
     * When false, getPortionBounds ignores bullets and uses the plain text indent.
     */
    private final boolean showBullets;
    /**
     * Supplies the minor and major fonts for '+' names; it must be non-null whenever such a name
     * matches a case.
     */
    private IFontSchemeEffectiveData fontScheme;
    /**
     * Its presentation is used to build the font fallback chain in layoutBidiText.
     */
    private final BaseSlide slide;
    private final LoadOptions loadOptions;

    /**
     * Text paired with the font it is drawn in; layoutBidiText buffers right-to-left runs as these
     * until it hands them to drawBulletLabels.
     */
    public static class TextRun
    {
        public final String text;
        public final FontStyleRecord font;
        public TextRun(String text, FontStyleRecord font)
        {
            this.text = text;
            this.font = font;
        }
    }

    /**
     * Measures every line group of the portion's paragraph, or only the first group when b is
     * true. Fragments of this portion set or widen the bounds. Other fragments in the first group
     * add their widths to hhAfter, so the portion starts after them. The result is (rh, xLeft, rw
     * - rh, yBottom), where yBottom is the summed height of the portion's fragments.
     */
    final com.aspose.slides.internal.geometry.GeometryMath getPortionBounds(Portion portion, boolean b)
    {
        // rh is the starting coordinate and rw the far one, so the returned extent is their
        // difference.
        float rw = 0;
        float yBottom = 0;
        float rh = 0;
        float xLeft = 0;
        ParagraphLines layout0 = this.findParagraphLayout(portion.getParentParagraph());
        LineSegmentGroup[] portionStyles = this.getLineSegments(portion, layout0);
        for (int i = 0; b ? i < 1 : i < portionStyles.length; i++)
        {
            LineSegmentGroup portionStylesAfter = portionStyles[i];
            // Reset for each group; only the first group uses it, as the width of the text that
            // comes before the portion.
            float hhAfter = 0;
            for (int j = 0; j < portionStylesAfter.getSegments().size(); j++)
            {
                Fragment fragment = (Fragment)portionStylesAfter.getSegments().get_Item(j);
                // A one-element array serves as an out parameter for the run type.
                byte[] runTypeHolder = new byte[] { 0 };
                FontStyleRecord style1 = this.getFontStyle(portionStylesAfter.getEndIterator().getCursor(), runTypeHolder);
                byte runType = runTypeHolder[0];
                TextRunInfo style2 = new TextRunInfo(fragment.text, new LineBreakContext(portionStylesAfter.getEndIterator().getCursor(), style1.getDescriptor(), this.isVertical()));
                // Every fragment is measured with its own display text.
                String str = style2.getDisplayText();
                com.aspose.slides.internal.geometry.Size measurenedSize = this.measureString(str, style1).copy();
                ParagraphContext paragraphContext = layout0.getFirst().getValue();
                float offset = getTextIndent(paragraphContext);
                if (fragment.getPortion() == portion)
                {
                    AutoShape tempAutoShape = (AutoShape)com.aspose.slides.internal.runtime.TypeUtils.safeCast(textFrame.getParentShape(), AutoShape.class);
                    // flag is false only for an AutoShape with rotation 270 and vertical type 1; a
                    // non-AutoShape parent gives true.
                    boolean flag = tempAutoShape == null || tempAutoShape.getRotation() != 270 || textFrame.getTextFrameFormat().getTextVerticalType() != 1;
                    LayoutRequest request = new LayoutRequest(this, portionStylesAfter.getParent(), style2, runType, flag);

                    com.aspose.slides.internal.geometry.Span layoutPosition = layoutRunPosition(portionStylesAfter.getParent(), measurenedSize.copy(), runType, offset, new com.aspose.slides.internal.geometry.Span(portionStylesAfter.getStartOffset(), portionStylesAfter.getEndOffset()), request).copy();
                    // The first group sets the bounds outright; later groups can only move rh and
                    // xLeft down or rw up.
                    if (i == 0)
                    {
                        bulletIndent:
                        {
                            // The first portion of a bulleted paragraph starts after the bullet
                            if (portion.getParentParagraph().getPortions().indexOf(portion) == 0 && hasBullet(paragraphContext) && this.showBullets)
                            {
                                com.aspose.slides.internal.geometry.Size size;
                                // Bullet type 3 is measured as a picture bullet; other types are
                                // measured as bullet text in the bullet font. A null bullet text
                                // leaves offset as the plain indent.
                                if (portion.getParentParagraph().getParagraphFormat().getBullet().getType() == 3)
                                    size = this.measurePictureBullet(fragment, paragraphContext);
                                else
                                {
                                    FontStyleRecord bullet = this.getBulletFontStyle(paragraphContext, fragment, null);
                                    String bulletStr = this.getPortionText(portion.getParentParagraph().getParagraphIndex(), paragraphContext.getParagraphFormat().getRightToLeft());
                                    if (bulletStr == null)
                                        break bulletIndent;
                                    size = this.measureString(bulletStr, bullet);
                                }
                                com.aspose.slides.internal.geometry.Size bulletSize = size.copy();
                                offset = getTextIndentAfterBullet(paragraphContext, bulletSize.getWidth());
                                getBulletIndent(paragraphContext);
                                bulletSize.getWidth();
                            }
                        }

                        // Example: start offset 10, owner height 5, preceding width 20 and indent
                        // 3 give rh = 38.
                        rh = portionStylesAfter.getStartOffset() + portionStylesAfter.getParent().getOwnerHeight() + hhAfter + offset;
                        xLeft = layoutPosition.getEnd() - portionStylesAfter.getParent().getLength() + portionStylesAfter.getParent().getAscent();
                        // For a single group rw = rh + measured width, so the returned extent is
                        // the portion's measured width (rh 38 and width 50 give rw 88 and extent
                        // 50). For several groups, rw comes from the first line's bounds less the
                        // left margin.
                        if (portionStyles.length > 1)
                            rw = offset + layout0.getFirst().getBounds() - paragraphContext.getParagraphFormat().getMarginLeft();
                        else
                            rw = rh + measurenedSize.getWidth();
                    }
                    else
                    {
                        // A negative left margin is clamped to 0 before it shifts later lines.
                        float marL = com.aspose.slides.ms.System.MathUtils.max(paragraphContext.getParagraphFormat().getMarginLeft(), 0);
                        if (portionStylesAfter.getStartOffset() + portionStylesAfter.getParent().getOwnerHeight() < rh)
                            rh = portionStylesAfter.getStartOffset() + portionStylesAfter.getParent().getOwnerHeight() + marL;
                        if (layoutPosition.getEnd() - portionStylesAfter.getParent().getLength() + portionStylesAfter.getParent().getAscent() < xLeft)
                            xLeft = layoutPosition.getEnd() - portionStylesAfter.getParent().getLength() + portionStylesAfter.getParent().getAscent();
                        if (layoutPosition.getStart() + portionStylesAfter.getParent().getBaseline() - marL > rw)
                            rw = layoutPosition.getStart() + portionStylesAfter.getParent().getBaseline() - marL;
                    }
                    // Heights of every matching fragment add up, so a portion wrapped over three
                    // lines reports the three heights combined.
                    yBottom += measurenedSize.getHeight();
                }
                else if (i > 0)
                    continue;
                else
                {
                    // Text without tabs is measured in one call. Text with tabs is walked
                    // character by character, because each tab's width depends on the position
                    // reached so far.
                    if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(str) || !com.aspose.slides.ms.System.StringExtensions.contains(str, "\t"))
                        hhAfter += this.measureString(str, style1).getWidth();
                    else
                    {
                        // The tab state is carried from one tab stop to the next through a
                        // one-element holder.
                        int tabWidth = 0;
                        for (int k = 0; k < str.length(); k++)
                        {
                            if (str.charAt(k) == '\t')
                            {
                                int[] tabHolder = new int[] { tabWidth };
                                // The current position passed in is the owner height plus the
                                // width accumulated so far.
                                hhAfter += this.getTabStop(portionStylesAfter.getEndIterator().getCursor(), portionStylesAfter.getParent().getOwnerHeight() + hhAfter, tabHolder);
                                tabWidth = tabHolder[0];
                            }
                            else
                                hhAfter += this.measureString(com.aspose.slides.ms.System.CharUtils.charToString(str.charAt(k)), style1).getWidth();
                        }
                    }
                }
            }
        }
        return new com.aspose.slides.internal.geometry.GeometryMath(rh, xLeft, rw - rh, yBottom);
    }

    final String truncateWithEllipsis(float tw, float yBottom, boolean isTrSpec)
    {
        LineLayout currentLine;
        com.aspose.slides.internal.encoding.TextBuilder sb = new com.aspose.slides.internal.encoding.TextBuilder();
        List<LineLayout> lines = new List<LineLayout>();
        // A single line skips the collection step and is used directly.
        if (this.lineLayouts.length > 1)
        {
            for (int index = 0; index < this.lineLayouts.length; ++index)
            {
                if (this.lineLayouts[index].getLimit() + this.lineLayouts[index].getLength() < yBottom)
                    lines.addItem(this.lineLayouts[index]);
                else
                {
                    if (!isTrSpec)
                        lines.addItem(this.lineLayouts[index]);
                    // Collection stops at the first line that reaches yBottom, whether or not that
                    // line was added.
                    break;
                }
            }

            // lineCount excludes the last collected line, which is truncated separately as
            // currentLine.
            for (int index = 0, lineCount = lines.size() - 1; index < lineCount; ++index)
                sb.append(TextCursor.readBetween(lines.get_Item(index).getStartList().getCursor(), lines.get_Item(index).getEndList().getCursor()));

            // If no line fits (possible only with isTrSpec), the first line is truncated instead.
            currentLine = lines.size() == 0 ? this.lineLayouts[0] : lines.get_Item(lines.size() - 1);
        }
        else
            currentLine = this.lineLayouts[0];

        if (currentLine != null)
        {
            com.aspose.slides.internal.encoding.TextBuilder lastLine = new com.aspose.slides.internal.encoding.TextBuilder(TextCursor.readBetween(currentLine.getStartList().getCursor(), currentLine.getEndList().getCursor()));
            // A single line that already fits is returned without an ellipsis, with trailing
            // spaces trimmed.
            if (this.lineLayouts.length == 1)
            {
                // The font at the start of the line is used to measure the whole line.
                if (this.measureString(lastLine.toString(), this.createByType(currentLine.getStartList().getPosition(), currentLine.getStartList().getFragment())).getWidth() <= tw)
                    return com.aspose.slides.ms.System.StringExtensions.trimTrailing(lastLine.toString(), ' ');
            }

            // Drop trailing characters until the line plus an ellipsis fits
            while (this.measureString(com.aspose.slides.ms.System.StringExtensions.appendChar(lastLine.toString(), '\u2026'), this.createByType(currentLine.getStartList().getPosition(), currentLine.getStartList().getFragment())).getWidth() > tw && lastLine.getLength() > 0)
                lastLine.remove(lastLine.getLength() - 1);

            // lastLine can end up empty, in which case only the earlier lines and the ellipsis
            // remain.
            sb.appendBuilder(lastLine);
        }
        // Trailing spaces are trimmed before the ellipsis, so "abc " becomes "abc…".
        return com.aspose.slides.ms.System.StringExtensions.appendChar(com.aspose.slides.ms.System.StringExtensions.trimTrailing(sb.toString(), ' '), '\u2026');
    }

    /**
     * A null font, an empty name, or a '+' name that resolves to nothing yields the default name
     * in s. Plain names are returned unchanged. '+' names pick the minor scheme (indexes 0 to 2)
     * or the major scheme (3 to 5), taking the Latin, East Asian or complex script font in that
     * order.
     */
    final String resolveThemeFontName(IFontData iFontData)
    {
        IFontsEffectiveData minorEfective;
        IFontData font;
        String s = "Arial";
        if (iFontData == null)
            return s;
        String fontName = iFontData.getFontName();
        if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(fontName))
            return s;
        if (fontName.charAt(0) != '+')
            return fontName;

        // Theme font references start with '+'
        font = null;
        // An index outside 0 to 5 matches no case, so font stays null and the default is returned.
        switch (themeFontNames.getIndex(fontName))
        {
            case 0:
                minorEfective = this.fontScheme.getMinor();
                font = minorEfective.getLatinFont();
                break;
            case 1:
                minorEfective = this.fontScheme.getMinor();
                font = minorEfective.getEastAsianFont();
                break;
            case 2:
                minorEfective = this.fontScheme.getMinor();
                font = minorEfective.getComplexScriptFont();
                break;
            case 3:
                minorEfective = this.fontScheme.getMajor();
                font = minorEfective.getLatinFont();
                break;
            case 4:
                minorEfective = this.fontScheme.getMajor();
                font = minorEfective.getEastAsianFont();
                break;
            case 5:
                minorEfective = this.fontScheme.getMajor();
                font = minorEfective.getComplexScriptFont();
                break;
        }
        return font == null ? s : font.getFontName();
    }

    /**
     * Scans the text by code point and cuts it into runs wherever the font changes, through glyph
     * fallback, or a directional code forces a break. Left-to-right runs are drawn at once,
     * advancing xOff by their measured width. Right-to-left runs are buffered and drawn through
     * drawBulletLabels before the next left-to-right run or at the end. Returns the first fallback
     * face's name if a fallback chain was built, otherwise the given font's name.
     */
    final String layoutBidiText(DrawingContext df1, TextRunInfo s, com.aspose.slides.internal.geometry.GeometryMath box, FontStyleRecord font, RenderContext rc)
    {
        String text = s.getText();
        FontDescriptor fontDesc = font.getDescriptor();
        String face = fontDesc.getFontFamily().getPrimaryFont().getName();
        text = mapSymbolFontChar(text, face);
        // For one face named here, ellipsis characters are drawn as three dots.
        if (text.length() > 0 && face.equalsIgnoreCase("Futura Medium"))
        {
            text = text.replaceAll("\u2026", "...");
        }
        // Empty text is still passed to drawTextRuns once.
        if (text.length() == 0)
        {
            drawTextRuns(df1, text, box.copy(), font, rc);
            textLayoutPending = false;
        }
        else
        {
            // directions is a stack of open directional codes. levels keeps the codes that were
            // open when the previous run ended, so the next run reopens them with U+202D or
            // U+202E.
            List<TextRun> bulletList = new List<TextRun>();
            List<Byte> directions = new List<Byte>();
            List<Byte> levels = new List<Byte>();
            int textLength = text.length();
            // Offset added to the box's first coordinate for each run drawn.
            float xOff = 0.0F;
            FontStyleRecord currentFont = font;
            FontFallbackChain fallbackChain = null;
            // Set when a code opens at the outermost level; the next ordinary character then takes
            // its font without starting another run.
            boolean hasAux = false;
            int textStart = 0;
            int index = 0;
            while (index < textLength)
            {
                // A surrogate pair is combined into one code point and advances the index by 2.
                boolean surrogatePair = com.aspose.slides.ms.System.CharUtils.isSurrogatePair(text, index);
                int unicodeChar = text.charAt(index);
                if (surrogatePair)
                    unicodeChar = com.aspose.slides.ms.System.CharUtils.toCodePoint((char)unicodeChar, text.charAt(index + 1));
                List<Character> boundaryChars = com.aspose.slides.internal.unicode.MarkupCharSets.boundaryChars;
                FontStyleRecord runFont = currentFont;
                char ch = (char)unicodeChar;
                boolean bidiForce;
                int runEnd;
                boolean rtlRun;
                if (boundaryChars.containsItem(ch))
                {
                    // Directional embedding / override / pop control characters
                    int kind = unicodeChar & 3;
                    if (kind != 1)
                    {
                        if (kind != 2)
                        {
                            int size = directions.size();
                            // A pop on an empty stack is ignored. Popping the last open code
                            // forces a break, and the bottom entry decides whether that run is
                            // right-to-left.
                            if (size > 0)
                            {
                                size--;
                                bidiForce = false;
                                if (size == 0)
                                {
                                    rtlRun = directions.get_Item(0) < 0;
                                    bidiForce = true;
                                }
                                else
                                    rtlRun = false;
                                directions.removeAt(size);
                                runEnd = index;
                            }
                            else
                            {
                                runEnd = index;
                                bidiForce = false;
                                rtlRun = false;
                            }
                        }
                        else
                        {
                            bidiForce = directions.size() == 0;
                            runEnd = index + 1;
                            hasAux |= bidiForce;
                            // When U+202D follows directly, 0 is pushed and both characters are
                            // consumed; otherwise -1 is pushed.
                            if (runEnd < textLength && text.charAt(runEnd) == '\u202d')
                                directions.addItem((byte)0);
                            else
                            {
                                directions.addItem((byte)-1);
                                runEnd = index;
                            }
                            rtlRun = false;
                        }
                    }
                    else
                    {
                        bidiForce = directions.size() == 0;
                        hasAux |= bidiForce;
                        directions.addItem((byte)1);
                        runEnd = index;
                        rtlRun = false;
                    }
                    // Codes that force no break are skipped without splitting the current run.
                    if (!bidiForce)
                    {
                        currentFont = runFont;
                        index = runEnd + (surrogatePair ? 2 : 1);
                        continue;
                    }
                    currentFont = font;
                }
                else
                {
                    // The given font is kept only when its descriptor is a fallback one that
                    // covers the character; control characters below 32 and boundary characters
                    // count as covered. Otherwise the fallback chain picks the font.
                    if (!(fontDesc.isFallback() &&
                          (surrogatePair ? fontDesc.getMetrics().getFaces().getCharMap().getGlyphIndex(unicodeChar) != null
                                         : unicodeChar < 32 ||
                                           boundaryChars.containsItem(Character.valueOf(ch)) ||
                                           fontDesc.getMetrics().getFaces().getCharMap().getGlyphIndex(unicodeChar) != null ||
                                           fontDesc.canRender(ch))))
                    {
                        // The chain is built at most once per call. The original font name is
                        // restored first. A substitution warning lists the fallback names when
                        // there are any.
                        if (fallbackChain == null)
                        {
                            if (font.isFontNameChanged())
                            {
                                font.restoreFontName();
                                fontDesc = font.getDescriptor();
                            }
                            fallbackChain = new FontFallbackChain((Presentation)this.slide.getPresentation(), font);
                            List<String> uniFonts = new List<String>(com.aspose.slides.ms.System.ArrayUtils.asList(fallbackChain.getFallbackNames()));
                            if (uniFonts.size() > 0)
                            {
                                sendFontSubstitutionWarning(this.loadOptions, new FontData(font.getFontName()), uniFonts.convertAll(new com.aspose.slides.ms.System.Converter<String, FontData>() {
                                    @Override
                                    public FontData convert(String input) { return new FontData(input); }
                                }));
                            }
                        }
                        currentFont = fallbackChain.resolveFont(unicodeChar);
                    }
                    else
                        currentFont = font;
                    if (hasAux)
                    {
                        runEnd = index;
                        rtlRun = false;
                        hasAux = false;
                        runFont = currentFont;
                        bidiForce = false;
                    }
                    else
                    {
                        bidiForce = false;
                        rtlRun = false;
                        runEnd = index;
                    }
                }
                // A run ends when the font changes or a directional code forces a break.
                if ((runFont != currentFont) | bidiForce)
                {
                    // A pop-directional-formatting character (U+202C) belongs to the run it closes
                    int finishCount = runEnd + (unicodeChar == 8236 ? 1 : 0);
                    // An empty run is skipped, and textStart does not move.
                    if (textStart < finishCount)
                    {
                        String info = "";
                        if (levels.size() > 0)
                        {
                            List.Enumerator enumerator = levels.iterator();
                            try
                            {
                                while (enumerator.hasNext())
                                {
                                    byte cc = com.aspose.slides.internal.runtime.TypeUtils.unbox(enumerator.next(), byte.class).byteValue();
                                    // A level of 0 emits both U+202E and U+202D.
                                    if (cc <= 0)
                                        info = com.aspose.slides.ms.System.StringExtensions.appendCharTo(info, '\u202e');
                                    if (cc >= 0)
                                        info = com.aspose.slides.ms.System.StringExtensions.appendCharTo(info, '\u202d');
                                }
                            }
                            finally
                            {
                                if (com.aspose.slides.internal.runtime.TypeUtils.isInstance(enumerator, IDisposable.class))
                                    enumerator.dispose();
                            }
                            levels.clear();
                        }
                        String val = com.aspose.slides.ms.System.StringExtensions.substring(text, textStart, finishCount - textStart);
                        info = com.aspose.slides.ms.System.StringExtensions.concatStrings(info, val);
                        // Each open code is closed with one U+202C, and the bottom entry sets the
                        // direction; for example, [-1, 1] appends two closers and marks the run
                        // right-to-left.
                        if (directions.size() > 0)
                        {
                            levels.addRange(directions);
                            rtlRun = directions.get_Item(0) < 0;
                            info = com.aspose.slides.ms.System.StringExtensions.concatStrings(info, com.aspose.slides.ms.System.StringExtensions.repeatChar('\u202c', directions.size()));
                        }
                        if (rtlRun)
                            bulletList.addItem(new TextRun(info, runFont));
                        else
                        {
                            // Buffered right-to-left runs are drawn first at the current offset,
                            // and drawBulletLabels advances xOff through the holder array.
                            if (bulletList.size() > 0)
                            {
                                float[] bxOff = new float[]{xOff};
                                drawBulletLabels(df1, bulletList, box.copy(), bxOff, rc);
                                xOff = bxOff[0];
                                bulletList.clear();
                            }

                            // Runs after the first have the contour flag cleared on the shared
                            // font record, which stays changed after the call.
                            if (textStart > 0 && com.aspose.slides.ms.System.NullableValue.areEqual(runFont.getContourColorSet(), new com.aspose.slides.ms.System.NullableValue<>(Boolean.valueOf(true))))
                                runFont.setContourColorSet(new com.aspose.slides.ms.System.NullableValue<>(Boolean.valueOf(false)));
                            com.aspose.slides.internal.geometry.Size actSize = measureStringRange(info, runFont.getDescriptor(), runFont, true).copy();
                            drawTextRuns(df1, info, new com.aspose.slides.internal.geometry.GeometryMath(box.getTop() + xOff, box.getBottom(), actSize.getWidth(), box.getRight()), runFont, rc);
                            xOff += actSize.getWidth();
                            actSize.getWidth();
                        }
                        textStart = finishCount;
                    }
                }
                else
                    currentFont = runFont;
                index = runEnd + (surrogatePair ? 2 : 1);
            }
            // Right-to-left runs still buffered at the end are flushed before the tail is drawn.
            if (bulletList.size() > 0)
            {
                float[] bxOff = new float[]{xOff};
                drawBulletLabels(df1, bulletList, box.copy(), bxOff, rc);
                xOff = bxOff[0];
                bulletList.clear();
            }
            // The remaining text from textStart is drawn in the last resolved font.
            if (textStart < index)
            {
                String val = com.aspose.slides.ms.System.StringExtensions.substring(text, textStart, index - textStart);
                if (textStart > 0 && com.aspose.slides.ms.System.NullableValue.areEqual(currentFont.getContourColorSet(), new com.aspose.slides.ms.System.NullableValue<>(Boolean.valueOf(true))))
                {
                    currentFont.setContourColorSet(new com.aspose.slides.ms.System.NullableValue<>(Boolean.valueOf(false)));
                }
                com.aspose.slides.internal.geometry.Size actSize = measureStringRange(val, currentFont.getDescriptor(), currentFont, true).copy();
                drawTextRuns(df1, val, new com.aspose.slides.internal.geometry.GeometryMath(box.getTop() + xOff, box.getBottom(), actSize.getWidth(), box.getRight()), currentFont, rc);
            }

            // Codes left open cause an exception, but only after all text has been drawn.
            if (directions.size() > 0)
            {
                throw new ArgumentException(com.aspose.slides.ms.System.StringExtensions.concat("Input string hasn't enough (",
                                            com.aspose.slides.ms.System.IntConvert.toString(directions.size()),
                                            ") direction close-code!!!"));
            }
            // This return path leaves textLayoutPending unchanged.
            if (fallbackChain != null)
            {
                for (FontStyleRecord styleToRestore : fallbackChain.getFaces())
                {
                    if (styleToRestore.getDescriptor().isFallback())
                        return styleToRestore.getFontName();
                }
            }
            textLayoutPending = false;
        }
        return font.getFontName();
    }
}
