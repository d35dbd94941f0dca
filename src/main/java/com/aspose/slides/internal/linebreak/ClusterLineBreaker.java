/*
 * Greedy breaker extended with tab segments. Each line is cut at the wrapped position, the line
 * separator or the text end, whichever comes first, and is then split at tabs.
 */
package com.aspose.slides.internal.linebreak;

import com.aspose.slides.internal.textlayout.LineLayoutState;
import com.aspose.slides.internal.textlayout.TextMeasurer;

public class ClusterLineBreaker extends GreedyLineBreaker {
    public ClusterLineBreaker(TextMeasurer measurer, LineLayoutState state) {
        super(measurer, state);
    }

    @Override
    public void advanceLine() {
        int newlineCharIndex = lineState.text.indexOf(lineState.lineSeparator, lineState.lineStart);
        if (newlineCharIndex == -1) {
            newlineCharIndex = lineState.text.length();
        }

        int tabIndex = lineState.text.indexOf("\t", lineState.lineStart);
        // Only a tab beyond the separator hands off to the greedy single-segment layout. No tab at
        // all (-1) stays on this path.
        if (tabIndex > newlineCharIndex) {
            super.advanceLine();
            return;
        }

        // With unbounded width, the line ends just past its separator or at the text end.
        if (isUnlimitedWidth()) {
            lineState.lineEnd = Math.min(newlineCharIndex + 1, lineState.text.length());
        } else {
            int lineEnd = findLineEnd(lineState);
            // The two clamps keep lineEnd within the line separator and within the text length.
            lineState.lineEnd = Math.min(lineEnd, newlineCharIndex + 1);
            lineState.lineEnd = Math.min(lineState.lineEnd, lineState.text.length());
        }

        splitByTabs(lineState.lineEnd);
    }

    @Override
    protected int findBreak(LineLayoutState state) {
        return findWrapIndex(state);
    }
}
