/*
 * Groups positioned text fragments into lines and blocks. addText only appends to an ordered list,
 * and each getLines call rebuilds the whole result from that list in buildLines. buildLines walks
 * the fragments in order and collects them into a pending line. When position, gap, style or size
 * changes, it closes that line into the current TextBlock or closes the block itself. Along the
 * way it sets end-of-line and joined flags on the fragments, may insert space fragments between
 * words, and drops blocks whose text is null or empty. Both bounds are stored as given and handed
 * out as copies.
 */
package com.aspose.slides.internal.textlayout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.content.TextBlock;
import com.aspose.slides.internal.content.TextLine;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.geometry.Bounds;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.textdata.DecodedText;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class LineGrouper implements TextCollector {
    private Bounds mainBounds;
    private Bounds altBounds;
    private final List<DecodedText> texts;
    /**
     * Leading list-marker patterns, tried in list order. checkLineBreak treats two fragments as
     * the same kind of item only when the same pattern object is the first to match both.
     */
    private List<Regex> bulletPatterns;

    public LineGrouper() {
        texts = new List<DecodedText>();
        bulletPatterns = new List<Regex>();
        // The order matters because the first match wins: "I." matches the single capital letter
        // pattern, while "II." matches only the Roman-letter pattern, so the two count as
        // different kinds.
        bulletPatterns.addItem(new Regex("^\\."));
        bulletPatterns.addItem(new Regex("^\\d+\\."));
        bulletPatterns.addItem(new Regex("^\\[\\d+\\]"));
        bulletPatterns.addItem(new Regex("^\\d+\\)"));
        bulletPatterns.addItem(new Regex("^[A-Z]\\."));
        bulletPatterns.addItem(new Regex("^[a-z]\\."));
        bulletPatterns.addItem(new Regex("^[A-Z]\\)"));
        bulletPatterns.addItem(new Regex("^[a-z]\\)"));
        bulletPatterns.addItem(new Regex("^[IVXL]+\\."));
        bulletPatterns.addItem(new Regex("^[ivxl]+\\."));
    }

    /**
     * Scales the value and rounds the product half-to-even to three decimals, giving thresholds
     * such as 12 × 2.5 = 30.0 or a width of 10 × 0.25 = 2.5.
     */
    private float roundScaled(float value, float scale) {
        return ((float) MathUtil.roundHalfEven((double) value * scale * 1000.0) / 1000.0f);
    }

    /**
     * Returns the first pattern in list order whose match succeeds, or null when none does; the
     * enumerator is disposed on both paths.
     */
    private Regex findMatchingPattern(String text, List<Regex> patterns) {
        List.Enumerator<Regex> enumerator = patterns.iterator();
        try {
            while (enumerator.hasNext()) {
                Regex pattern = enumerator.next();
                if (pattern.match(text).isSuccess()) {
                    return pattern;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        return null;
    }

    /**
     * True only when b lies strictly inside the open interval from a - tolerance to a + tolerance.
     */
    private boolean isNear(float a, float b, float tolerance) {
        return b < a + tolerance && b > a - tolerance;
    }

    /**
     * Aligned when the two positions differ by less than 0.1, or when either position falls within
     * the span reaching back from the other by that one's extent. buildLines passes the current
     * top and height on the left and the line's highest top and tallest height on the right. So
     * top 100 with height 12 against 95 passes, because 95 lies between 88 and 100.
     */
    private boolean isAligned(float xLeft, float wLeft, float xRight, float wRight) {
        boolean leftToRight = isNear(xLeft, xRight, 0.1f);
        boolean rightToAnyLeft = xRight <= xLeft && xRight >= xLeft - wLeft;
        boolean leftToAnyRight = xLeft <= xRight && xLeft >= xRight - wRight;
        return leftToRight || rightToAnyLeft || leftToAnyRight;
    }

    /**
     * Both tests must hold. First, the current left lies strictly between the previous left and
     * that left plus both widths: with previous left 50, previous width 20 and current width 10,
     * it must be above 50 and below 80. Second, the current top lies within the previous
     * fragment's top-to-bottom span.
     */
    private boolean overlapsHorizontally(DecodedText previous, DecodedText current) {
        float previousLeft = previous.getTop();
        float previousRight = previous.getHeight() + previous.getTop();
        float currentHeightUp = previous.getWidth() + current.getWidth();
        boolean verticalMatch = current.getLeft() > previous.getLeft() && current.getLeft() < previous.getLeft() + currentHeightUp;
        boolean horizontalMatch = previousRight >= current.getTop() && previousLeft <= current.getTop();
        return verticalMatch && horizontalMatch;
    }

    /**
     * Returns checkLineBreak's decision unchanged; true means buildLines closes the pending line
     * into a finished block.
     */
    private boolean shouldMerge(final DecodedText previous, final DecodedText current, final DecodedText nextBullet, float calculatedFontSize) {
        return checkLineBreak(previous, current, nextBullet, calculatedFontSize);
    }

    private Regex matchPattern(DecodedText element) {
        return findMatchingPattern(element.getText(), this.bulletPatterns);
    }

    /**
     * The size test is one-sided: it fires only when the previous size exceeds the current by more
     * than 0.1. Font names are compared by string, and colors with Color.notEqual.
     */
    private boolean isDifferentStyle(DecodedText previous, DecodedText current) {
        return previous.getFontSize() - current.getFontSize() > 0.1
                || !StringUtil.areEqual(previous.getFont().getName(), current.getFont().getName())
                || Color.notEqual(previous.getColor(), current.getColor());
    }

    /**
     * Decides whether the pending line ends before the current fragment, using nextBullet (the
     * fragment that last began a misaligned row) as the reference. With no reference it always
     * breaks. The size argument receives the line height from buildLines.
     */
    private boolean checkLineBreak(DecodedText previous, DecodedText current, DecodedText nextBullet, float calculatedFontSize) {
        boolean newLineCheckNeeded = false;

        if (nextBullet != null) {
            float xPOSDiff = MathUtil.abs(previous.getTop() - current.getTop());

            // With a line height of 12 the tolerated vertical distance is 30, so tops at 100 and
            // 140, which differ by 40, force a break.
            float maxDYPOSDiff = roundScaled(calculatedFontSize, 2.5f);
            float dYPOSDiff = previous.getLeft() - nextBullet.getLeft();
            float maxDHeightPOSDiff = roundScaled(previous.getFontHeight(), 2.0f);
            float maxDLeftPOSDiff = roundScaled(previous.getWidth(), 0.25f);

            if (xPOSDiff > maxDYPOSDiff) {
                newLineCheckNeeded = true;
            } else if (dYPOSDiff > maxDHeightPOSDiff) {
                if (!nextBullet.hasLineBreak()) {
                    newLineCheckNeeded = true;
                } else {
                    previous.setJoined(true);
                }
            } else if (dYPOSDiff < -previous.getFontHeight()) {
                // The previous fragment sits left of the reference by more than one font height;
                // this breaks only when the reference has no line break.
                newLineCheckNeeded = !nextBullet.hasLineBreak();
            } else if (MathUtil.abs(dYPOSDiff) < maxDLeftPOSDiff) {
                // Left edges match within a quarter of the previous width. A joined reference
                // passes joining to the previous fragment. A reference with a line break splits
                // only when both fragments start with the same list marker pattern.
                if (nextBullet.isJoined()) {
                    previous.setJoined(true);
                } else if (nextBullet.hasLineBreak()) {
                    //patterns check
                    Regex nextMatch = matchPattern(nextBullet);
                    if (nextMatch != null && nextMatch == matchPattern(previous)) {
                        newLineCheckNeeded = true;
                    }
                }
            }
        } else {
            newLineCheckNeeded = true;
        }

        if (newLineCheckNeeded) {
            // Every break marks the previous fragment as the end of its line, including the case
            // with no reference.
            previous.setEndsLine(true);
        }

        return newLineCheckNeeded;
    }

    /**
     * Keeps a pending list of fragments for the current line and a current block. The misalignment
     * and overlap tests can close both the line and the block, while a style or size change only
     * closes the line into the same block.
     */
    private List<TextBlock> buildLines() {
        List<TextBlock> lines = new List<TextBlock>();
        TextBlock currentDiv = new TextBlock();
        List<DecodedText> CurrentLineElements = new List<DecodedText>();
        List.Enumerator<DecodedText> enumerator = texts.iterator();

        // Reference fragment passed to checkLineBreak; it stays null until a fragment is compared
        // with a previous one.
        DecodedText nextBullet = null;
        DecodedText current = null;

        // Negative starting values mean nothing has been measured yet; lineHeightUp starts at the
        // lowest float so the first top always replaces it.
        float lastFontSize = -1.0f;
        float averageSymbolWidth = -1.0f;
        float lineRight = -1;
        float lineHeight = -1;
        float lineHeightUp = -Float.MAX_VALUE;

        boolean isFirst = true;

        try {
            while (enumerator.hasNext()) {
                current = enumerator.next();

                int symbolCount = (current.getText().length());
                float fontHeight = current.getFontHeight();

                //Calculate possible line spacing values.
                float maxGoto;
                // Vertical tolerance is half the font height, or half the mean of this and the
                // previous height once one is known: heights 10 and 14 give 6. A zero height
                // removes the limit.
                if (fontHeight != 0.0f && fontHeight != Float.NaN) {
                    if (lastFontSize < 0.0f) {
                        maxGoto = 0.5f * fontHeight;
                    } else {
                        maxGoto = 0.5f * ((fontHeight + lastFontSize) / 2.0f);
                    }
                } else {
                    maxGoto = Float.MAX_VALUE;
                }

                //Average symbol width
                if (averageSymbolWidth < 0.0f) {
                    // Running estimate of one character's width, averaged with each new fragment.
                    // A first fragment 30 wide over 5 characters gives 6, then 20 over 4 gives (6
                    // + 5) / 2 = 5.5, and so a word gap of 1.65.
                    averageSymbolWidth = current.getWidth() / symbolCount;
                } else {
                    averageSymbolWidth = ((averageSymbolWidth + (current.getWidth() / symbolCount)) / 2.0f);
                }
                float horzGap = (0.3f * averageSymbolWidth);
                //Calculate horizontal gap value.
                float calculatedFontSize;
                // calculatedFontSize is an x position: the line's right edge plus the smaller of
                // the word gap and the vertical tolerance. With right edge 100, gap 1.65 and
                // tolerance 6 it is 101.65, and a fragment starting past it gets a space inserted.
                // Before any fragment is placed it stays at the lowest float.
                if (lineRight != -1) {
                    if (horzGap > maxGoto) {
                        calculatedFontSize = (lineRight + maxGoto);
                    } else {
                        calculatedFontSize = (lineRight + horzGap);
                    }
                } else {
                    calculatedFontSize = -Float.MAX_VALUE;
                }

                if (CurrentLineElements.size() > 0) {
                    DecodedText previous = CurrentLineElements.get_Item(CurrentLineElements.size() - 1);
                    boolean elementRemovalCheckNeeded = false;

                    // The current top is compared with the line's highest top and tallest height.
                    // A misaligned fragment may close the block and always becomes the new
                    // reference.
                    if (!isAligned(current.getTop(), current.getHeight(), lineHeightUp,
                            lineHeight)) {
                        //check for regular line break
                        if (shouldMerge(previous, current, nextBullet, lineHeight)) {
                            currentDiv.addLine(new TextLine(CurrentLineElements
                                    .toArray(new DecodedText[0])));
                            if (!StringUtil.isNullOrEmpty(currentDiv.getText())) {
                                lines.addItem(currentDiv);
                            }
                            currentDiv = new TextBlock();
                            elementRemovalCheckNeeded = true;
                        }
                        nextBullet = current;
                        // When the block stays open, the line extents restart so that later
                        // alignment is measured against the new row only.
                        if (!elementRemovalCheckNeeded) {
                            lineHeightUp = -Float.MAX_VALUE;
                            lineHeight = -1;
                        }
                    }

                    // A fragment that does not lie just right of the previous one, within its
                    // vertical span, also closes the block.
                    if (!elementRemovalCheckNeeded && !overlapsHorizontally(previous, current)) {
                        currentDiv.addLine(new TextLine(CurrentLineElements
                                .toArray(new DecodedText[0])));
                        if (!StringUtil.isNullOrEmpty(currentDiv.getText())) {
                            lines.addItem(currentDiv);
                        }
                        currentDiv = new TextBlock();
                        elementRemovalCheckNeeded = true;
                    }

                    if (!elementRemovalCheckNeeded) {
                        // The word-gap space copies the previous fragment's box, font, size, color
                        // and font height with text " ". It is skipped when the previous text
                        // already ends in a space.
                        if (calculatedFontSize != -Float.MAX_VALUE
                                && calculatedFontSize < current.getLeft()) {
                            //emulate inline space for words gap
                            if ((previous.getText() != null)
                                    && !(StringUtil.endsWith(previous.getText(), " "))) {
                                String delta = " ";
                                CurrentLineElements
                                        .addItem(new DecodedText(
                                                previous.getLeft(), previous.getTop(),
                                                previous.getWidth(), previous.getHeight(),
                                                delta, previous.getFont(), previous.getFontSize(),
                                                previous.getColor().getValue(),
                                                previous.getFontHeight()));
                            }
                        }
                    }

                    if (!elementRemovalCheckNeeded) {
                        //check for style change
                        if (isDifferentStyle(previous, current)) {
                            currentDiv.addLine(new TextLine(
                                    CurrentLineElements
                                            .toArray(new DecodedText[0])));
                            elementRemovalCheckNeeded = true;
                        }
                    }

                    if (!elementRemovalCheckNeeded) {
                        // Any exact size difference, in either direction, also starts a new line
                        // inside the block.
                        if (previous.getFontSize() != current
                                .getFontSize()) {
                            currentDiv.addLine(new TextLine(
                                    CurrentLineElements
                                            .toArray(new DecodedText[0])));
                            elementRemovalCheckNeeded = true;
                        }
                    }

                    //finally clear the line
                    if (elementRemovalCheckNeeded) {
                        // The pending list is cleared only after one of the checks above has
                        // handed its fragments to a TextLine.
                        CurrentLineElements.clear();
                    }

                    if (previous != null && current.getFont() == previous.getFont()) {
                        float currentSize = current.getFontSize();
                        float previousSize = previous.getFontSize();
                        int sizeComparison = currentSize > previousSize ? 1 : currentSize == previousSize ? 0 : -1;
                    }

                    // On the first comparison the reference becomes the first fragment, replacing
                    // any value set by the misalignment branch above.
                    if (isFirst) {
                        nextBullet = previous;
                        isFirst = false;
                    }
                }

                // lineHeightUp tracks the largest top on the pending line and lineHeight the
                // largest height. Both carry across a block close unless the misalignment branch
                // reset them.
                if (current.getTop() >= lineHeightUp) {
                    lineHeightUp = current.getTop();
                }

                // Right edge of the latest fragment, used for the next word-gap threshold.
                lineRight = (current.getLeft() + current.getWidth());
                lineHeight = MathUtil.max(lineHeight, current.getHeight());
                CurrentLineElements.addItem(current);
                lastFontSize = fontHeight;
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // Fragments still pending after the loop form the final line, and its block is kept only
        // if it has text.
        if (CurrentLineElements.size() > 0) {
            currentDiv.addLine(new TextLine(CurrentLineElements
                    .toArray(new DecodedText[0])));
            if (!StringUtil.isNullOrEmpty(currentDiv.getText())) {
                lines.addItem(currentDiv);
            }
        }

        return lines;
    }

    @Override
    public final Bounds getMainBounds() {
        // Returns mainBounds.copy() rather than the stored object, or null when nothing was set.
        return (mainBounds != null) ? mainBounds.copy() : null;
    }

    @Override
    public final void addText(final DecodedText text) {
        // Null fragments are rejected here so buildLines never meets one.
        if (text == null) {
            throw new ArgumentNullException(
                    "DecodedText instance for AddText method can not be null.");
        }
        texts.addItem(text);
    }

    @Override
    public final void setMainBounds(Bounds value) {
        // Stores the given object itself, while the getter hands out copies.
        mainBounds = value;
    }

    @Override
    public final List<TextBlock> getLines() {
        // Rebuilds from every collected fragment on each call and sets flags on those fragments,
        // so nothing is cached between calls.
        return buildLines();
    }

    @Override
    public final Bounds getAltBounds() {
        return (altBounds != null) ? altBounds.copy() : null;
    }

    @Override
    public final void setAltBounds(Bounds value) {
        altBounds = value;
    }

    @Override
    public final void clear() {
        // Drops only the collected fragments; both bounds are kept.
        texts.clear();
    }
}
