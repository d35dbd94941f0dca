/*
 * Lays out and decorates paragraph text. It picks font names and metrics for text fragments,
 * adjusts bullet and symbol-font characters, counts spaces, and spreads, aligns and offsets the
 * items of a line, including tab stops. It also reports font substitutions and draws queued text
 * runs, strikethroughs and underlines. Several helpers return their results through one-element
 * arrays that the caller allocates, as in C#-style out parameters. Strikethrough and underline
 * only work out a width, dash pattern, compound array or wave interval, then pass them to
 * drawLinePath, which builds, strokes and paints a single path together with the font's glow,
 * reflection and shadow effects.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.geometry.ColorHelper;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.geometry.StrokeStyle;
import com.aspose.slides.internal.graphics.LinePath;
import com.aspose.slides.internal.runtime.TypeChecks;
import com.aspose.slides.internal.util.TextUtils;
import com.aspose.slides.internal.util.WarningInfo;
import com.aspose.slides.ms.System.Floats;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringComparers;
import com.aspose.slides.ms.System.Strings;

/** Lays out paragraph text lines and draws bullets and text decorations. */
public final class ParagraphLayout implements IHasParent {
    /**
     * Static, so it is shared by every instance; mapSymbolFontChar sets it to true whenever it
     * remaps a character for a symbol font.
     */
    private static boolean symbolFontUsed;
    /**
     * The first value is the base that mapSymbolFontChar adds to symbol-font characters; the other
     * two lie 128 and 256 above it.
     */
    static final int[] symbolCharOffsets = { 61440, 61568, 61696 };
    /**
     * Static string-keyed map shared by all instances; keys are compared with the default string
     * comparer.
     */
    static final Dictionary<String, FontEntry> fontEntries = new Dictionary<>(StringComparers.getDefault());
    /**
     * Holds only '\n'; no other line-break character is included.
     */
    static final char[] lineBreakChars = { '\n' };
    /**
     * Dash patterns for dotted and dashed underlines. Each heavy variant holds half the values of
     * its light form, and drawUnderline pairs it with the 0.13 width factor instead of 0.06.
     */
    private static final float[] dotPattern = new float[] { 1.0F, 1.0F };
    private static final float[] heavyDotPattern = new float[] { 0.5F, 0.5F };
    private static final float[] dashPattern = new float[] { 3.0F, 2.0F };
    private static final float[] heavyDashPattern = new float[] { 1.5F, 1.0F };
    private static final float[] longDashPattern = new float[] { 8.0F, 4.0F };
    private static final float[] heavyLongDashPattern = new float[] { 4.0F, 2.0F };
    private static final float[] dotDashPattern = new float[] { 1.0F, 2.0F, 3.0F, 2.0F };
    private static final float[] heavyDotDashPattern = new float[] { 0.5F, 1.0F, 1.5F, 1.0F };
    private static final float[] dotDotDashPattern = new float[] { 1.0F, 2.0F, 1.0F, 2.0F, 3.0F, 2.0F };
    private static final float[] heavyDotDotDashPattern = new float[] { 0.5F, 1.0F, 0.5F, 1.0F, 1.5F, 1.0F };
    /**
     * Compound arrays handed to the stroke as fractions from 0 to 1. The double forms split the
     * stroke into thirds; the wavy double form keeps thin 0.1 bands at each edge.
     */
    private static final float[] doubleLineCompound = new float[] { 0.0F, 0.333333F, 0.666667F, 1.0F };
    private static final float[] wavyDoubleCompound = new float[] { 0.0F, 0.1F, 0.9F, 1.0F };
    private static final float[] doubleStrikeCompound = new float[] { 0.0F, 0.333333F, 0.666667F, 1.0F };

    private float originX;
    private float originY;
    private float frameWidth;
    private float frameHeight;
    private final ShapeFrame shapeFrame;
    private final BaseSlide slide;
    private final LoadOptions loadOptions;
    int currentIndex;
    /**
     * Indexed by getTextPart; an index outside the array throws ArrayIndexOutOfBoundsException.
     */
    private final String[] textParts;

    /**
     * Pairs a piece of text with the font record it is measured and drawn in; drawPendingRuns
     * queues and consumes these.
     */
    public static class TextRun {
        public final String text;
        public final FontStyleRecord font;

        public TextRun(String text, FontStyleRecord font) {
            this.text = text;
            this.font = font;
        }
    }

    /**
     * Returns the raw part, or the result of TextUtils.transform when transform is true. That call
     * takes a one-element array so it can replace the string it is given.
     */
    private String getTextPart(int index, boolean transform) {
        String str = this.textParts[index];

        if (transform) {
            String[] ref = { str };
            TextUtils.transform(ref);
            str = ref[0];
        }

        return str;
    }

    /**
     * Starts from the effective Latin font and may switch to the complex-script font. The returned
     * name and the charset, family and pitch written into element 0 of the output arrays always
     * come from the chosen FontData, not from str. str only decides whether the switch happens.
     */
    private String getLatinFontName(Fragment fragment, String str, byte[] charset, byte[] family, byte[][] pitch) {
        FontData fontData = (FontData) fragment.getEffectiveFormat().getLatinFont();

        // Use provided typeface or fallback to fragment's typeface
        str = (str != null) ? str : fragment.getTypeface();

        // Normalize font name if it exists
        str = (str == null) ? null : Strings.normalize(str);

        // Slide-number fields never switch away from the Latin font, whatever their text.
        boolean isSlideNumber = (fragment != null && fragment.getPortion() != null) && fragment.getPortion().isField()
                && (fragment.getPortion().getField().getType() != null)
                && "slidenum".equals(fragment.getPortion().getField().getType().getInternalString());

        if (!Strings.isNullOrEmpty(str) && !isSlideNumber) {
            // The switch needs three things: the fragment has a language id, that id has a width
            // table of category 2, and the normalized name contains characters that
            // containsInvalidChars rejects.
            String languageId = fragment.getEffectiveFormat().getLanguageId();
            // Determine font fallback based on language and character set
            Fonts.CharWidthTable[] tables = { null };
            // tables is an out slot for tryGetValue; when the lookup fails the category is read as
            // 0, so no switch happens.
            boolean found = !Strings.isNullOrEmpty(languageId) && Fonts.fontTables.tryGetValue(languageId, tables);
            if ((found ? tables[0].category : 0) == 2 && containsInvalidChars(Strings.toCharArray(str))) {
                fontData = (FontData) fragment.getEffectiveFormat().getComplexScriptFont();
            }
        }
        String fontName = fontData.getFontName();

        charset[0] = fontData.getCharset();
        family[0] = fontData.getFamily();
        pitch[0] = fontData.getPitch();

        return fontName;
    }

    /**
     * Works like getLatinFontName but may move from the effective Latin font to the effective East
     * Asian font, writing charset, family and pitch into element 0 of the output arrays.
     */
    private String getEastAsianFontName(Fragment fragment, byte[] charset, byte[] family, byte[][] pitch) {
        IFontData eastAsianFont = fragment.getPortion().getPortionFormat().getEastAsianFont();

        IFontData latinFont = fragment.getPortion().getPortionFormat().getLatinFont();
        FontData fontData = (FontData) fragment.getEffectiveFormat().getLatinFont();
        byte fontCharset = fontData.getCharset();

        // Determine effective font data based on East Asian font or charset
        if (eastAsianFont != null || fontCharset != -128 && (fontCharset != 1 || latinFont == null
                || !Strings.equalsName("+mn-ea", latinFont.getFontName())
                        && !Strings.equalsName("+mj-ea", latinFont.getFontName()))) {
            fontData = (FontData) fragment.getEffectiveFormat().getEastAsianFont();
        }

        String fontName = fontData.getFontName();
        charset[0] = fontData.getCharset();
        family[0] = fontData.getFamily();
        pitch[0] = fontData.getPitch();

        return fontName;
    }

    private String adjustBulletText(String text, FontStyleRecord font, float[] size) {

        size[0] = font.getFontSize();

        if ("\u2022".equals(text)) {
            font.setFontSize(font.getFontSize() * 0.6F);
            text = "\u25cf";
        } else if ("-".equals(text)) {
            text = "\u02d7";
        }
        size[0] -= font.getFontSize();
        size[0] /= 3.0F;
        return text;
    }

    /**
     * Only single characters below 61440 in Wingdings, Wingdings 2, Wingdings 3 or Webdings are
     * changed, matched without regard to case. Longer strings, other fonts and characters already
     * at or above 61440 come back unchanged, so a character is never shifted twice.
     */
    private String mapSymbolFontChar(String text, String fontName) {
        if (text.length() == 1 && text.charAt(0) < 61440 && (fontName.equalsIgnoreCase("Wingdings") ||
                fontName.equalsIgnoreCase("Wingdings 2") ||
                fontName.equalsIgnoreCase("Wingdings 3") ||
                fontName.equalsIgnoreCase("Webdings"))) {

            symbolFontUsed = true;

            // A few specific code points in plain Wingdings map to fixed single characters instead
            // of taking the general shift below.
            if (fontName.equalsIgnoreCase("Wingdings") && text.charAt(0) == 8226) {
                return Character.toString('\u0095');
            }
            if (fontName.equalsIgnoreCase("Wingdings") && text.charAt(0) == 11045) {
                return Character.toString('w');
            }
            if (fontName.equalsIgnoreCase("Wingdings") && text.charAt(0) == '\u2751') {
                return Character.toString('q');
            }
            if (fontName.equalsIgnoreCase("Wingdings") && text.charAt(0) == '\u2756') {
                return Character.toString('v');
            }
            if (fontName.equalsIgnoreCase("Wingdings") && text.charAt(0) == 9632) {
                return Character.toString('n');
            }
            if (fontName.equalsIgnoreCase("Wingdings") && text.charAt(0) == 10004) {
                return Character.toString('ü');
            }
            if (fontName.equalsIgnoreCase("Wingdings") && text.charAt(0) == 11162) {
                return Character.toString('Ø');
            }

            // General case: the character moves up by 61440, for example 'A' (65) becomes 61505.
            text = String.valueOf((char) (text.charAt(0) + 61440));
        }

        return text;
    }

    /**
     * Writes its counts into element 0 of spaceCount and trailingSpaceCount, resetting both first.
     * lineItems must not be empty, because item 0 supplies both the line start and the paragraph.
     */
    private void countSpaces(IGenericList<LineItem> lineItems, int[] spaceCount, int[] trailingSpaceCount) {

        spaceCount[0] = 0;
        trailingSpaceCount[0] = 0;

        TextCursor start = lineItems.get_Item(0).getStart().copy();
        TextCursor paragraphEnd = lineItems.get_Item(0).getParagraph().getEnd().copy();
        TextCursor end = paragraphEnd.copy();

        // Skips the run of spaces at the paragraph's end cursor, so these are never counted.
        while (TextUtils.isSpace(end.currentChar())) {
            end.advance();
        }

        // Walks forward up to the line start. It counts every space, and separately every
        // character of class 1 whether or not it is a space.
        for (; TextCursor.isBefore(end, start); end.advance()) {
            if (TextUtils.isSpace(end.currentChar()))
                spaceCount[0]++;
            if (end.getCharClass() == 1) {
                trailingSpaceCount[0]++;
            }
        }

        // Moves the cursor back to the character just before the line start to undo the spaces
        // that end the counted range.
        TextCursor.offsetBackBy(start, 1).copyInto(end);

        // Stops at the paragraph end cursor, at a non-space, or once the space count reaches zero,
        // so the count never goes negative. The class-1 count is lowered only for spaces that are
        // also class 1.
        while (TextCursor.isAtOrAfter(end, paragraphEnd) && spaceCount[0] != 0 &&
                TextUtils.isSpace(end.currentChar())) {
            spaceCount[0]--;

            if (end.getCharClass() == 1)
                trailingSpaceCount[0]--;

            end.retreat();
        }
    }

    /**
     * Gives every item the same scale, the usable width divided by the paragraph's line count. For
     * example, a layout width of 500, a right margin of 20 and 4 lines give 120. An empty list
     * returns at once.
     */
    private void distributeLines(List<LineItem> lineItems) {
        if (lineItems.size() == 0)
            return;

        float marginRight = lineItems.get_Item(0).getParagraph().getFormat().getEffectiveFormat().getMarginRight();
        float scale = (getLayoutWidth() - marginRight) / lineItems.get_Item(0).getParagraph().getLineCount();

        List.Enumerator<LineItem> enumerator = lineItems.iterator();
        try {
            while (enumerator.hasNext()) {
                LineItem lineItem = enumerator.next();
                lineItem.setScale(scale);
                lineItem.applyScale();
            }
        } finally {
            // The enumerator is disposed only when it implements IDisposable.
            if (TypeChecks.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * The list must not be empty, since item 0 is read before the size is checked.
     */
    private void applySpaceOffsets(List<LineItem> lineItems, float eightSpaceWidth, float spaceWidth) {

        int startIndex = 0;

        // Skips leading items flagged first-in-line, but never past the last index.
        while (lineItems.get_Item(startIndex).isFirstInLine() && startIndex < lineItems.size() - 1) {
            startIndex++;
        }

        // These counters are never reset inside the loop, so the offsets add up along the line.
        // With eightSpaceWidth 8 and spaceWidth 4, items ending in a space, then kind 1, then a
        // space give the following items offsets 8, 12 and 20.
        int eightSpaceCount = 0;
        int spaceCount = 0;

        while (startIndex < lineItems.size() - 1) {
            LineItem firstItem = lineItems.get_Item(startIndex);
            boolean isRightToLeft = firstItem.getParagraph().getFormat().getEffectiveFormat().getRightToLeft();

            if (firstItem.getText().length() > 0) {
                // Right-to-left text keeps its trailing character at index 0, so that is the one
                // tested.
                int lastCharIndex = isRightToLeft ? 0 : (firstItem.getText().length() - 1);
                char lastChar = firstItem.getText().charAt(lastCharIndex);

                if (TextUtils.isSpace(lastChar)) {
                    eightSpaceCount++;
                } else if (firstItem.getKind() == 1) {
                    spaceCount++;
                }
            }

            // Each step shifts the next item by the running offset, leftward for right-to-left
            // text, and copies the y coordinate from the item before it.
            LineItem secondItem = lineItems.get_Item(++startIndex);
            float totalOffset = eightSpaceCount * eightSpaceWidth +
                    spaceCount * spaceWidth;
            float newX = secondItem.getPosition().getX() +
                    (isRightToLeft ? -totalOffset : totalOffset);
            float newY = firstItem.getPosition().getY();
            secondItem.setPosition(new Span(newX, newY).getLocation());

            // Left and right are both set to the shifted left edge.
            float adjustedLeft = secondItem.getLeft() + totalOffset;
            secondItem.setLeft(adjustedLeft);
            secondItem.setRight(adjustedLeft);
        }
    }

    /**
     * Adds a spacing point at the cursor and advances accumulatedOffset[0] by the tab offset minus
     * fallbackOffset. Type 0 adds nothing, and any result below fallbackOffset is raised to it.
     */
    private static void addTabOffset(List<OffsetPoint2> spacingPoints, int tabStopType, TextCursor cursor, float cursorX, float fallbackOffset, float frameRight, float fullWidth, float[] accumulatedOffset) {

        if (tabStopType == 0) {
            return;
        }

        float tabOffset;
        switch (tabStopType) {

            // Type 2: the cursor x less the width already used. For example, cursorX 100, an
            // accumulated 30 and a fallback of 10 give 80, and the accumulated value becomes 100.
            case 2:
                tabOffset = cursorX - (accumulatedOffset[0] - fallbackOffset);
                break;

            // Type 3 measures from frameRight instead of the accumulated offset, then is clamped
            // so the used width never passes fullWidth.
            case 3:

                tabOffset = cursorX - (frameRight - fallbackOffset);
                if (accumulatedOffset[0] - fallbackOffset + tabOffset > fullWidth) {
                    tabOffset = fullWidth - (accumulatedOffset[0] - fallbackOffset);
                }
                break;

            // Type 1 subtracts only half the used width. With cursorX 100, an accumulated 30 and a
            // fallback of 10 this gives 90; with fullWidth 50 the sum 20 + 90 passes 50, so it is
            // cut to 30, and the accumulated value becomes 50.
            case 1:

                tabOffset = cursorX - (accumulatedOffset[0] - fallbackOffset) / 2.0F;
                if (accumulatedOffset[0] - fallbackOffset + tabOffset > fullWidth) {
                    tabOffset = fullWidth - (accumulatedOffset[0] - fallbackOffset);
                }
                break;

            default:
                tabOffset = fallbackOffset;
                break;
        }

        if (tabOffset < fallbackOffset) {
            tabOffset = fallbackOffset;
        }

        spacingPoints.addItem(new OffsetPoint2(cursor.copy(), tabOffset));
        accumulatedOffset[0] += tabOffset - fallbackOffset;
    }

    /**
     * Alignment 5 distributes the items. Alignments 3 and 4 justify them, unless skipJustify is
     * set or there is at most one item. All other values only run the loop below.
     */
    private void alignLines(List<LineItem> lineItems, int alignment, boolean skipJustify) {

        if (alignment == 5) {
            distributeLines(lineItems);
        } else if ((alignment == 3 || alignment == 4) && !skipJustify &&
                lineItems.size() > 1) {

            justifyLines(lineItems);
        }

        // Runs in list order, so each item is aligned against its predecessor before that
        // predecessor's successor is laid out; the first item is only laid out.
        for (int i = 0; i < lineItems.size(); i++) {
            LineItem currentItem = lineItems.get_Item(i);

            if (i > 0) {
                LineItem prevItem = lineItems.get_Item(i - 1);
                alignToPrevious(currentItem, prevItem);
            }

            layoutItem(currentItem);
        }
    }

    /**
     * Does nothing without a warning callback. With one, a null or empty substitution list throws
     * ArgumentException, so the list is checked only when a warning would be sent.
     */
    private static void warnFontSubstitution(LoadOptions loadOptions, FontData fontData, List<FontData> substitutions) {

        if (loadOptions != null && loadOptions.getWarningCallback() != null) {

            if (substitutions != null && substitutions.size() != 0) {

                com.aspose.slides.internal.encoding.TextBuilder substitutionNames = new com.aspose.slides.internal.encoding.TextBuilder();
                substitutionNames.append("{");

                List.Enumerator<FontData> enumerator = substitutions.iterator();
                try {
                    while (enumerator.hasNext()) {
                        FontData substitution = enumerator.next();
                        // Every name is followed by a comma; the last comma is removed afterwards,
                        // so names A and B become "{A,B}".
                        substitutionNames.append(Strings.concat(substitution.getFontName(), ","));
                    }
                } finally {
                    if (TypeChecks.isInstanceOf(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }
                }

                substitutionNames.remove(substitutionNames.length() - 1, 1);
                substitutionNames.append("}");
                // The message names the original font and the braced list and is sent with warning
                // code 1.
                new WarningInfo(Strings.format("Font will be substituted from {0} to {1}",
                        fontData.getFontName(),
                        substitutionNames), 1).sendWarning(loadOptions.getWarningCallback());
            } else {

                throw new ArgumentException("substitutions");
            }
        }
    }

    /**
     * Writes into element 0 of the three output arrays. Hyperlinked text ignores the portion's own
     * underline: it gets type 0 when there is no click link or the click link is visible, and type
     * 2 otherwise.
     */
    private static void getUnderlineFormats(EffectivePortionFormat portionFormatEffectiveData, byte[] underlineType, ILineFormatEffectiveData[] lineFormatEffectiveData, IFillFormatEffectiveData[] fillFormatEffectiveData) {
        if (portionFormatEffectiveData.getHyperlinkClick() != null ||
                portionFormatEffectiveData.getHyperlinkMouseOver() != null) {

            if (portionFormatEffectiveData.getHyperlinkClick() == null ||
                    ((Hyperlink) portionFormatEffectiveData.getHyperlinkClick()).isVisible2()) {

                underlineType[0] = 0;
            } else {
                underlineType[0] = 2;
            }
        } else {
            underlineType[0] = portionFormatEffectiveData.getFontUnderline();
        }
        // Text without a hyperlink uses the dedicated underline fill and line. Hyperlinked text
        // uses the portion's regular fill and line when either link has color source 1, and
        // otherwise gets null for both, leaving the caller's defaults.
        if ((portionFormatEffectiveData.getHyperlinkClick() == null) &&
                (portionFormatEffectiveData.getHyperlinkMouseOver() == null)) {
            fillFormatEffectiveData[0] = portionFormatEffectiveData.getUnderlineFillFormat();
            lineFormatEffectiveData[0] = portionFormatEffectiveData.getUnderlineLineFormat();
        }
        else if (((portionFormatEffectiveData.getHyperlinkClick() != null) && (portionFormatEffectiveData.getHyperlinkClick().getColorSource() == 1))
                || ((portionFormatEffectiveData.getHyperlinkMouseOver() != null) && (portionFormatEffectiveData
                                .getHyperlinkMouseOver().getColorSource() == 1))) {
            fillFormatEffectiveData[0] = portionFormatEffectiveData.getFillFormat();
            lineFormatEffectiveData[0] = portionFormatEffectiveData.getLineFormat();
        }
        else {
            fillFormatEffectiveData[0] = null;
            lineFormatEffectiveData[0] = null;
        }
    }

    /**
     * Pops runs from the end of the list until it is empty, so the last run added is drawn first
     * and leftmost. Each run is measured, drawn in a box starting width[0] to the right of
     * geometry's x, and width[0] then grows by its width, leaving the total drawn width for the
     * caller.
     */
    private void drawPendingRuns(TextRenderer textRenderer, List<TextRun> runs, GeometryMath geometry, float[] width, RenderContext2 renderContext) {

        while (runs.size() > 0) {
            // Get the last text render piece
            TextRun indentRun = runs.get_Item(runs.size() - 1);
            runs.removeAt(runs.size() - 1);

            // Determine size of the text range
            FontDescriptor metrics = indentRun.font.getMetrics();
            SizeF2 size = measureStringRange(indentRun.text, metrics, indentRun.font, true)
                    .getSize();

            // Render the text range
            drawTextRuns(
                    textRenderer,
                    indentRun.text,
                    new GeometryMath(geometry.getX() + width[0], geometry.getY(), size.getWidth(),
                            geometry.getHeight()),
                    indentRun.font,
                    renderContext);

            // Advance left position by the width
            width[0] += size.getWidth();
        }
    }

    /**
     * Types below 1 draw nothing. The thickness and offset come from the face's advance width over
     * its units per em, times the pixel size at the renderer's DPI.
     */
    private void drawStrikethrough(TextRenderer textRenderer, RenderContext2 renderContext, byte strikeType, int portionCount, float totalFontSize, IFillFormatEffectiveData fillFormat,
            ILineFormatEffectiveData lineFormat, GeometryMath geometry, FontStyleRecord fontStyle, float startX, float endX, float baseLineY, boolean drawShadow) {
        if (strikeType < 1) {
            return;
        }

        float dashOrLineWidth = Float.NaN;
        float[] compoundArray = null;
        FontDescriptor metrics = fontStyle.getMetrics();

        // Scale the font size to the renderer's DPI
        float scaledFontSize = (float) metrics.getFontHandle().getMetrics().getAdvanceWidth(metrics.getFaceIndex())
                / metrics.getFontHandle().getMetrics().getUnitsPerEm(metrics.getFaceIndex())
                * metrics.getFontHandle().getPixelSize(textRenderer.getDpi());

        if (strikeType == 1) {
            dashOrLineWidth = scaledFontSize * 0.060000002F;
        } else if (strikeType == 2) {
            dashOrLineWidth = 0.060000002F * scaledFontSize * 3.0F;
            compoundArray = doubleStrikeCompound;
        }

        // The line sits a quarter of the size above the baseline, 4 units for a size of 16. The
        // font's own fill is the fallback when fillFormat is null.
        drawLinePath(
                textRenderer,
                renderContext,
                dashOrLineWidth,
                compoundArray,
                null,
                Float.NaN,
                fillFormat,
                lineFormat,
                fontStyle.getFillFormat(),
                geometry.getBounds(),
                fontStyle,
                startX,
                endX,
                baseLineY - scaledFontSize / 4.0F, drawShadow);
    }

    /**
     * Returns early when the type is not positive or portionCount is not positive, which also
     * guards the division that averages the font size over the portions.
     */
    private void drawUnderline(TextRenderer textRenderer, RenderContext2 renderContext, byte underlineType, int portionCount,
            float totalFontSize, IFillFormatEffectiveData fillFormat, ILineFormatEffectiveData underlineFormat, FillFormatHelper fillHelper, GeometryMath geometry, FontStyleRecord fontStyle,
            float startX, float endX, float baseLineY, boolean drawShadow) {
        if (underlineType <= 0 || portionCount <= 0) {
            return;
        }

        float dashCurSize = totalFontSize / portionCount;
        float dashOrLineWidth;
        // Default for types outside 1 to 17: a twentieth of the average size.
        dashOrLineWidth = dashCurSize / 20.0F;
        float intervalSize = Float.NaN;
        float[] compoundArray = null;
        float[] linePattern = null;
        // Light styles use 0.06 of the average size and heavy styles 0.13, with dash patterns and
        // compound arrays attached as needed. For example, a total of 36 over 2 portions gives 18,
        // and type 7 gives a 1.08-wide line with dashPattern.
        switch (underlineType) {
            case 1:
            case 2: {
                dashOrLineWidth = dashCurSize * 0.060000002F;
                break;
            }
            case 3: {
                dashOrLineWidth = dashCurSize * 0.13F;
                compoundArray = doubleLineCompound;
                break;
            }
            case 4: {
                dashOrLineWidth = dashCurSize * 0.13F;
                break;
            }
            case 5: {
                dashOrLineWidth = dashCurSize * 0.060000002F;
                linePattern = dotPattern;
                break;
            }
            case 6: {
                dashOrLineWidth = dashCurSize * 0.13F;
                linePattern = heavyDotPattern;
                break;
            }
            case 7: {
                dashOrLineWidth = dashCurSize * 0.060000002F;
                linePattern = dashPattern;
                break;
            }
            case 8: {
                dashOrLineWidth = dashCurSize * 0.13F;
                linePattern = heavyDashPattern;
                break;
            }
            case 9: {
                dashOrLineWidth = dashCurSize * 0.060000002F;
                linePattern = longDashPattern;
                break;
            }
            case 10: {
                dashOrLineWidth = dashCurSize * 0.13F;
                linePattern = heavyLongDashPattern;
                break;
            }
            case 11: {
                dashOrLineWidth = dashCurSize * 0.060000002F;
                linePattern = dotDashPattern;
                break;
            }
            case 12: {
                dashOrLineWidth = dashCurSize * 0.13F;
                linePattern = heavyDotDashPattern;
                break;
            }
            case 13: {
                dashOrLineWidth = dashCurSize * 0.060000002F;
                linePattern = dotDotDashPattern;
                break;
            }
            case 14: {
                dashOrLineWidth = dashCurSize * 0.13F;
                linePattern = heavyDotDotDashPattern;
                break;
            }
            // Types 15 to 17 set an interval, which makes drawLinePath draw a zigzag. For type 15
            // at size 18 the width is 0.18 and the interval is 2.34 - 0.18 = 2.16.
            case 15: {
                dashOrLineWidth = 0.01F * dashCurSize;
                intervalSize = 0.13F * dashCurSize - dashOrLineWidth;
                break;
            }
            case 16: {
                dashOrLineWidth = 0.02F * dashCurSize;
                intervalSize = 0.13F * dashCurSize - dashOrLineWidth;
                break;
            }
            case 17: {
                dashOrLineWidth = dashCurSize * 0.060000002F;
                intervalSize = 0.13F * dashCurSize - dashOrLineWidth;
                compoundArray = wavyDoubleCompound;
                break;
            }
            default:
                break;
        }

        // The underline sits a tenth of the average size below the baseline y, 1.8 for a size of
        // 18.
        float scaledLineThicknessOffsetFactor = baseLineY + dashCurSize / 10.0F;
        drawLinePath(textRenderer, renderContext, dashOrLineWidth, compoundArray, linePattern,
                intervalSize, fillFormat, underlineFormat, fillHelper, geometry.getBounds(), fontStyle, startX, endX,
                scaledLineThicknessOffsetFactor, drawShadow);
    }

    /**
     * Builds one path from startX to endX at lineY, strokes it with the given width, compound
     * array and dash pattern, then paints either the shadow pass or the main pass for the font's
     * effects.
     */
    private void drawLinePath(TextRenderer textRenderer, RenderContext2 renderContext, float size, float[] compoundArray,
            float[] linePattern, float intervalSize, IFillFormatEffectiveData fillFormat, ILineFormatEffectiveData lineFormat,
            FillFormatHelper defaultFill, GeometryMath boundingBoxF, FontStyleRecord fontStyle, float startX, float endX,
            float lineY, boolean drawShadow) {

        LinePath path = new LinePath();
        StrokeStyle stroke = new StrokeStyle(ColorHelper.getDefault().toColor(),
                size);

        if (compoundArray != null) {
            stroke.setCompoundArray(compoundArray);
        }

        if (linePattern != null) {
            stroke.setDashPattern(linePattern);
        }

        // Build path segments: a straight line, or a zigzag wave when an interval is given
        if (Floats.isNaN(intervalSize)) {
            path.addSegment(startX, lineY, endX, lineY);
        } else {
            float halfInterval = intervalSize / 2.0F;
            float period = 2.0F * intervalSize;

            float segStartX = startX;
            while (segStartX < endX) {
                float lowY = lineY - halfInterval;
                float midX = segStartX + intervalSize;
                float highY = lineY + halfInterval;

                path.addSegment(segStartX, lowY, midX, highY);

                segStartX += period;

                path.addSegment(midX, highY, segStartX, lowY);
            }
        }

        path.applyStroke(stroke);

        // An explicit fill format gets its own helper bound to this frame, slide and canvas;
        // otherwise the caller's default fill is used.
        FillFormatHelper fillHelper = (fillFormat != null)
                ? new FillFormatHelper(
                        new PortionContext(this.shapeFrame, textRenderer.getCanvas(), null, this.slide, renderContext),
                        fillFormat,
                        (byte) 1)
                : defaultFill;

        try {
            // The shadow pass paints only the outer shadow style and the secondary glow, never the
            // line itself.
            if (drawShadow) {
                if (fontStyle.isEffectsPresent() && fontStyle.getOuterShadowStyle() != null) {
                    new LinePainter(fontStyle.getOuterShadowStyle()).draw(textRenderer, path, fontStyle);
                }

                if (fontStyle.hasGlowEffect() && fontStyle.getSecondaryGlow() != null) {
                    new GlowSizeRenderer(fontStyle.getSecondaryGlow()).renderGlow(textRenderer, path, fontStyle);
                }
            } else {
                // The main pass paints the primary glow, the reflection and the outer shadow
                // before the line, then draws the path. A line-format fill is passed only when its
                // fill type is above 0.
                if (fontStyle.hasGlowEffect()) {
                    new GlowSizeRenderer(fontStyle.getPrimaryGlow()).renderGlow(textRenderer, path, fontStyle);
                }

                if (fontStyle.hasReflectionEffect()) {
                    new GlowEffectRenderer(fontStyle.getReflectionEffect2()).renderGlow(textRenderer, path, fontStyle,
                            boundingBoxF.getLocation().getOrientation());
                }

                if (fontStyle.isEffectsPresent() && fontStyle.getOuterShadowEffect2() != null) {
                    new LinePainter(fontStyle.getOuterShadowEffect2()).draw(textRenderer, path, fontStyle);
                }

                textRenderer.drawPath(path,
                        lineFormat != null && lineFormat.getFillFormat().getFillType() > 0
                                ? new FillFormat2(
                                        new PortionContext(this.shapeFrame, textRenderer.getCanvas(), null, this.slide,
                                                renderContext),
                                        lineFormat)
                                : null,
                        fillHelper);
            }
        } catch (RuntimeException e) {
            // Failures are swallowed only when the renderer is a LayoutLineBuilder; with any other
            // renderer they propagate.
            if (!TypeChecks.isOfType(textRenderer, LayoutLineBuilder.class)) {
                throw e;
            }
        }
    }

}
