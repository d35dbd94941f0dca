/*
 * Lays out and draws the text of a text frame: it places bullets with a rotated transform, draws
 * runs word by word when a width table exists for the font, works out where underline and
 * highlight lines start and end, and builds the bullet strings for a list of paragraphs.
 * layoutItem is the per-item driver. It creates a bullet, positions it, draws the lines that go
 * before the text, lays out the text, restores the transform, draws the lines that go after the
 * text, and closes the bullet. The shared state is the line array, baselineY, the alignment and
 * the paragraph bounds, which getLines builds on first use.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.chars.CharClassifier;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.fonts.FontKey;
import com.aspose.slides.internal.geometry.FontMetrics;
import com.aspose.slides.internal.geometry.FontSource;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.SizeF;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.transform.Matrix;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.Predicate;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringExtensions;

public final class TextFrameLayout implements ParentContainer {
    static final int[] frameFlags = {61440, 61568, 61696};
    /**
     * Keyed by font name with a culture-aware comparer. When drawTextRuns finds a table for the
     * run's font, it splits the text into words and gives each word its own font size.
     */
    static final Dictionary<String, CharWidthTable> bulletFontMap = new Dictionary<>(StringComparer.cultureCompareDefault());
    /**
     * containsInvalidChars treats any character found in this set as a match, as well as any
     * character that is not a letter.
     */
    private static final char[] numberingChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '!', ',', ';', '$',
            '%', '^', '-', '\u2013', '+', '?', '\\', '@', '#', '%', '(', ')', '/', '|', ':', '.'};
    private static final float[] widthFactors = {0.5F, 1.0F, 0.5F, 1.0F, 1.5F, 1.0F};
    private static final float[] fractionSteps = {0.0F, 0.333333F, 0.666667F, 1.0F};
    /**
     * Stays null until getLines first asks for it, which calls buildLayouts to fill it.
     */
    private BoundsValue[] paragraphBounds;
    /**
     * positionBullet uses only the length of this array, to estimate how much vertical space the
     * lines take up.
     */
    private LineLayout[] lines;
    private float alignmentShift;
    /**
     * Base coordinate that is added both when placing bullets and when computing the y of
     * underline and highlight lines.
     */
    private float baselineY;
    long cacheStamp;
    private final TextRenderer bitmap;
    /**
     * Stays null until containsRtlText first runs with a LegendHolder renderer. After that it
     * holds the result.
     */
    private Nullable<Boolean> hasRtlCache;
    private Dictionary<FontKey, GlyphMeasurer> fontCache;
    private TextFrame textFrame;
    private float availableHeight;
    private final boolean bulletsEnabled;
    private final ShapeFrame shapeFrame;
    private final BaseSlide slide;
    private final LoadOptions loadOptions;
    int lineCount;
    /**
     * In positionBullet, a value of 1 halves the free space and 0 discards it. Any other value
     * keeps the full free space as the shift.
     */
    private final byte alignment;

    /**
     * Builds a translation for the bullet and adds a 270-degree rotation, so the bullet is drawn
     * sideways. There are three placements: one for a vertical measurer, one for a frame that is
     * not upright and whose vertical type is not 6, and one for every other case.
     */
    private void positionBullet(TextRenderer renderer, LineItem item) {
        LineLayout layout = item.getLayout();
        SizeF size = item.getFragment().getMeasurement().getSize();
        float top = item.getFontStyle().getTop();
        IBaseMeasurer measurer = item.getRequest();
        // Counts the lines beyond the first. The 0.001 absorbs float error: with a total height of
        // 30 and a line height of 10 the quotient is 2.0001, so rounding cannot push it below 2.
        int extraLines = Operators.clampToInt((layout.getTotalHeight() + 0.001F - layout.getLineHeight()) / layout.getLineHeight(), 13);
        ITextFrameFormatEffectiveData effective = this.textFrame.getTextFrameFormat().getEffective();
        // Free space, assuming every line is as tall as this fragment. With a frame height of 100,
        // a fragment height of 12 and 5 lines, the result is 40. Alignment 1 makes it 20 and
        // alignment 0 makes it 0.
        float shift = this.shapeFrame.getHeight() - size.getHeight() * this.lines.length;
        byte alignment = this.alignment;
        float offsetX = 0.0F;
        if (alignment == 1) {
            shift /= 2.0F;
        } else if (alignment == 0) {
            shift = 0.0F;
        }

        float offsetY;
        if (measurer.isVertical()) {
            // The last term centres the fragment inside a line taller than itself. The text must
            // be non-empty, because its first character is read below.
            offsetY = (this.baselineY + layout.getTopOffset()) * 2.0F - size.getHeight() + layout.getSpacing()
                    - (layout.getLineHeight() - size.getHeight()) / 2.0F;
            if (!Char.isLetter(item.getText().charAt(0))) {
                // A bullet that does not start with a letter is raised by a further half of the
                // line spacing.
                offsetY -= layout.getSpacing() / 2.0F;
            }

            if (Char.isPunctuation(item.getText().charAt(0)) && CharClassifier.isWideChar(item.getText().charAt(0))) {
                // A wide punctuation mark is centred on its own box by moving it back half its
                // height and half its width. Every other vertical bullet ignores the alignment
                // shift.
                shift = 0.0F - size.getHeight() / 2.0F;
                offsetX = 0.0F - size.getWidth() / 2.0F;
            } else {
                shift = 0.0F;
            }
        } else if (this.getVerticalType() != 6 && !this.textFrame.isUpright()) {
            float height = this.shapeFrame.getHeight() + this.baselineY + top - (float) effective.getMarginLeft()
                    - (extraLines + 2) * layout.getSpacing();
            offsetY = size.getWidth() / 2.0F + height;
            // In this orientation the alignment shift works in the opposite direction. Alignment 2
            // also adds the left margin back.
            shift = -shift;
            if (this.alignment == 2) {
                shift += (float) effective.getMarginLeft();
            }
        } else {
            float width = size.getWidth() + this.baselineY + top + (float) effective.getMarginRight();
            float lineFactor = extraLines;
            // Moves past the earlier lines: each extra line adds twice the line height plus one
            // line spacing. Half the bullet width is then taken off.
            offsetY = width + layout.getLineHeight() * lineFactor * 2.0F + lineFactor * layout.getSpacing() - size.getWidth() / 2.0F;
        }

        // The translation is put into the matrix first and the rotation is added to it. The result
        // replaces the renderer's transform, and layoutItem resets it once the text has been laid
        // out.
        Matrix matrix = new Matrix(1.0F, 0.0F, 0.0F, 1.0F, size.getWidth() + offsetX, size.getHeight() + offsetY + shift);
        matrix.rotate(270.0F);
        renderer.setTransform(matrix);
    }

    /**
     * An SVG renderer that has a glyph path registers it against this frame before anything is
     * drawn. With no width table for the font, the whole string is drawn once in a copy of the
     * bounds.
     */
    private void drawTextRuns(TextRenderer renderer, String text, GeometryMath bounds, FontStyleRecord style, RenderContext2 context) {
        if (Operators.isInstanceOf(renderer, SvgSlideRenderer.class) && style.getGlyphSource().getGlyphPath() != null) {
            context.getGlyphRegistry().register(style.getGlyphSource().getGlyphPath(), this.textFrame);
        }

        // A one-element array serves as the out parameter for tryGetValue. It stays null when the
        // font has no table.
        CharWidthTable[] tables = {null};
        bulletFontMap.tryGetValue(style.getFontName(), tables);
        CharWidthTable table = tables[0];
        float x = bounds.getX();
        if (table != null) {
            int index = 0;
            while (index < text.length()) {
                int[] position = {index};
                // readWord moves the position forward through the array, and the loop ends only
                // because of that.
                String word = table.readWord(text, position);
                index = position[0];
                // The size comes from the width table entry of the word's first character, scaled
                // by the run's font scale. A NaN entry keeps the original style.
                float fontSize = table.getCharWidth(word.charAt(0)) * style.getFontScale();
                FontStyleRecord wordStyle;
                if (!FloatHelper.isNaN(fontSize)) {
                    // The style is copied so that changing the size does not affect the shared
                    // record that later words start from.
                    wordStyle = style.copy();
                    wordStyle.setFontSize(fontSize);
                } else {
                    wordStyle = style;
                }

                // Each word is measured with the frame's own bitmap renderer, whatever the target
                // renderer is. The word is drawn at the running x and keeps the y and height of
                // the bounds.
                SizeF wordSize = this.bitmap.measureText(word, wordStyle).getSize();
                renderer.drawString(word,
                        new GeometryMath(x, bounds.getY(), wordSize.getWidth(), bounds.getHeight()), wordStyle);
                x += wordSize.getWidth();
            }
        } else {
            renderer.drawString(text, bounds.copy(), style);
        }
    }

    /**
     * Narrows a line so it does not run under spaces at the edges of a line. It acts only when
     * cursor and lineEnd are the same position and the text is not blank. At the start, leading
     * spaces push start right. At the end of the layout, trailing spaces pull end left.
     */
    private void adjustSpaceRuns(TextCursor cursor, TextCursor lineEnd, boolean atStart, TextSegment segment, FontStyleRecord style, LineLayout layout, float[] start, float[] end) {
        if (TextCursor.isSamePosition(cursor, lineEnd)) {
            String text = segment.getText();
            if (!StringExtensions.isBlank(text)) {
                int index = 1;
                if (atStart && text.charAt(0) == ' ') {
                    // With text "  ab" and a space width of 3, character 0 adds 3 and the loop
                    // adds 3 more for index 1. It stops at 'a', so start moves right by 6.
                    float spaceWidth = this.measureString(" ", style).getWidth();
                    start[0] += spaceWidth;
                    for (; index < text.length() && text.charAt(index) == ' '; index++) {
                        start[0] += spaceWidth;
                    }
                } else if (!atStart && TextCursor.isSamePosition(layout.getEndCursor(), lineEnd) && text.charAt(text.length() - 1) == ' ') {
                    int last = text.length() - 1;
                    float spaceWidth = this.measureString(" ", style).getWidth();
                    end[0] -= spaceWidth;
                    // The last character has already been counted, so the loop starts one position
                    // earlier. For "ab " end moves left by one space width.
                    for (int i = last - 1; i > -1 && text.charAt(i) == ' '; i--) {
                        end[0] -= spaceWidth;
                    }
                }
            }
        }
    }

    /**
     * Returns three values through one-element arrays. A size of 10 gives a thickness of 16. Any
     * size below 1.245 gives 2, and since 1.245 × 1.6 is about 1.99, the thickness barely jumps at
     * the threshold.
     */
    static void computeBulletMetrics(FontMetrics metrics, float[] thickness, float[] descentPart, float[] gapPart) {
        FontSource family = metrics.getFontFamily();
        if (metrics.getSize() < 1.245F) {
            thickness[0] = 2.0F;
        } else {
            thickness[0] = metrics.getSize() * 1.6F;
        }

        float ascent = family.getCellAscent(metrics.getStyle());
        float descent = family.getCellDescent(metrics.getStyle());
        float cellHeight = ascent + descent;
        float lineSpacing = family.getLineSpacing(metrics.getStyle());
        // For ascent 1800, descent 200, line spacing 2400 and thickness 16, the descent part is 16
        // × 200 / 2000 = 1.6. The gap part is 16 × 400 / 2400 ≈ 2.67. A cell height or line
        // spacing of zero gives NaN or infinity, not an exception.
        descentPart[0] = thickness[0] * descent / cellHeight;
        gapPart[0] = thickness[0] * (lineSpacing - cellHeight) / lineSpacing;
    }

    /**
     * The order matters. The bullet must exist before it is positioned, and the lines that go
     * before the text are drawn ahead of the text itself. The transform is reset only after the
     * text, so later drawing is not rotated.
     */
    private void layoutItem(LineItem item) {
        if (item.getBullet() != null) {
            item.getRenderer().createBullet(item.getBullet());
        }

        if (item.getRequest().isBulletVisible()) {
            this.positionBullet(item.getRenderer(), item);
        }

        if (item.getParagraph().getHighlight() != null || item.getParagraph().getUnderline() != null) {
            this.renderParagraphLine(item, GeometryMath.EMPTY.copy(), true);
            this.applyTextSpacing(item, true);
        }

        this.layoutLinePart(item);
        if (item.getRequest().isBulletVisible()) {
            // The span is recomputed from the base origin, so the item's start reflects the
            // unrotated position.
            Span span = this.computeBaseOrigin(item.getLayout(), item.getBaseOffset(),
                    item.getFontStyle().getSpan()).normalize();
            item.setSpan(span.normalize());
            item.setStart(span.getStart());
            item.getRenderer().resetTransform();
        }

        // This is true when the item is both first and last on its line, or neither. Only then are
        // the lines that go after the text drawn here.
        if (item.isFirstInLine() == item.isLastInLine()) {
            this.renderParagraphLine(item, GeometryMath.EMPTY.copy(), false);
            this.applyTextSpacing(item, false);
        }

        // The bullet group is closed only when the item starts and ends at the same cursor
        // position.
        if (item.getBullet() != null && TextCursor.isSamePosition(item.getStartCursor(), item.getLastCursor())) {
            item.getRenderer().closeBullet();
        }
    }

    /**
     * The item takes over the previous item's portion link. The link is kept, and attached to the
     * paragraph, only when both items have exactly one run and the trimmed text is not blank.
     * Otherwise it is cleared.
     */
    private void linkItems(LineItem item, LineItem previous) {
        item.setLinkedPortion(previous.getLinkedPortion());
        if (item.getLinkedPortion() != null && item.getRunCount() == 1 && item.getRunCount() == previous.getRunCount()
                && !StringExtensions.isBlank(StringExtensions.trim(item.getSegment().getText()))) {
            item.getParagraph().attachPortion(item.getLinkedPortion());
        } else {
            item.setLinkedPortion(null);
        }
    }

    private void applyTextSpacing(LineItem item, boolean before) {
        // Only line kinds 1 and 2 are drawn. Kind 1 is passed on as 1 and kind 2 as 2.
        if (item.hasLine() && (item.getLineKind() == 1 || item.getLineKind() == 2)) {
            float start;
            if (item.isFirstInLine()) {
                start = item.getFragment().getLeft();
            } else {
                // A following item starts back at its position minus the indent. The first item
                // starts at the fragment's left edge.
                start = item.getPosition() - item.getIndent();
            }

            float end = item.getFragment().getLeft() + item.getFragment().getWidth() + (item.isFirstInLine() ? item.getIndent() : 0.0F);
            float y = this.baselineY + item.getFontStyle().getTop() + item.getLayout().getTopOffset();
            if (item.getRequest().isScaled()) {
                // For scaled requests, y is reduced by descent / 2.5 and both ends move right by a
                // tenth of the fragment height. A height of 20 moves them by 2. Narrow requests
                // then move both ends left by a quarter of the width, so a width of 40 moves them
                // by 10.
                y -= item.getLayout().getDescent() / 2.5F;
                start += item.getFragment().getHeight() / 10.0F;
                end += item.getFragment().getHeight() / 10.0F;
                if (item.getRequest().isNarrow()) {
                    start -= item.getFragment().getWidth() / 4.0F;
                    end -= item.getFragment().getWidth() / 4.0F;
                }
            }

            float[] starts = {start};
            float[] ends = {end};
            this.adjustSpaceRuns(item.getStartCursor().getLineStart(), item.getEndCursor().getLineStart(), item.isFirstInLine(),
                    item.getSegment(), item.getParagraph(), item.getLayout(), starts, ends);
            float lineStart = starts[0];
            float lineEnd = ends[0];
            // Trimming spaces can leave no length at all, and in that case nothing is drawn.
            if (lineEnd > lineStart) {
                this.drawBulletLine(item.getRenderer(), item.getLineType(), item.getLineKind() == 1 ? (byte) 1 : (byte) 2,
                        item.getLineColors().getPrimary(), item.getLineColors().getSecondary(),
                        item.getSource().getPortionFormat().getFillFormat(),
                        item.getSource().getPortionFormat().getLineFormat(), item.getFragment().getLineBounds(),
                        item.getParagraph(), lineStart, lineEnd, y, before);
            }
        }
    }

    private boolean containsRtlText(TextRenderer renderer) {
        // Renderers that are not LegendHolder always get false, and they never fill the cache.
        if (Operators.isInstanceOf(renderer, LegendHolder.class)) {
            // The result is computed once and cached.
            if (Nullable.isEqual(this.hasRtlCache, null)) {
                this.hasRtlCache = new Nullable<>(Boolean.valueOf(false));
                for (BoundsValue bounds : this.getLines()) {
                    // Matches a bullet line whose first character has direction 2 while the
                    // paragraph is not right-to-left and bullets are enabled. The line text must
                    // be non-empty.
                    if (hasBulletLine(bounds) && CharClassifier.getDirection(bounds.getText().charAt(0)) == 2
                            && !bounds.getParagraphFormat().getRightToLeft() && this.bulletsEnabled) {
                        this.hasRtlCache = new Nullable<>(Boolean.valueOf(true));
                        break;
                    }
                }
            }

            return this.hasRtlCache.getValue().booleanValue();
        }
        return false;
    }

    /**
     * An empty array gives false, because no character can match.
     */
    private static boolean containsInvalidChars(char[] chars) {
        return ExceptionHandler.any(ExceptionHandler.toEnumerable(chars), new Predicate() {
            public boolean matches(Character character) {
                return ArrayHelper.indexOfValue(ArrayHelper.wrapArray(TextFrameLayout.numberingChars),
                        character) != -1 || !Char.isLetter(character);
            }

            @Override
            public boolean invoke(Object value) {
                return matches((Character) value);
            }
        });
    }

    /**
     * Matches the first fragment on each line that belongs to the same portion object, compared by
     * reference. It pairs that fragment with the span at the same index, so spans must line up
     * with lines. Lines with no match are skipped, and the result can be empty.
     */
    private LineSegmentGroup[] findPortionRuns(Portion portion, TextLayoutResult result) {
        List list = new List<>();

        for (int i = 0; i < result.getLines().size(); i++) {
            LineLayout layout = (LineLayout) result.getLines().get_Item(i);
            List<Fragment> fragments = layout.getFragments();
            Fragment match = fragments.find(new Predicate() {
                public boolean matches(Fragment fragment) {
                    return fragment.getPortion() == portion;
                }

                @Override
                public boolean invoke(Object value) {
                    return matches((Fragment) value);
                }
            });
            if (match != null) {
                list.addItem(new LineSegmentGroup(layout, fragments, match,
                        ((Span) result.getSpans().get_Item(i)).getStart(),
                        ((Span) result.getSpans().get_Item(i)).getLength()));
            }
        }

        return (LineSegmentGroup[]) list.toArray(new LineSegmentGroup[0]);
    }

    /**
     * Returns one entry per paragraph in input order, with null where there is no bullet text.
     * Counters and last-seen paragraphs are kept per depth in ten slots, so depths must be 0 to 9.
     * Type 1 uses the bullet's stored text and type 2 builds a number.
     */
    static String[] buildParagraphBullets(Paragraph[] paragraphs, boolean singleChar) {
        List list = new List<>(paragraphs.length);
        int[] counters = new int[10];
        Paragraph[] lastAtDepth = new Paragraph[10];
        Paragraph previous = null;

        for (int i = 0; i < paragraphs.length; i++) {
            Paragraph paragraph = paragraphs[i];
            IParagraphFormat paragraphFormat = paragraph.getParagraphFormat();
            if (!hasParagraphBullet(paragraph)) {
                list.addItem(null);
                // A paragraph without a bullet whose bullet type is 0 breaks numbering: the
                // depth's last-seen paragraph and the previous paragraph are cleared.
                if (paragraphFormat.getBullet().getType() == 0) {
                    lastAtDepth[paragraph.getParagraphFormat().getDepth()] = null;
                    previous = null;
                }
            } else {
                byte type = paragraphFormat.getBullet().getType();
                String text;
                if (type != 1) {
                    if (type != 2) {
                        list.addItem(null);
                    } else {
                        Paragraph sameDepth = lastAtDepth[paragraph.getParagraphFormat().getDepth()];
                        // Numbering continues only from a matching numbered paragraph at the same depth.
                        if (sameDepth != null && previous != null && hasParagraphBullet(sameDepth)
                                && paragraph.getParagraphFormat().getDepth()
                                <= previous.getParagraphFormat().getDepth()
                                && ((ParagraphFormat) sameDepth.getParagraphFormat()).getPropertyState().isSet()
                                && 2 == sameDepth.getParagraphFormat().getBullet().getType()
                                && paragraphFormat.getBullet().getNumberedBulletStyle()
                                == sameDepth.getParagraphFormat().getBullet().getNumberedBulletStyle()
                                && paragraphFormat.getBullet().getNumberedBulletStartWith()
                                == sameDepth.getParagraphFormat().getBullet().getNumberedBulletStartWith()) {
                            // Three numbered paragraphs at depth 0 with the same style and a start
                            // value of 1 give 1, 2 and 3. Any break in the conditions restarts the
                            // count at the start value.
                            counters[paragraph.getParagraphFormat().getDepth()]++;
                        } else {
                            counters[paragraph.getParagraphFormat().getDepth()] = paragraphFormat.getBullet()
                                    .getNumberedBulletStartWith();
                        }

                        TextBuilder builder = new TextBuilder();
                        Numbering.Method method = Numbering.getDefaultMethod();
                        byte numberedBulletStyle = paragraphFormat.getBullet().getNumberedBulletStyle();
                        // A negative style falls back to 3. An index outside the methods array
                        // keeps the default method. An index outside the styles array appends the
                        // number without a style.
                        if (numberedBulletStyle < 0) {
                            numberedBulletStyle = 3;
                        }

                        if (numberedBulletStyle >= 0 && numberedBulletStyle < Numbering.getMethods().length) {
                            method = Numbering.getMethods()[numberedBulletStyle];
                        }

                        if (numberedBulletStyle >= 0 && numberedBulletStyle < Numbering.getStyles().length) {
                            builder.appendNumbered(Numbering.getStyles()[numberedBulletStyle],
                                    method.invoke(counters[paragraph.getParagraphFormat().getDepth()]));
                        } else {
                            builder.append(method.invoke(counters[paragraph.getParagraphFormat().getDepth()]));
                        }

                        text = builder.toString();
                        list.addItem(text);
                    }
                } else {
                    text = ((BulletFormat) paragraphFormat.getBullet()).getCharText();
                    // With singleChar set, text longer than one character that starts with a
                    // non-ASCII character is cut down to its first character.
                    if (singleChar && text.length() > 1 && !Char.isAsciiChar(text.charAt(0))) {
                        text = StringExtensions.repeat(text.charAt(0), 1);
                    }

                    list.addItem(text);
                }

                // A paragraph that skips numbering steps its counter back. A counter of 4 becomes
                // 3, so the next continuing paragraph gets 4 again.
                if (paragraph.skipsNumbering()) {
                    counters[paragraph.getParagraphFormat().getDepth()]--;
                }

                lastAtDepth[paragraph.getParagraphFormat().getDepth()] = paragraph;
                previous = paragraph;
            }
        }

        return (String[]) list.toArray(new String[0]);
    }

    /**
     * Works like buildParagraphBullets, but over bounds items. Here previous is simply the item
     * just before, whether or not it has a bullet. It is null for the first item, which then does
     * not block continuation. A missing bullet does not clear previous, and the step back uses
     * isLastInGroup.
     */
    static String[] buildBulletTexts(BoundsValue[] items, boolean singleChar) {
        List list = new List<>(items.length);
        int[] counters = new int[10];
        BoundsValue[] lastAtDepth = new BoundsValue[10];

        for (int i = 0; i < items.length; i++) {
            BoundsValue item = items[i];
            EffectiveParagraphFormat format = item.getParagraphFormat();
            boolean hasBullet = hasBulletLine(item);
            BoundsValue previous = null;
            if (!hasBullet) {
                list.addItem(null);
                // Only a bullet type of 0 clears the depth's last-seen item.
                if (format.getBullet().getType() == 0) {
                    lastAtDepth[item.getParagraphFormat().getDepth()] = null;
                }
            } else {
                byte type = format.getBullet().getType();
                String text;
                if (type != 1) {
                    if (type != 2) {
                        list.addItem(null);
                    } else {
                        if (i > 0) {
                            previous = items[i - 1];
                        }

                        BoundsValue sameDepth = lastAtDepth[item.getParagraphFormat().getDepth()];
                        // Numbering continues only from a matching numbered item at the same depth.
                        if (sameDepth != null && hasBulletLine(sameDepth)
                                && (previous == null || item.getParagraphFormat().getDepth() <= previous.getParagraphFormat().getDepth())
                                && sameDepth.getParagraphFormat().propertyState.isDefined()
                                && 2 == sameDepth.getParagraphFormat().getBullet().getType()
                                && format.getBullet().getNumberedBulletStyle()
                                == sameDepth.getParagraphFormat().getBullet().getNumberedBulletStyle() && format.getBullet()
                                .getNumberedBulletStartWith() == sameDepth.getParagraphFormat().getBullet().getNumberedBulletStartWith()) {
                            counters[item.getParagraphFormat().getDepth()]++;
                        } else {
                            counters[item.getParagraphFormat().getDepth()] = format.getBullet().getNumberedBulletStartWith();
                        }

                        TextBuilder builder = new TextBuilder();
                        Numbering.Method method = Numbering.getDefaultMethod();
                        byte numberedBulletStyle = format.getBullet().getNumberedBulletStyle();
                        if (numberedBulletStyle < 0) {
                            numberedBulletStyle = 3;
                        }

                        if (numberedBulletStyle >= 0 && numberedBulletStyle < Numbering.getMethods().length) {
                            method = Numbering.getMethods()[numberedBulletStyle];
                        }

                        if (numberedBulletStyle >= 0 && numberedBulletStyle < Numbering.getStyles().length) {
                            builder.appendNumbered(Numbering.getStyles()[numberedBulletStyle],
                                    method.invoke(counters[item.getParagraphFormat().getDepth()]));
                        } else {
                            builder.append(method.invoke(counters[item.getParagraphFormat().getDepth()]));
                        }

                        text = builder.toString();
                        list.addItem(text);
                    }
                } else {
                    text = ((EffectiveBulletFormat) format.getBullet()).getBulletText();
                    if (singleChar && text.length() > 1 && !Char.isAsciiChar(text.charAt(0))) {
                        text = StringExtensions.repeat(text.charAt(0), 1);
                    }

                    list.addItem(text);
                }

                // Steps the depth's counter back by one, so the next continuing item at that depth
                // repeats this number.
                if (item.isLastInGroup()) {
                    counters[item.getParagraphFormat().getDepth()]--;
                }

                lastAtDepth[item.getParagraphFormat().getDepth()] = item;
            }
        }

        return (String[]) list.toArray(new String[0]);
    }

    private BoundsValue[] getLines() {
        if (this.paragraphBounds == null) {
            this.buildLayouts();
        }

        return this.paragraphBounds;
    }

    /**
     * resolveComplexScriptFont returns the font name and fills two flag bytes and a data array
     * through one-element arrays. These go into the record together with the default Asian font,
     * the scaled font height and the frame's effective vertical type.
     */
    private FontStyleRecord createRun(RenderContext2 context, Fragment fragment) {
        byte[] firstFlags = {0};
        byte[] secondFlags = {0};
        byte[][] extraData = {null};
        String fontName = this.resolveComplexScriptFont(fragment, firstFlags, secondFlags, extraData);
        byte first = firstFlags[0];
        byte second = secondFlags[0];
        byte[] data = extraData[0];
        return new FontStyleRecord(fragment, fontName, first, second, data, this.loadOptions.getDefaultAsianFont(),
                this.scaleValue(fragment.getFormat().getFontHeight()), this.shapeFrame, this.slide, context,
                this.textFrame.getTextFrameFormat().getEffective().getTextVerticalType());
    }
}
