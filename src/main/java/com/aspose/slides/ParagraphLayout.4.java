/*
 * Lays out and draws one line of a paragraph. At a paragraph's first line it opens tagged List,
 * ListItem and ListLabel sections and draws a picture bullet or a text bullet. It then walks the
 * characters from the line's start cursor to its end cursor, cutting them into runs at tabs, word
 * boundaries and portion changes, and styles, measures and places each run as a LineItem. After
 * the walk the items get their line flags, are aligned, and any buffered spans are flushed.
 * Callers share state through one-element arrays (current hyperlink, bullet counter, open-list
 * flag), so the same arrays must be passed for consecutive lines to keep the List tag balanced.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.util.CharClassifier;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.CharUtils;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.ObjectExtensions;

public final class ParagraphLayout implements ParentContainer {
    private final BaseSlide slide;
    private final ShapeFrame shapeFrame;
    /**
     * When false, no bullet is drawn, and a paragraph start closes any List tag that is still
     * open.
     */
    private final boolean bulletsEnabled;
    private BoundsValue[] lineFormats;
    private float alignmentShift;
    private float rotation;
    private float baseline;
    private float baselineY;
    private float alignWidth;
    private TextFrame textFrame;
    private float availableWidth;
    private float availableWidth2;
    long cacheStamp;
    private static final float[] dashDotDotPattern = {1f, 2f, 1f, 2f, 3f, 2f};

    /**
     * clear_ decides whether bullets are actually drawn and is passed to every LineItem. target[0]
     * carries the current click hyperlink from run to run. indexes[0] counts paragraph starts and
     * picks the bullet text. isInsideList[0] records whether a List tag is open.
     */
    private void layoutParagraph(TextRenderer renderer, RenderContext2 fillRenderCtx, boolean clear_, LineLayout line,
                                 Span lineBounds, Hyperlink[] target, boolean isLastLine, int[] indexes, FillFormatHelper fillFormat1, boolean[] isInsideList) {
        // True only when the text frame's grandparent is a MathParagraph; this turns on the math
        // vertical offset and the math-aware word breaking below.
        final boolean isMathParagraph = (TypeHelper.tryCast(textFrame, ParentContainer.class) != null && textFrame.getParent_Immediate() != null && textFrame.getParent_Immediate().getParent_Immediate() != null && TypeHelper.isInstanceOf(textFrame.getParent_Immediate().getParent_Immediate(), MathParagraph.class));
        BoundsValue props = line.getMetrics();
        boolean rtl = props.getFormat().getRightToLeft();
        SpanLayoutBuffer spanLayoutBuffer = new SpanLayoutBuffer();
        // Copies are taken because these cursors are advanced or overwritten during the walk,
        // which must not move the line's own cursors.
        TextCursor paragraphStart = line.getStartList().copy();
        TextCursor paragraphEnd = line.getEndList().copy();

        // The first run's format (the owner's cloned format when the run has a source) supplies
        // the fallback underline line and fill and is handed to every LineItem.
        RunFormatData lastPortion = paragraphStart.getRun().getSource() != null
                ? paragraphStart.getRun().getSource().getOwner().cloneFormat()
                : paragraphStart.getRun().getFormatData();
        // Colors are re-resolved only when drawing onto a different slide that is a Slide whose
        // theme manager has override themes enabled.
        Slide targetSlide = fillRenderCtx != null && fillRenderCtx.getSlide() != slide ? TypeHelper.tryCast(fillRenderCtx.getSlide(), Slide.class) : null;
        if ((targetSlide != null
                && targetSlide.getThemeManager().isOverrideThemeEnabled())) {
            lastPortion.resolveColors(fillRenderCtx.getSlide(), ColorSource.OVERRIDE);
        }

        IFillFormatEffectiveData lastUnderlineFill = lastPortion.getUnderlineFillFormat();
        ILineFormatEffectiveData lastUnderlineLine = lastPortion.getUnderlineLineFormat();
        TextCursor charCursor = paragraphStart.copy();
        // The pen starts at the left margin; the first line of a paragraph replaces this with the
        // computed text start.
        float currentX = props.getFormat().getMarginLeft();
        // gap between a text bullet and the text start; passed to the first run only
        float sizeAfterBullet = 0.0F;
        if (line.isParagraphStart()) {
            currentX = getTextStart(props);
            if (hasBulletLine(props) && bulletsEnabled) {
                // The List tag is opened once for a sequence of bulleted paragraphs, not once per
                // paragraph.
                if (!isInsideList[0]) {
                    renderer.beginTag("List");
                    isInsideList[0] = true;
                }

                renderer.beginTag("ListItem");
                renderer.beginTag("ListLabel");
                float bulletWidth;

                TextRun bulletPortion = charCursor.getRun();

                // Type 3 takes the picture path: the image is read from the bullet's picture fill
                // and drawn in place of a character.
                if (props.getFormat().getBullet().getType() == 3) {
                    try {
                        float bulletX;
                        GeometryMath bulletRect;
                        SizeF2 size = measureBullet(bulletPortion, props).copy();
                        // Bullet x is the line's left edge plus the frame offset, the alignment
                        // shift and the indent returned by advanceCursor.
                        bulletX = lineBounds.getX() + alignmentShift + line.getLeft() + advanceCursor(props);
                        if (rtl) {
                            // Mirrors the offset for right-to-left lines, e.g. left 10, width 200,
                            // bulletX 30 and bullet width 8 give 10+200-20-8 = 182.
                            bulletX = line.getLeft() + line.getWidth() - (bulletX - line.getLeft()) - size.getWidth();
                            if (props.getFormat().getAlignment() == 3 || props.getFormat().getAlignment() == 4) {
                                // For alignments 3 and 4 the mirrored bullet is moved by the gap
                                // between alignWidth and the line width.
                                bulletX += alignWidth - line.getWidth();
                            }
                        }

                        PPImage bulletImage = (PPImage) props.getFormat().getBullet().getFillFormat().getPictureFillFormat().getPicture().getImage();
                        if (bulletImage != null && clear_) {
                            // The top is the baseline minus the image height, so the picture sits
                            // on the text baseline.
                            bulletRect = new GeometryMath(bulletX, lineBounds.getY() + baselineY + line.getBaseline() - size.getHeight(), size.getWidth(), size.getHeight());
                            renderer.drawImage(bulletImage, bulletRect, null);
                        }

                        currentX = getBulletOffset(props, size.getWidth());
                    } catch (RuntimeException ex) {
                        // only missing bullet data is tolerated
                        if (!TypeHelper.isInstanceOf(ex, NullReferenceException.class) &&
                                !TypeHelper.isInstanceOf(ex, IndexOutOfRangeException.class)) {
                            throw ex;
                        }
                        // When this branch is taken currentX keeps the value from getTextStart, so
                        // the text is laid out as if there were no picture.
                        ExceptionHandler.handle(ex);
                    }
                } else {
                    // indexes[0] picks the bullet text, which lets numbered bullets differ from
                    // paragraph to paragraph.
                    String bulletText = getPortionText(indexes[0], rtl);
                    FontStyleRecord bulletStyle = createBullet(props, bulletPortion, fillRenderCtx);
                    bulletStyle.setNormalized(new Nullable<Boolean>(true));
                    bulletStyle.setInherited(new Nullable<Boolean>(true));
                    bulletStyle.setFillFormat(new FillFormatHelper(new PortionContext(shapeFrame, renderer.getGraphics(), null, slide, fillRenderCtx), props.getFormat().getBullet().getFillFormat(), (byte) 1));
                    float bulletShadowOffset = 0f;
                    // For right-to-left content the bullet character may be replaced, and the
                    // vertical shift it needs comes back through bulletOffset.
                    if (containsRtlText(renderer)) {
                        float[] bulletOffset = {0f};
                        bulletText = adjustBulletChar(bulletText, bulletStyle, bulletOffset);
                        bulletShadowOffset = bulletOffset[0];
                    }

                    SizeF2 bulletSize = measureStringWith(bulletText, bulletStyle, false).copy();
                    // Computed before currentX is overwritten: a text start of 36 and a bullet
                    // width of 10 give a gap of 26. Only the first run of the line receives it.
                    sizeAfterBullet = currentX - bulletSize.getWidth();
                    currentX = getBulletOffset(props, bulletSize.getWidth());
                    bulletWidth = lineBounds.getX() + alignmentShift + line.getLeft() + advanceCursor(props);
                    if (rtl) {
                        bulletWidth = line.getLeft() + line.getWidth() - (bulletWidth - line.getLeft()) - bulletSize.getWidth();
                        if (props.getFormat().getAlignment() == 3 || props.getFormat().getAlignment() == 4) {
                            bulletWidth += alignWidth - line.getWidth();
                        }
                    }

                    if (clear_) {
                        // Gradient fills of mode 2 or 0 are stretched over the whole line rather
                        // than the bullet glyph, so the gradient lines up with the text runs.
                        if (bulletStyle.getFillFormat().getFillType() == 2
                                && (bulletStyle.getFillFormat().getGradientMode() == 2
                                || bulletStyle.getFillFormat().getGradientMode() == 0)) {
                            bulletStyle.getFillFormat().setBounds(TypeHelper.isInstanceOf(renderer, LegendHolder.class)
                                    ? new GeometryMath(-bulletWidth, 0, line.getWidth(), line.getHeight())
                                    : new GeometryMath(line.getLeft(), line.getBaseline() - line.getAscent(), line.getWidth(), line.getHeight())
                            );
                        }

                        // The rectangle's y is the baseline position, raised by the offset from
                        // adjustBulletChar.
                        GeometryMath rectangle = new GeometryMath(bulletWidth, lineBounds.getY() + baselineY + line.getBaseline() - bulletShadowOffset, bulletSize.getWidth(), bulletSize.getHeight());
                        // drawBulletLine runs before the text with true only when an underline
                        // line or fill exists, and after the text with false whenever there is an
                        // underline style.
                        if ((bulletStyle.getUnderlineStyle() > 0)
                                && ((bulletStyle.getUnderlineLine() != null) || (bulletStyle.getUnderlineFill() != null))) {
                            drawBulletLine(renderer, fillRenderCtx, bulletStyle.getUnderlineStyle(), bulletText.length(),
                                    bulletPortion.getFormatData().getDescent(), null, bulletPortion.getFormatData().getLineFormat(),
                                    rectangle.copy(), bulletStyle, rectangle.getTop(),
                                    rectangle.getTop() + rectangle.getHeight(), rectangle.getLeft(),
                                    true);
                        }

                        layoutBidiText(renderer, new LineStyle(bulletText), rectangle.copy(), bulletStyle, fillRenderCtx);
                        if (bulletStyle.getUnderlineStyle() > 0) {
                            drawBulletLine(renderer, fillRenderCtx, bulletStyle.getUnderlineStyle(), bulletText.length(),
                                    bulletPortion.getFormatData().getDescent(), null, bulletPortion.getFormatData().getLineFormat(),
                                    rectangle.copy(), bulletStyle, rectangle.getTop(),
                                    rectangle.getTop() + rectangle.getHeight(), rectangle.getLeft(),
                                    false);
                        }
                    }
                }

                // Closes ListLabel only; the ListItem stays open until the end of this line.
                renderer.endTag();
            } else {
                // A paragraph without a drawn bullet ends the list.
                if (isInsideList[0]) {
                    isInsideList[0] = false;
                    renderer.endTag();
                }
            }

            // The counter advances on every paragraph start, bulleted or not.
            indexes[0]++;
        }

        // Each line inside a list gets a ListBody. Continuation lines reopen a ListItem because
        // the previous line closed its own.
        if ((isInsideList[0])) {
            if (!line.isParagraphStart()) {
                renderer.beginTag("ListItem");
            }

            renderer.beginTag("ListBody");
        }

        // For alignments 3 and 4 on lines other than the last, runs at or after this limit are not
        // split into words. With no tab on the line the limit stays at the start, so the whole
        // line counts as past the limit; for "a\tb\tc" it falls just after the second tab.
        TextCursor alignmentEndLimit = paragraphEnd.copy();
        if ((props.getFormat().getAlignment() == 3
                || props.getFormat().getAlignment() == 4)
                && !isLastLine) {
            // the limit becomes the position after the last tab of the paragraph
            charCursor.copyTo(alignmentEndLimit);
            TextCursor temp = charCursor.copy();
            while (TextCursor.isBefore(temp, paragraphEnd)) {
                char currentChar = temp.currentChar();
                temp.advance();
                if (currentChar == '\t') {
                    temp.copyTo(alignmentEndLimit);
                }
            }
        }

        // A LayoutLineBuilder renderer gets runs of a single character instead of whole words.
        LayoutLineBuilder layoutLineBuilder = TypeHelper.tryCast(renderer, LayoutLineBuilder.class);
        // Five slots indexed by run type. They are cleared whenever the portion changes, so styles
        // are never shared across portions.
        FontStyleRecord[] style_cache = new FontStyleRecord[5];
        List<LineItem> runLayouts = new List<LineItem>();

        float mathSpacingFactor = 0.22f;
        TextRun linkPortion = null;
        byte lastUnderlineType = (byte) 255;
        boolean last;
        boolean isMathRun;
        while (TextCursor.isBefore(charCursor, paragraphEnd)) {
            isMathRun = false;
            if (isMathParagraph) {
                // Records whether the run starts with math spacing, which later decides both the
                // vertical offset and where a word break may stop.
                isMathRun = needsSpaceBefore(charCursor.copy());
            }

            // A portion can extend past this line, so its end is clipped to the line's end.
            TextCursor wordEnd = charCursor.endOfPortion().copy();
            if (TextCursor.isAfter(wordEnd, paragraphEnd)) {
                paragraphEnd.copyTo(wordEnd);
            }

            TextRun currentPortion = charCursor.getRun();
            if ((Hyperlink.op_Inequality((Hyperlink) currentPortion.getFormatData().getHyperlinkClick(), target[0]))) {
                target[0] = (Hyperlink) currentPortion.getFormatData().getHyperlinkClick();
            }

            // One-element arrays let resolveUnderlineFormat update the underline state, which then
            // carries over to the following runs.
            byte[] underlineTypeRef = {lastUnderlineType};
            ILineFormatEffectiveData[] underlineLineFormatRef = {lastUnderlineLine};
            IFillFormatEffectiveData[] underlineFillFormatRef = {lastUnderlineFill};
            resolveUnderlineFormat(currentPortion.getFormatData(), underlineTypeRef, underlineLineFormatRef, underlineFillFormatRef);
            lastUnderlineType = underlineTypeRef[0];
            lastUnderlineLine = underlineLineFormatRef[0];
            lastUnderlineFill = underlineFillFormatRef[0];

            // The tab base is measured before leading tabs move the pen.
            float tabBase = computeBaseOrigin(line, currentX, lineBounds.copy()).copy().getX();
            // leading tabs move the pen to the next tab stop
            while ((TextCursor.differs(charCursor, wordEnd))
                    && (charCursor.currentChar() == '\t')) {
                charCursor.advance();
                int[] tabStopFound = {0};
                // When a tab stop is found and the line has precomputed stops, a linear search
                // looks for the stop whose cursor matches this position. A match sets the pen to
                // its absolute position; otherwise the pen is advanced by the returned width.
                float tabStopWidth = getTabStop(charCursor.copy(), currentX, tabStopFound);
                if ((tabStopFound[0] != 0) && (line.getTabStops() != null)) {
                    int index = 0;
                    while ((index < line.getTabStops().length)
                            && (TextCursor.isBefore(line.getTabStops()[index].cursor, charCursor))) {
                        index++;
                    }

                    if ((index < line.getTabStops().length)
                            && (TextCursor.isSamePosition(line.getTabStops()[index].cursor, charCursor))) {
                        currentX = line.getTabStops()[index].position;
                        continue;
                    }
                }

                currentX += tabStopWidth;
            }

            TextCursor breakCursor = charCursor.copy();
            boolean didHitEnd = TextCursor.isAtOrAfter(charCursor, alignmentEndLimit);
            // Word breaking has three modes: one character for a layout builder; otherwise, before
            // the limit, advance until a word character, a tab, the portion end, a change in math
            // spacing or an Arabic comma; past the limit, the whole rest of the portion is one
            // run.
            if (layoutLineBuilder != null) {
                if (TextCursor.isBefore(breakCursor, wordEnd)
                        && (breakCursor.currentChar() != '\t')) {
                    breakCursor.advance();
                }
            } else if (!didHitEnd) {
                do {
                    if (!TextCursor.isBefore(breakCursor, wordEnd)
                            || (breakCursor.currentChar() == '\t')) {
                        break;
                    }
                    breakCursor.advance();
                } while (!breakCursor.isWordCharacter()
                        && (isMathParagraph == false || needsSpaceBefore(breakCursor.copy()) == isMathRun)
                        && (breakCursor.currentChar() != '\u060c'));
            } else {
                wordEnd.copyTo(breakCursor);
            }

            // wordEnd shrinks to the chosen break so that the inner loop stops there.
            breakCursor.copyTo(wordEnd);
            TextCursor temp = wordEnd.copy();
            // Past the limit temp restarts at the cursor, so the inner loop splits the run at
            // break characters instead.
            if (didHitEnd) {
                charCursor.copyTo(temp);
            }

            while (true) {
                // While temp has not passed the cursor, it is extended to just after the next
                // break character or class-1 character, bounded by wordEnd.
                if (TextCursor.isAtOrBefore(temp, charCursor)) {
                    while (TextCursor.isBefore(temp, wordEnd)
                            && !CharClassifier.isBreakChar(temp.currentChar()) && temp.getCharClass() != 1) {
                        temp.advance();
                    }

                    if (TextCursor.isBefore(temp, wordEnd)) {
                        temp.advance();
                    }
                }

                if (!ObjectExtensions.referenceEquals(currentPortion, linkPortion)) {
                    ArrayBase.clearRange(ArrayBase.wrapArray(style_cache), 0, 5);
                    linkPortion = currentPortion;
                }

                TextCursor startCur = charCursor.copy();
                TextCursor wordCur = temp.copy();
                // The type is derived from the span between the cursor and temp; a run that starts
                // on a word character is always type 4.
                LineStyle line2 = TextCursor.wrapWord(startCur, wordCur, new LineBreakContext(charCursor.copy(), isVertical() || isRotatedText()));
                byte type = compare(charCursor.copy(), temp.copy());
                if (charCursor.isWordCharacter()) {
                    type = 4;
                }

                // Unsigned index into the style cache; types above 4 would fall outside the five
                // slots.
                int font_id = type & 0xff;
                boolean numbered;
                boolean require_copy;
                if ((currentPortion.getFormatData().getHyperlinkClick() != null)
                        || (currentPortion.getFormatData().getHyperlinkMouseOver() != null)) {
                    numbered = true;
                } else {
                    numbered = false;
                }

                // Since && binds tighter than ||, the mouse-over test stands on its own; this
                // still implies numbered, because a mouse-over link already sets it. A hyperlink
                // with color source 0 makes the run use fillFormat1.
                if (numbered && ((currentPortion.getFormatData().getHyperlinkClick() != null)
                        && (currentPortion.getFormatData().getHyperlinkClick().getColorSource() == 0))
                        || ((currentPortion.getFormatData().getHyperlinkMouseOver() != null) && (currentPortion.getFormatData().getHyperlinkMouseOver().getColorSource() == 0))) {
                    require_copy = true;
                } else {
                    require_copy = false;
                }

                FontStyleRecord fontStyle = createByTypeNamed(type, currentPortion, line2.getOriginalText(), fillRenderCtx);
                if (isMathParagraph && isMathRun) {
                    // Math runs are shifted by 0.22 of the font size, e.g. 4.4 for a 20-point
                    // font.
                    fontStyle.setOffsetY(fontStyle.getOffsetY() + fontStyle.getFontSize() * mathSpacingFactor);
                }

                style_cache[font_id] = fontStyle;
                if (numbered && require_copy) {
                    style_cache[font_id].setFillFormat(fillFormat1);
                }

                FontStyleRecord style = style_cache[font_id];
                FontDescriptor font = style.getFont();
                // Computed before wrapWordCore advances the cursor, so it describes the run's
                // start position.
                last = charCursor.isAtLineBreak() || charCursor.isAtEnd();
                // wrapWordCore moves the cursor through the array, and the new position is copied
                // back into charCursor.
                TextCursor[] mathCursor = {charCursor};
                line2 = TextCursor.wrapWordCore(mathCursor, temp.copy(), new LineBreakContext(mathCursor[0].copy(), font, isVertical() || isRotatedText()));
                mathCursor[0].copyTo(charCursor);
                // A line whose metrics text is a single tab is drawn as a space.
                if ((line.getMetrics() != null)
                        && "\t".equals(line.getMetrics().getText())) {
                    line2 = new LineStyle(" ");
                }
                if ((line.getMetrics() != null)
                        && "\t".equals(line.getMetrics().getText())) {
                    line2 = new LineStyle(" ");
                }

                // Cap type 2 upper-cases the run text before it is measured, so the width matches
                // what is drawn.
                if (currentPortion.getFormatData().getTextCapType() == 2) {
                    line2 = line2.toUpper();
                }

                byte glyph_index = style.getUnderlineStyle();
                // Flow is vertical only when the rotation is 270 and the frame is either of
                // vertical type 1 or has rotated text.
                boolean isHorizontalFlow = rotation != 270f || (!(textFrame.getTextFrameFormat().getTextVerticalType() == 1)
                        && !isRotatedText());
                LayoutRequest layoutRequest = new LayoutRequest(this, line, line2, type, isHorizontalFlow);
                SizeF2 size = measureStringInRange(line2.getText(), font, style).copy();
                if (layoutRequest.isVerticalText()
                        && layoutRequest.isUpright()) {
                    // For upright vertical text the advance is the first character's height plus
                    // the line's extra width, except for break characters and non-spacing
                    // combining marks, which keep the measured width.
                    size.setWidth(!CharClassifier.isBreakChar(line2.getText().charAt(0))
                            && (!CharClassifier.isCombiningChar(line2.getText().charAt(0))
                            || !CharUtils.isNonSpacing(line2.getText().charAt(0))
                    ) ? measureChar(line2.getText().charAt(0), style).getHeight() + line.getExtraWidth()
                            : size.getWidth());
                }

                // layoutRunAt places the run from the pen position; adjustForTrailing gives the
                // size with trailing space handled for this run type.
                Span line_span = layoutRunAt(style, line, size.copy(), type, currentX, lineBounds.copy(), layoutRequest).copy();
                SizeF2 realSize = adjustForTrailing(size.copy(), line, type, layoutRequest.hasTrailingSpace()).copy();

                if (style.getFillFormat().getFillType() == 2
                        && (style.getFillFormat().getGradientMode() == 2
                        || style.getFillFormat().getGradientMode() == 0)) {
                    style.getFillFormat().setBounds(TypeHelper.isInstanceOf(renderer, LegendHolder.class)
                            ? new GeometryMath(-currentX, 0, line.getWidth(), line.getHeight())
                            : new GeometryMath(line.getLeft(), line_span.getY() - line.getAscent(), line.getWidth(), line.getHeight())
                    );
                }

                GeometryMath rectangle = new GeometryMath(line_span.copy(), size.copy()).copy();
                if (layoutRequest.isVerticalText() && layoutRequest.isUpright()) {
                    // Upright vertical runs swap width and height so that the rectangle follows
                    // the vertical advance.
                    rectangle.setWidth(size.getHeight());
                    rectangle.setHeight(size.getWidth());
                }

                LineItem lineItem = new LineItem(currentPortion, rectangle, target[0], style, renderer, line2, charCursor.copy(), paragraphEnd.copy(), spanLayoutBuffer, rtl, last, clear_, temp.copy(), line,
                        fillFormat1, lastUnderlineType, layoutRequest, lastUnderlineLine, lineBounds.copy(), lastUnderlineFill, fillRenderCtx,
                        glyph_index, lastPortion, wordEnd.copy(), 0, 0.0f, null,
                        currentX, tabBase, sizeAfterBullet, type, realSize.copy());
                runLayouts.addItem(lineItem);
                // The pen advances by the item's own advance, and the bullet gap is cleared so
                // that only the first run gets it.
                currentX += lineItem.getAdvance();
                sizeAfterBullet = 0.0F;
                // The inner loop ends once the cursor reaches the break chosen for this run.
                if (!TextCursor.isBefore(charCursor, wordEnd)) break;
            }
        }

        // Flags are set before alignment, and buffered spans are flushed only after alignment has
        // moved the items.
        updateLineFlags(runLayouts);
        applyAlignment(runLayouts, props.getFormat().getAlignment(), isLastLine);
        if (spanLayoutBuffer.hasSpans()) {
            spanLayoutBuffer.flush(renderer, this, rtl);
        }

        // close the ListBody and ListItem opened above
        if ((isInsideList[0])) {
            renderer.endTag();
            renderer.endTag();
        }
    }
}
