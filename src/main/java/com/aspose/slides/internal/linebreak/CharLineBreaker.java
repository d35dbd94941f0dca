/*
 * Character-wrapping breaker that lays out a line as tab-separated segments. It falls back to
 * WordLineBreaker's single-segment layout only when the next tab lies beyond the current line
 * separator; otherwise it breaks with the tab-aware findWrapIndex.
 */
package com.aspose.slides.internal.linebreak;

import com.aspose.slides.internal.textlayout.LineLayoutState;
import com.aspose.slides.internal.textlayout.TextMeasurer;

public class CharLineBreaker extends WordLineBreaker {
    public CharLineBreaker(TextMeasurer measurer, LineLayoutState state) {
        super(measurer, state);
    }

    @Override
    public void advanceLine() {
        int newlineIndex = lineState.text.indexOf(lineState.lineSeparator, lineState.lineStart);
        if (newlineIndex == -1) {
            newlineIndex = lineState.text.length();
        }

        int tabIndex = lineState.text.indexOf("\t", lineState.lineStart);
        // A missing tab gives -1, which falls through to the tab path; splitByTabs then emits a
        // single segment.
        if (tabIndex > newlineIndex) {
            super.advanceLine();
            return;
        }

        // lineEnd holds the paragraph end including its separator. Segments stop at the wrapped
        // endIndex, which may be earlier.
        lineState.lineEnd = Math.min(newlineIndex + 1, lineState.text.length());
        int endIndex = lineState.lineEnd;

        if (!(isLayoutSuppressed() || isUnlimitedWidth())) {
            endIndex = findLineEnd(lineState);
            endIndex = Math.min(endIndex, lineState.lineEnd);
        }

        splitByTabs(endIndex);
    }

    @Override
    protected int findBreak(LineLayoutState state) {
        return findWrapIndex(state);
    }
}
