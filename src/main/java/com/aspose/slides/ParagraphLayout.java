/*
 * Lays out the paragraphs of a text frame for rendering and measures bullets, tabs and text runs
 * on the way. The constructor reads the frame's layout format (autofit scale, line-spacing
 * reduction, columns, wrapping, bullets) and checks for an enclosing chart or SmartArt. It also
 * takes a slide number from the render context. It then calls buildLayouts, getLineTexts,
 * buildLines and layoutLines in that order. buildLayouts flattens every paragraph into the
 * lineFormats array, and bulletTexts is later read by the same line index as getLines(). The
 * helpers compute where text starts after a bullet, the distance to the next tab stop and the
 * width of wrapped runs. They also build FontStyleRecord objects for bullets and portions by
 * character class. Each helper uses instance state such as fontScale, shapeFrame, slide and
 * loadOptions, which the constructor sets once.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;

/**
 * Holds one layout per text frame; most fields are fixed in the constructor, while lines,
 * lineFormats and the alignment values are filled by the build and layout steps it calls.
 */
public final class ParagraphLayout implements ParentContainer {
    private static boolean continueFlag;
    static final int[] frameFlags = new int[] { 61440, 61568, 61696 };
    /**
     * Looked up by font name using the culture-aware default string comparer passed here, so
     * matching follows that comparer rather than plain equals.
     */
    static final Dictionary<String, CharWidthTable> bulletFontMap = new Dictionary<String, CharWidthTable>(
        com.aspose.slides.ms.System.StringComparer.cultureCompareDefault());

    static final char[] lineBreakChars = new char[] { '\n' };

    private static final String[] themeFontNames = new String[] { "+mn-lt", "+mn-ea", "+mn-cs", "+mn-lt", "+mn-ea",
        "+mn-cs", "+mj-lt", "+mj-ea", "+mj-cs", };
    private static final FontData[] themeFonts = new FontData[] { new FontData("+mn-lt"), new FontData("+mj-lt"), };

    private static final char[] numberingChars = new char[] { '1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '!',
        ',', ';', '$', '%', '^', '-', '\u2013', '+', '?', '\\', '@', '#', '%', '(', ')', '/', '|', ':', '.' };

    /**
     * These pattern and stop arrays are static final but still mutable, so every instance shares
     * them and none may write into them.
     */
    private static final float[] dashUnit = new float[] { 1.0F, 1.0F };

    private static final float[] fineDotPattern = new float[] { 0.5F, 0.5F };

    private static final float[] dashPattern2 = new float[] { 3.0F, 2.0F };

    private static final float[] dashGapPattern = new float[] { 1.5F, 1.0F };

    private static final float[] dotDashLong = new float[] { 8.0F, 4.0F };

    private static final float[] dashPattern = new float[] { 4.0F, 2.0F };

    private static final float[] dashDotPattern = new float[] { 1.0F, 2.0F, 3.0F, 2.0F };

    private static final float[] dashDotHalfPattern = new float[] { 0.5F, 1.0F, 1.5F, 1.0F };

    private static final float[] dashDotDotPattern = new float[] { 1.0F, 2.0F, 1.0F, 2.0F, 3.0F, 2.0F };

    private static final float[] dashDotDotHalfPattern = new float[] { 0.5F, 1.0F, 0.5F, 1.0F, 1.5F, 1.0F };

    private static final float[] gradientStops3 = new float[] { 0.0F, 0.333333F, 0.666667F, 1.0F };
    private static final float[] edgeStopPositions = { 0.0F, 0.1F, 0.9F, 1.0F };
    private static final float[] fractionSteps = { 0.0F, 0.333333F, 0.666667F, 1.0F };
    private static final com.aspose.slides.internal.interop.NameIndex nameIndex;

    static {
        // Registers a factory so the interop Operators helper can create OffsetPoint2 instances;
        // create() simply forwards to createInstance().
        com.aspose.slides.internal.interop.Operators.registerFactory(OffsetPoint2.class,
            new com.aspose.slides.internal.interop.ObjectFactory() {
                public OffsetPoint2 createInstance() {
                    return new OffsetPoint2();
                }

                @Override
                public Object create() {
                    return createInstance();
                }
            });

        // The three Wingdings variants get identical tables, built from the same boundary array 0,
        // 128, 256 and value array NaN, 0.5, NaN.
        bulletFontMap.addItem(
            "wingdings",
            new CharWidthTable(new int[] { 0, 128, 256 }, new float[] { Float.NaN, 0.5F, Float.NaN }));
        bulletFontMap.addItem(
            "wingdings 2",
            new CharWidthTable(new int[] { 0, 128, 256 }, new float[] { Float.NaN, 0.5F, Float.NaN }));
        bulletFontMap.addItem(
            "wingdings 3",
            new CharWidthTable(new int[] { 0, 128, 256 }, new float[] { Float.NaN, 0.5F, Float.NaN }));
        // Indexes the six distinct theme-font tokens; themeFontNames repeats the minor tokens, so
        // it has nine entries against these six.
        nameIndex = new com.aspose.slides.internal.interop.NameIndex(
            "+mn-lt", "+mn-ea", "+mn-cs", "+mj-lt", "+mj-ea", "+mj-cs");
    }

    private float indentWidth;
    private BoundsValue[] lineFormats;
    private LineLayout[] lines;
    private float alignmentShift;
    private float baselineY;
    long cacheStamp;
    private int columnLimit;
    private boolean centerText;
    private float availableWidth;
    private boolean autoFit;
    private int lineBreakCount;
    private float alignWidth;
    private float baseline;
    private float fontScale = 1.0F;

    private final TextRenderer bitmap =
        new RenderCanvas(new com.aspose.slides.internal.drawing.Size(32, 32), 32, 32);
    private com.aspose.slides.ms.System.Nullable<Boolean> hasRtlCache =
        new com.aspose.slides.ms.System.Nullable<>();
    private Dictionary<com.aspose.slides.internal.fonts.FontKey, GlyphMeasurer> fontCache = new Dictionary<>();

    private TextFrame textFrame;

    private boolean applyExtraSpacing;

    private boolean hasSmartArt;
    private float autofitLineScale;
    private float availableHeight;
    private float contentWidth;
    private final int columnCount;
    private final int[] columnStarts;
    private final float columnSpacing;
    private float columnWidth;
    private final boolean fullWidthLines;
    private byte columnMode;
    private final boolean bulletsEnabled;
    private IFontSchemeEffectiveData fontScheme;
    private final ShapeFrame shapeFrame;
    private final BaseSlide slide;
    private final LoadOptions loadOptions;
    private float rotation;
    int lineCount;
    private final String[] bulletTexts;
    private final byte alignment;

    ParagraphLayout(TextFrame frame, float availableWidth, float availableHeight, IBaseSlide slideHint,
                    SlideRenderContext activeContext) {
        // textFrame must be assigned first, because both tryFindParent calls below search upward
        // from it.
        this.textFrame = frame;
        TextFrameLayoutFormat textFormat = frame.getFrameFormatInternal().getLayoutFormat();

        final Class<Chart> typeOf = Chart.class;
        Chart[] chart = { null };
        // tryFindParent reports whether a Chart ancestor exists and writes that ancestor into
        // chart[0]; only the boolean is kept in a field.
        this.applyExtraSpacing = ComponentResolver.tryFindParent(typeOf, textFrame, chart);

        Chart ownerChart = chart[0];

        final Class<SmartArtShape> classOf2 = SmartArtShape.class;
        SmartArtShape[] smShape = { null };
        this.hasSmartArt = ComponentResolver.tryFindParent(classOf2, textFrame, smShape);

        SmartArtShape ownerSmartArt = smShape[0];

        // Font scale and line-space reduction only apply under Normal autofit; any other autofit
        // type leaves a neutral scale of 1 and a reduction of 0.
        this.fontScale = (textFormat.getAutofitType() == TextAutofitType.Normal) ? textFormat.getFontScale() : 1F;
        this.autofitLineScale =
                (textFormat.getAutofitType() == TextAutofitType.Normal) ? textFormat.getLineSpaceReduction() : 0F;
        this.availableHeight = availableHeight;
        this.contentWidth = availableWidth;
        this.columnCount = textFormat.getColumnCount();
        // Requires a column count of at least 1: with 0 the array is empty and the write to index
        // 0 throws.
        this.columnStarts = new int[this.columnCount];
        this.columnStarts[0] = 0;
        this.columnSpacing = textFormat.getColumnSpacing();
        // Splits the width evenly after removing the gaps, e.g. width 300, spacing 12, 3 columns
        // gives (300 - 24) / 3 = 92 per column.
        this.columnWidth =
                (availableWidth - this.columnSpacing * (this.columnCount - 1)) / this.columnCount;
        // Lines use the full width whenever wrapping is on or there is more than one column.
        this.fullWidthLines = textFormat.getWrapText() || this.columnCount > 1;
        columnMode = textFormat.getColumnMode();
        bulletsEnabled = textFormat.getBulletSettings().isEnabled();
        IThemeEffectiveData themeData = slideHint.createThemeEffective();
        // With no effective theme, fontScheme stays null, and anything reading it must allow for
        // that.
        if (themeData != null) {
            fontScheme = themeData.getFontScheme();
        }

        // The shape frame is placed at the origin with the available size and zero rotation; font
        // records built later share this one object.
        shapeFrame = new ShapeFrame(0, 0, availableWidth, availableHeight, (byte) 0, (byte) 0, 0.0F);
        slide = (BaseSlide) slideHint;
        // Assumes the slide's presentation is a Presentation, otherwise the cast throws.
        loadOptions = ((Presentation) slideHint.getPresentation()).getLoadOptions();
        AutoShape autoShape =
                (AutoShape) com.aspose.slides.internal.interop.Operators.as(textFrame.getOwner(), AutoShape.class);
        // Operators.as yields null for owners that are not AutoShape, so rotation then stays 0.
        if (autoShape != null) {
            this.rotation = autoShape.getRotation();
        }

        if (activeContext != null) {

            // The do/while(false) acts as a block left at the first match: a normal slide gives
            // its display number, and a notes slide gives its parent slide's number. Any other
            // non-null slide gives -1, and a null slide leaves lineCount at 0. That value is then
            // passed to every bounds and portion format built in buildLayouts.
            do {
                Slide slide = com.aspose.slides.internal.interop.Operators.as(activeContext.getSlide(), Slide.class);
                if (slide != null) {
                    lineCount = slide.getDisplayNumber();
                    break;
                }
                NotesSlide notesSlide =
                        com.aspose.slides.internal.interop.Operators.as(activeContext.getSlide(), NotesSlide.class);
                if (notesSlide != null) {
                    lineCount = notesSlide.getParentSlide().getSlideNumber();
                    break;
                }
                if (activeContext.getSlide() != null) {
                    lineCount = -1;
                    break;
                }
            } while (false);

        }

        // Order matters: the bullet texts are taken after the paragraph bounds exist, and lines
        // are built and laid out only once both are ready.
        buildLayouts();
        bulletTexts = getLineTexts();

        this.alignment = textFormat.getAnchoringType();
        buildLines();
        layoutLines(availableHeight, autofitLineScale);

    }

    /**
     * Builds the flat lineFormats array from every paragraph's bounds, in paragraph order.
     */
    private void buildLayouts() {
        List<BoundsValue> tmp = new List<>();

        for (int paraIndex = 0; paraIndex < textFrame.getParagraphs().getCount(); paraIndex++) {
            Paragraph paragraph = (Paragraph) textFrame.getParagraphs().get_Item(paraIndex);

            BoundsValue[] lineFormats =
                    createParagraphBounds(paragraph, slide.getPresentation(), lineCount);

            PVIObject endFormat = (PortionFormat) paragraph.getEndParagraphFormat();
            // The end-of-paragraph format is appended only when the paragraph does not already end
            // with a matching format, so it is not added twice.
            if (endFormat != null && !endsWithFormat(paragraph)) {
                // An empty paragraph yields no bounds, so a single bounds entry is made for it,
                // stamped with the paragraph's current version, to carry the end format.
                if (lineFormats.length == 0) {
                    BoundsValue rv = new BoundsValue(paragraph);
                    rv.versionStamp = paragraph.getStateTracker().getVersion();

                    lineFormats = new BoundsValue[] { rv };
                }

                PortionRenderFormat pf =
                        createPortionFormat((Portion) endFormat.getParent_Immediate(),
                                slide.getPresentation(), lineCount);
                // The end portion always goes onto the last bounds of the paragraph, that is, its
                // final line.
                lineFormats[lineFormats.length - 1].getPortions().addItem(pf);
            }
            tmp.addRange(com.aspose.slides.ms.System.ArrayBase.asList(lineFormats));
        }

        this.lineFormats = (BoundsValue[]) tmp.toArray(new BoundsValue[0]);

        return;
    }

    /**
     * Falls back to the fixed ColorScope(0, 0.6, 0.6) when there are no lines or no slide;
     * otherwise takes the text color of placeholder style 10. It reads this.lines, so it must run
     * after the lines are assigned.
     */
    private FillFormatHelper createTextColor() {
        ColorScope c1 = new ColorScope(0F, 0.6F, 0.6F);

        if (this.lines.length > 0) {
            BaseSlide bs = this.slide;
            if (bs != null) {

                c1 = bs.getPlaceholderStyle(10).getTextColor();
            }
        }
        return new FillFormatHelper(c1.getColor().getValue());
    }

    /**
     * Copies both cursors so the comparison cannot move the caller's cursors. It passes true, so
     * the space scan in compareImpl is skipped and the result is 0 or c1's char class.
     */
    private byte compare(TextCursor cursor1, TextCursor cursor2) {
        boolean for3 = true;
        return compareImpl(cursor1.copy(), cursor2.copy(), for3);
    }

    private byte compareImpl(TextCursor c1, TextCursor c2, boolean doSkipSpace) {
        if (TextCursor.isSamePosition(c1, c2))
            return 0;

        // When spaces are not skipped and c1 sits on a space, the scan walks forward from the next
        // character up to c2. It returns 2 at the first non-space character of class 2; otherwise
        // it falls through to c1's own class.
        if (!doSkipSpace && c1.isSpace()) {
            TextCursor c3 = c1.copy();

            do {
                c3.advance();

                if (!c3.isSpace() && c3.getCharClass() == 2)
                    return c3.getCharClass();
            } while (TextCursor.differs(c3, c2));
        }

        return c1.getCharClass();
    }

    /**
     * A non-negative value is read as a percent: maxValue * max(value / 100 - minPercent, 0), e.g.
     * 150, 0.2, 10 gives 10 * 1.3 = 13. A negative value is returned as its absolute value.
     */
    private static float clampPercent(float value, float minPercent, float maxValue, int precision) {
        if (value >= 0) {
            return maxValue
                    * com.aspose.slides.internal.util.MathHelper.clamp(value / 100F - minPercent, 0.0F,
                            Float.POSITIVE_INFINITY);
        }

        return -value;
    }

    /**
     * Returns the x position where text starts on line idx, past any bullet; lines without a shown
     * bullet, or with bullets disabled, fall back to getTextStart.
     */
    private float measureBullet(int idx, PortionRenderFormat found) {
        BoundsValue rv = getLines()[idx];

        if (hasBulletLine(rv) && this.bulletsEnabled) {
            IFontData currentFont;

            if ((rv.getEffectiveFormat().bullet.isBulletHardFont()))
                currentFont = rv.getEffectiveFormat().getBullet().getFont();
            else
                currentFont = null;

            FontStyleRecord font;

            if (currentFont == null)
                font = createDefaultBullet(null, found);
            else
                font =
                        createFontBullet(
                                null,
                                found,
                                currentFont,
                                loadOptions.getDefaultRegularFont(),
                                false);


            if (!com.aspose.slides.ms.System.SingleUtil.isNaN(rv.getEffectiveFormat().getBullet().getHeight())) {
                // A negative bullet height is an absolute size; otherwise it is a percent of the
                // font size plus 0.5, e.g. size 20 at 75 gives 15.5.
                float newSize = rv.getEffectiveFormat().getBullet().getHeight() < 0
                        ? -rv.getEffectiveFormat().getBullet().getHeight()
                        : font.getFontSize() * rv.getEffectiveFormat().getBullet().getHeight() / 100F + 0.5F;
                font.setFontSize(newSize);
            }

            if (rv.getEffectiveFormat().getBullet().getType() == BulletType.Picture) {
                IPPImage image = rv.getEffectiveFormat().getBullet().getFillFormat().getPictureFillFormat()
                        .getPicture().getImage();

                if (image != null) {
                    // Picture bullets are 0.7 of the scaled font size wide and stretched by the
                    // image aspect ratio, e.g. 20 gives 14, and a 200x100 image gives 28.
                    float imageWidth2 = font.computeScaledWidth(96F) * 0.7F;
                    float resize = (float) image.getWidth() / (float) image.getHeight() * imageWidth2;

                    return getBulletOffset(rv, resize);
                }

                // A picture bullet with no image still reserves the fixed left offset from
                // getBulletOffset, with zero bullet width.
                return getBulletOffset(rv, 0);
            }

            // Numbered bullets with a non-zero left margin skip measuring and start text at that
            // margin.
            if (rv.getEffectiveFormat().getBullet().getType() == BulletType.Numbered &&
                    rv.getEffectiveFormat().getMarginLeft() != 0) {
                return rv.getEffectiveFormat().getMarginLeft();
            }

            String buletStr = this.bulletTexts[idx];

            // Right-to-left paragraphs measure the reversed bullet string; StringHelper.reverse
            // works through the one-element array.
            if (rv.getEffectiveFormat().getRightToLeft()) {
                String[] a = { buletStr };
                com.aspose.slides.ms.System.StringHelper.reverse(a);
                buletStr  = a[0];
            }

            float width = measureStringWith(buletStr , font, false).getWidth();
            // Adds half the paragraph depth to the measured bullet offset.
            return getBulletOffset(rv, width) + rv.getEffectiveFormat().getDepth() * 0.5F;
        }

        return getTextStart(rv);
    }

    /**
     * Computes where text begins from the margin and indent, never below 0.
     */
    static float getTextStart(BoundsValue rv) {
        ParagraphLayoutFormat pf = rv.getEffectiveFormat();
        boolean hasBullet = hasBulletLine(rv);
        float textStart = 0;

        if (hasBullet) {
            textStart = pf.getMarginLeft() + pf.getIndent();

            // A negative (hanging) indent, or a NaN one since the test is negated, takes this
            // branch. For example, margin 36 and indent -18 sum to 18 >= 0, giving 36. Margin 10
            // and indent -18 sum to -8, giving 18.
            if (!(pf.getIndent() >= 0))
                if (textStart >= 0)
                    textStart = pf.getMarginLeft();
                else
                    textStart = -pf.getIndent();
        } else

            textStart = pf.getMarginLeft() + pf.getIndent();

        if (textStart > 0)
            return textStart;
        else
            return 0;
    }

    /**
     * Takes the larger of the fixed left position plus the bullet width and the plain text start,
     * clamped at 0, so text never starts inside the bullet.
     */
    static float getBulletOffset(BoundsValue rv, float bulletWithoutIdent) {
        float fixedLeft = advanceCursor(rv);
        float tmp = com.aspose.slides.ms.System.MathUtil.max(fixedLeft + bulletWithoutIdent, getTextStart(rv));
        return tmp > 0 ? tmp : 0;
    }

    // Distance from currentPos to the next tab stop; alignOut receives the alignment of an explicit stop.
    private float getTabStop(TextCursor cursor, float currentPos, int[] alignOut) {
        BoundsValue rv = cursor.getPortionList();
        float error = 0.001F;
        alignOut[0] = 0;
        ITabEffectiveData[] tabs = cursor.getPortionList().getEffectiveFormat().getTabs();
        // A non-positive default tab size is replaced by a tiny positive one, so the modulo and
        // the division below never use zero.
        float tabSize =
                cursor.getPortionList().getEffectiveFormat().getDefaultTabSize() <= 0 ? 0.00001F
                        : cursor.getPortionList().getEffectiveFormat().getDefaultTabSize();
        double position = currentPos;
        float mod = currentPos % tabSize;

        double roundedPos = position;
        // Rounds the position half-even, after nudging it down by 0.0001, unless it lies within
        // 0.1 of the next default stop. E.g. size 72 at 100.6 rounds to 101, giving the stop 144.
        // At 143.95 it keeps 143.95, which still reaches 144.
        if (mod > 0 && tabSize - mod > 0.1)
            roundedPos = com.aspose.slides.ms.System.MathUtil.roundHalfEven(currentPos - 0.0001F);

        float nextStop;
        if (tabs != null) {
            int idx = 0;
            // Skips explicit stops at or before the current position, within a 0.00001 tolerance;
            // this is skipped when both the first stop and the position are 0, so that stop is
            // found.
            if (tabs.length > 0 && (tabs[0].getPosition() != 0 || currentPos != 0)) {
                while ((idx < tabs.length) && ((float) tabs[idx].getPosition() <= currentPos + 0.00001F))
                    idx++;
            }
            if (idx >= tabs.length) {
                // Past every stop, the last stop still wins if it lies at least the error ahead,
                // or, failing that, if it differs by more than the error and its rounded value is
                // not below the rounded position.
                if (idx > 0 && idx == tabs.length) {
                    idx--;
                    if (tabs[idx].getPosition() >= position + error
                            || com.aspose.slides.ms.System.MathUtil.abs(tabs[idx].getPosition() - position) > error
                            && com.aspose.slides.ms.System.MathUtil.roundHalfEven(tabs[idx].getPosition())
                            >= com.aspose.slides.ms.System.MathUtil.roundHalfEven(position)) {
                        return (float) (tabs[idx].getPosition() - position);
                    }
                }
                // Otherwise the next stop is the left margin when the position is before it, else
                // the next multiple of the default tab size.
                if (currentPos < rv.getEffectiveFormat().getMarginLeft())
                    nextStop = rv.getEffectiveFormat().getMarginLeft();
                else {
                    double temp = roundedPos / tabSize + 1.0;
                    nextStop = (float) com.aspose.slides.ms.System.MathUtil.floor(temp) * tabSize;
                }
            }
            else {
                // An explicit stop is used, and its alignment reported, unless the position is
                // before the left margin and the stop lies beyond it; then the margin is used and
                // alignOut stays 0.
                if (!(currentPos < rv.getEffectiveFormat().getMarginLeft()) ||
                        !(tabs[idx].getPosition() > rv.getEffectiveFormat().getMarginLeft())) {
                    alignOut[0] = tabs[idx].getAlignment();

                    // Returns the smallest positive float so a tab at position 0 still advances by
                    // a non-zero amount.
                    if (tabs[idx].getPosition() == 0 && currentPos == 0)
                        return Float.MIN_VALUE;

                    return (float) (tabs[idx].getPosition() - position);
                }
                nextStop = rv.getEffectiveFormat().getMarginLeft();
            }
        }
        else {
            // With no tab list, a position before the margin jumps to margin plus indent.
            if (currentPos < rv.getEffectiveFormat().getMarginLeft()) {
                return rv.getEffectiveFormat().getMarginLeft() + rv.getEffectiveFormat().getIndent() - currentPos;
            }

            double temp = roundedPos / tabSize + 1.0;
            nextStop = (float) com.aspose.slides.ms.System.MathUtil.floor(temp) * tabSize;
        }
        return nextStop - currentPos;
    }

    private float measureSpan(TextCursor spanStart, TextCursor spanEnd, TextMeasurer font,
                              FontStyleRecord fontStyle) {
        // All three output slots share one array, so each write lands in the same element; only
        // the returned width is used.
        float[] startValue = new float[] { 0.0F };
        float[] endValue = startValue;
        float[] index = startValue;

        float width = measureRange(spanStart.copy(), spanEnd.copy(), font, fontStyle, startValue, endValue, index);

        float firstValue = startValue[0];

        return width;
    }

    /**
     * Wraps and measures word chunks from start to end. The largest height and the largest running
     * offsets go to prevRun, currentRun and nextRun, and the sum of the chunk widths is returned.
     * As a do/while it measures at least one chunk, even when start is not before end.
     */
    private float measureRun(TextCursor start, TextCursor end, TextMeasurer font, FontStyleRecord initialRun,
                             int baseX, float[] prevRun, float[] currentRun, float[] nextRun) {
        float accumulatedWidth = 0.0F;
        nextRun[0] = accumulatedWidth;
        currentRun[0] = accumulatedWidth;
        prevRun[0] = accumulatedWidth;
        FontStyleRecord run = initialRun;
        float maxWidth = 0.0F;
        float maxHeight = 0.0F;
        byte charClass = 0;

        do {
            TextCursor cur = start;
            LineBreakContext lineBreakContext = new LineBreakContext(cur.copy(), font, isWrapping());

            // The previous character's code is passed on unless start sits at baseX or baseX is
            // Integer.MIN_VALUE; measureRange always passes the latter.
            int idx = start.getTextPosition() == baseX
                    || baseX == Integer.MIN_VALUE ? Integer.MIN_VALUE :
                    (int) TextCursor.offsetBackBy(start, 1).currentChar();

            TextCursor[] reference = { start };
            LineStyle wrapResultWithDialog = null;

            // Cap type 2 converts the wrapped chunk through applyCaps before it is measured.
            if (run.getCapType() == 2) {
                wrapResultWithDialog =
                        TextCursor.wrapWordCore(reference, end.copy(), lineBreakContext).applyCaps();
            }
            else {
                wrapResultWithDialog = TextCursor.wrapWordCore(reference, end.copy(), lineBreakContext);
            }

            // Copies the advanced cursor back into start; the loop condition tests start, so
            // without this it would not move forward.
            reference[0].copyInto(start);

            float[] currentRunOffset = new float[] { accumulatedWidth };
            float[] nextRunHeight = new float[] { maxWidth };

            // The offset and width are threaded through one-element arrays so each chunk continues
            // from where the previous one stopped.
            com.aspose.slides.internal.drawing.SizeF2 metrics =
                    measureBidiText(wrapResultWithDialog.getText(), font, run, true, idx,
                            currentRunOffset, nextRunHeight).copy();

            accumulatedWidth = currentRunOffset[0];
            maxWidth = nextRunHeight[0];

            if (prevRun[0] < metrics.getHeight()) {
                prevRun[0] = metrics.getHeight();
            }

            if (currentRun[0] < accumulatedWidth) {
                currentRun[0] = accumulatedWidth;
            }

            if (nextRun[0] < maxWidth) {
                nextRun[0] = maxWidth;
            }

            maxHeight += metrics.getWidth();

            byte[] charClassRef = new byte[] { charClass };

            // The next chunk's font record is derived from the new cursor position, and its char
            // class is carried into the next pass.
            run = createRunFromCursor(start.copy(), charClassRef);
            charClass = charClassRef[0];

        } while (TextCursor.isBefore(start, end));

        return maxHeight;
    }

    private float measureRange(TextCursor start, TextCursor end, TextMeasurer font, FontStyleRecord fontStyle,
                               float[] prevWidth, float[] currentWidth, float[] nextWidth) {
        int baseX = Integer.MIN_VALUE;
        return measureRun(start.copy(), end.copy(), font, fontStyle, baseX,
                prevWidth, currentWidth, nextWidth);
    }

    /**
     * Flips the shift for right-to-left text. For Right alignment it also multiplies by minus the
     * shift's sign, so a left-to-right line gets -|shift|, e.g. 5 and -5 both give -5.
     */
    private float getAlignmentOffset(LineLayout ll) {
        int xa = ll.getBounds().getEffectiveFormat().getRightToLeft() ? -1 : 1;
        int toRight =
                ll.getBounds().getEffectiveFormat().getAlignment() == TextAlignment.Right
                        ? com.aspose.slides.ms.System.MathUtil.sign(this.alignmentShift) * -1
                        : 1;
        return this.alignmentShift * xa * toRight;
    }

    /**
     * Returns the exclusive end line index of a column: the next column's start, or the total line
     * count for the last column.
     */
    private int getNextIndex(int index) {
        if (index < this.columnCount - 1) {
            return this.columnStarts[index + 1];
        }

        return this.lines.length;
    }

    /**
     * Builds a font record with no render context by character class; class 0 and any unknown
     * class both get the default bullet record.
     */
    private FontStyleRecord createByType(byte type, PortionRenderFormat portionFormat) {
        switch (type) {
            case 0:
                return createDefaultBullet(null, portionFormat);
            case 1:
                return createAsianFontPortion(null, portionFormat);
            case 2:
                return createRun(null, portionFormat);
            case 3:
                return createDefaultFontPortion(null, portionFormat);
            case 4:
                return createSymbolPortion(null, portionFormat);
            default:
                return createDefaultBullet(null, portionFormat);
        }
    }

    /**
     * Like createByType but with a context; class 0 builds a run carrying buffer as its text, and
     * an unknown class throws ArgumentException.
     */
    private FontStyleRecord createByTypeNamed(byte type, PortionRenderFormat portionFormat, String buffer,
                                              SlideRenderContext context) {
        switch (type) {
            case 0:
                return buildRun(context, portionFormat, buffer);
            case 1:
                return createAsianFontPortion(context, portionFormat);
            case 2:
                return createRun(context, portionFormat);
            case 3:
                return createDefaultFontPortion(context, portionFormat);
            case 4:
                return createSymbolPortion(context, portionFormat);
            default:
                throw new ArgumentException("characterClass");
        }
    }

    private FontStyleRecord createBullet(BoundsValue rhoConc, PortionRenderFormat portionFormat,
                                         SlideRenderContext activeContext) {
        IFontData fd = null;

        // The bullet's own font is used only for non-numbered bullets; numbered bullets keep the
        // default record.
        if ((rhoConc.getEffectiveFormat().bullet.isBulletHardFont()) &&
                (rhoConc.getEffectiveFormat().getBullet().getType() != BulletType.Numbered))
            fd = rhoConc.getEffectiveFormat().getBullet().getFont();

        FontStyleRecord font;

        if (fd == null)
            font = createDefaultBullet(activeContext, portionFormat);
        else
            font =
                    createFontBullet(
                            activeContext,
                            portionFormat,
                            fd,
                            loadOptions.getDefaultRegularFont(),
                            false);


        if (!com.aspose.slides.ms.System.SingleUtil.isNaN(rhoConc.getEffectiveFormat().getBullet().getHeight())) {
            float newSize = rhoConc.getEffectiveFormat().getBullet().getHeight() < 0 ?
                    -rhoConc.getEffectiveFormat().getBullet().getHeight()
                    : font.getFontSize() * rhoConc.getEffectiveFormat().getBullet().getHeight() / 100F + 0.5F;
            font.setFontSize(newSize);
        }

        // Symbol bullets drop italic and bold, and every bullet record has kerning turned off.
        if (rhoConc.getEffectiveFormat().getBullet().getType() == BulletType.Symbol) {
            font.setItalic(false);
            font.setBold(false);
        }

        font.setKerned(false);

        return font;
    }

    /**
     * Default bullet records are plain runs with no text attached.
     */
    private FontStyleRecord createDefaultBullet(SlideRenderContext context, PortionRenderFormat portionFormat) {
        return buildRun(context, portionFormat, null);
    }

    /**
     * Builds a record from the given font's name, pitch family, charset and panose, sized by
     * scaleValue of the portion's font height. A null font gives an empty name, zero family and
     * charset, and no panose.
     */
    private FontStyleRecord createFontBullet(SlideRenderContext context, PortionRenderFormat fontDetailsRecord,
                                             IFontData fontData, String text, boolean isBold) {
        FontStyleRecord run;

        if (fontData != null) {
            // A non-null font must be a FontData, otherwise the cast throws.
            FontData headingFD = (FontData) fontData;
            run =
                    new FontStyleRecord(
                            fontDetailsRecord,
                            this.resolveFontName(fontData),
                            headingFD.getPitchFamily(),
                            headingFD.getCharset(),
                            headingFD.getPanose(),
                            text,
                            scaleValue(fontDetailsRecord.getEffectiveFormat().getFontHeight()),
                            this.shapeFrame,
                            this.slide,
                            context,
                            this.textFrame.getTextFrameFormat().getEffective().getTextVerticalType());
        }
        else {
            run =
                    new FontStyleRecord(fontDetailsRecord, "", (byte) 0, (byte) 0, null, text,
                            scaleValue(fontDetailsRecord.getEffectiveFormat().getFontHeight()), this.shapeFrame,
                            this.slide, context,
                            this.textFrame.getTextFrameFormat().getEffective().getTextVerticalType());
        }

        // When isBold is true, both italic and bold are cleared on the record.
        if (isBold) {
            run.setItalic(false);
            run.setBold(false);
        }

        return run;
    }

}
