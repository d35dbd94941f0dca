/*
 * Fills each line with as many characters as fit in maxWidth, ending early at a line separator.
 * Each line is recorded as one segment at offset 0.
 */
package com.aspose.slides.internal.linebreak;

import com.aspose.slides.internal.textlayout.LineLayoutState;
import com.aspose.slides.internal.textlayout.TextMeasurer;

public class GreedyLineBreaker extends LineBreaker {
    public GreedyLineBreaker(TextMeasurer measurer, LineLayoutState state) {
        super(measurer, state);
    }

    @Override
    public void advanceLine() {
        int newlineCharIndex = lineState.text.indexOf(lineState.lineSeparator, lineState.lineStart);

        if (isUnlimitedWidth()) {
            lineState.lineEnd = (newlineCharIndex == -1) ? lineState.text.length() : newlineCharIndex + 1;
        } else {
            int breakIndex = findLineEnd(lineState);
            // A break before the separator wins. A break at or after it ends the line just past
            // the separator, so the separator stays on this line.
            lineState.lineEnd = (newlineCharIndex == -1)
                ? breakIndex
                : (breakIndex < newlineCharIndex) ? breakIndex : newlineCharIndex + 1;
        }

        lineState.addLine(lineState.lineStart, lineState.lineEnd, 0);
    }

    @Override
    protected int findBreak(LineLayoutState state) {
        return findFitIndex(state);
    }
}
