/*
 * Shared machinery for breaking text into lines within a width. The constructor fixes maxWidth
 * once. Subclasses implement advanceLine to set lineState.lineEnd and emit segments through
 * lineState.addLine, and pick findFitIndex or the tab-aware findWrapIndex as findBreak.
 * findLineEnd moves that raw break to a word boundary, and splitByTabs turns a line into segments
 * placed at tab stops. Every width question about indices in lineState.text is answered by the
 * measurer.
 */
package com.aspose.slides.internal.linebreak;

import com.aspose.slides.internal.textlayout.LineBreakStrategy;
import com.aspose.slides.internal.textlayout.LineLayoutState;
import com.aspose.slides.internal.textlayout.TextMeasurer;
import com.aspose.slides.ms.System.Char;

public abstract class LineBreaker implements LineBreakStrategy {
    private TextMeasurer measurer;
    protected LineLayoutState lineState;

    protected LineBreaker(TextMeasurer metricsProvider, LineLayoutState layoutState) {
        measurer = metricsProvider;
        lineState = layoutState;
        // measurer and lineState must be assigned before computeMaxWidth, which reads both. This
        // assignment replaces the -1 field default, because the field initializer runs before the
        // constructor body.
        maxWidth = computeMaxWidth(layoutState);
    }

    /**
     * indexAtWidth is given the width left after startOffset, counted from startIndex.
     */
    private int findBreakIndex(int startIndex, float startOffset, float maxWidth) {
        return measurer.indexAtWidth(startIndex, maxWidth - startOffset);
    }

    private boolean isWordChar(String text, int index) {
        return !Char.isWhiteSpace(text.charAt(index));
    }

    /**
     * maxWidth is never smaller than the widest single character, so every line can hold at least
     * one character. Unbounded layouts use the 2147483640 sentinel, which isUnlimitedWidth also
     * recognizes.
     */
    private float computeMaxWidth(LineLayoutState state) {
        if (isUnlimitedWidth()) {
            return 2147483640;
        }
        return Math.max(measurer.toLayoutWidth(state.layoutWidth), maxSegmentWidth(state));
    }

    private float maxSegmentWidth(LineLayoutState state) {
        float maxWidth = 0;
        for (int i = 0; i < state.text.length(); ++i) {
            maxWidth = Math.max(maxWidth, measurer.measureRange(i, i + 1));
        }
        return maxWidth;
    }

    /**
     * Returns the position of the tab stop after segment segmentIndex: tabOffset plus stops 0
     * through segmentIndex, repeating the last stop past the end of the array. For example, offset
     * 0, stops [36, 24] and segment 2 give 36+24+24 = 84. tabStops must be non-empty.
     */
    protected float accumulatedWidth(LineLayoutState state, int segmentIndex) {
        float width = state.tabOffset;
        for (int i = 0; i <= segmentIndex; ++i) {
            width += i >= state.tabStops.length ? state.tabStops[state.tabStops.length - 1] : state.tabStops[i];
        }
        return width;
    }

    /**
     * Example on 'hello world' starting at 0: a raw break at 8 steps back to 6, the start of
     * 'world'. A raw break at the space at 5 returns 6, so the space stays on this line. A word
     * that starts at lineStart keeps the raw break.
     */
    protected int findLineEnd(LineLayoutState state) {
        int lineEndIndex = findBreak(state);
        if (lineEndIndex >= state.text.length()) return lineEndIndex;
        if (!measurer.supportsWordBreaks(true)) return lineEndIndex;

        int wordEnd = lineEndIndex;
        // In char-wrap format the step back is skipped, but a trailing space is still absorbed.
        if (!isDisabledFlag() && !Char.isWhiteSpace(state.text.charAt(lineEndIndex))) {
            // Step back to the start of the word that crosses the break position
            for (; wordEnd > state.lineStart && isWordChar(state.text, wordEnd - 1); --wordEnd) {
            }
        }
        if (wordEnd > state.lineStart) {
            lineEndIndex = wordEnd;
        }

        return Char.isWhiteSpace(state.text.charAt(lineEndIndex))
             ? lineEndIndex + 1
             : lineEndIndex;
    }

    /**
     * Emits one segment per tab-separated run before lineEndPosition. After each tab, the offset
     * becomes the larger of the next tab stop and the previous offset plus the run's width. For
     * example, with 'ab\tc', 'ab' 14 wide and stops [36], 'ab' goes at 0 and 'c' at 36.
     * Consecutive tabs emit no segment but still advance to the next stop.
     */
    protected void splitByTabs(int lineEndPosition) {
        int segmentStartPosition = lineState.lineStart;
        int tabPosition = lineState.text.indexOf("\t", segmentStartPosition);
        int segmentIndex = 0;
        float segmentWidth = 0;

        while (tabPosition != -1 && tabPosition < lineEndPosition) {
            if (segmentStartPosition < tabPosition) {
                lineState.addLine(segmentStartPosition, tabPosition, segmentWidth);
                segmentWidth = Math.max(
                    accumulatedWidth(lineState, segmentIndex),
                    segmentWidth + measurer.measureRange(segmentStartPosition, tabPosition)
                );
            } else {
                segmentWidth = Math.max(
                    accumulatedWidth(lineState, segmentIndex),
                    segmentWidth
                );
            }
            segmentStartPosition = tabPosition + 1;
            tabPosition = lineState.text.indexOf("\t", segmentStartPosition);
            segmentIndex++;
        }

        if (segmentStartPosition < lineEndPosition) {
            lineState.addLine(segmentStartPosition, lineEndPosition, segmentWidth);
        }
    }

    protected int findFitIndex(LineLayoutState state) {
        float availableWidth = maxWidth;
        return measurer.indexAtWidth(state.lineStart, availableWidth);
    }

    /**
     * No-wrap format. WordLineBreaker and CharLineBreaker then skip wrapping.
     */
    protected boolean isLayoutSuppressed() {
        return lineState.format != null && lineState.format.isNoWrap();
    }

    protected abstract int findBreak(LineLayoutState layoutState);

    protected boolean isUnlimitedWidth() {
        // A width of zero, NaN, infinity or the sentinel means no wrapping.
        return (lineState.layoutWidth == 0) ||
               Float.isNaN(lineState.layoutWidth) ||
               Float.isInfinite(lineState.layoutWidth) ||
               (lineState.layoutWidth == 2147483640);
    }

    /**
     * Walks the tab-separated runs up to the line separator, placing them with the same offset
     * rule as splitByTabs. A run that overflows is broken inside itself via indexAtWidth on the
     * remaining width. If a tab stop alone pushes past the width, the break falls just after that
     * tab. The final run is fitted the same way as an overflowing run.
     */
    protected int findWrapIndex(LineLayoutState state) {
        float currentWidth = 0;
        int segmentIndex = 0;
        int breakIndex;
        breakIndex = state.text.indexOf(state.lineSeparator, state.lineStart);
        if (breakIndex == -1) {
            breakIndex = state.text.length();
        }
        float availableWidth = maxWidth;
        int pos = state.lineStart;
        while (true) {
            int tabPos = state.text.indexOf("\t", pos);
            if (tabPos != -1 && tabPos < breakIndex) {
                if (tabPos == pos) {
                    currentWidth = Math.max(currentWidth, accumulatedWidth(state, segmentIndex));
                    segmentIndex++;
                } else {
                    float proposedWidth = measurer.measureRange(pos, tabPos) + currentWidth;
                    if (proposedWidth > availableWidth) {
                        return findBreakIndex(pos, currentWidth, availableWidth);
                    }
                    currentWidth = Math.max(
                        proposedWidth,
                        accumulatedWidth(state, segmentIndex)
                    );
                    segmentIndex++;
                }

                if (currentWidth > availableWidth) {
                    return tabPos + 1;
                }

                pos = tabPos + 1;
            } else {
                return findBreakIndex(pos, currentWidth, availableWidth);
            }
        }
    }

    /**
     * Char-wrap format. It stops findLineEnd from stepping back to a word start.
     */
    protected boolean isDisabledFlag() {
        return lineState.format != null && lineState.format.isCharWrap();
    }

    protected float maxWidth = -1;
}
