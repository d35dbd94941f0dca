/*
 * Wraps text at word boundaries and emits each line as a single segment at offset 0, with no tab
 * handling.
 */
package com.aspose.slides.internal.linebreak;

import com.aspose.slides.internal.textlayout.LineLayoutState;
import com.aspose.slides.internal.textlayout.TextMeasurer;

public class WordLineBreaker extends LineBreaker {
    public WordLineBreaker(TextMeasurer measurer, LineLayoutState state) {
        super(measurer, state);
    }

    @Override
    public void advanceLine() {
        int newlineIndex = lineState.text.indexOf(lineState.lineSeparator, lineState.lineStart);
        if (newlineIndex == -1) {
            newlineIndex = lineState.text.length();
        } else {
            // The separator is included in the line, so lineEnd points just past it.
            newlineIndex++;
        }
        lineState.lineEnd = newlineIndex;
        int lineEnd = lineState.lineEnd;

        // With no-wrap format or unbounded width, the whole paragraph up to the separator stays on
        // one line. Otherwise the word-aligned break is clamped so it never crosses the separator.
        if (!isLayoutSuppressed() && !isUnlimitedWidth()) {
            lineEnd = findLineEnd(lineState);
            lineEnd = Math.min(lineEnd, lineState.lineEnd);
        }

        lineState.addLine(lineState.lineStart, lineEnd, 0);
    }

    @Override
    protected int findBreak(LineLayoutState state) {
        return findFitIndex(state);
    }
}
