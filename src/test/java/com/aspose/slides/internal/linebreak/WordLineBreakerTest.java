/*
 * Checks that WordLineBreaker, fed by a fixed-width measurer, ends the first line before the word
 * that would cross the width. The space stays on that first line.
 */
package com.aspose.slides.internal.linebreak;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.textlayout.LineLayoutState;
import com.aspose.slides.internal.textlayout.TextMeasurer;
import org.junit.Test;

public class WordLineBreakerTest {

    /** Every character is 10 units wide. */
    private static TextMeasurer monospace(String text) {
        // Each character is 10 units wide. indexAtWidth moves width / 10 characters, capped at the
        // text length. Widths pass through unchanged, and word breaks are always allowed.
        return new TextMeasurer() {
            public int indexAtWidth(int start, float width) {
                return Math.min(text.length(), start + (int) (width / 10));
            }

            public float toLayoutWidth(float width) {
                return width;
            }

            public float measureRange(int start, int end) {
                return (end - start) * 10;
            }

            public boolean supportsWordBreaks(boolean wordWrap) {
                return true;
            }
        };
    }

    @Test
    public void breaksBeforeTheWordThatCrossesTheWidthAndKeepsTheSpace() {
        String text = "hello world";
        LineLayoutState state = new LineLayoutState(text, 80, new float[] {40});
        WordLineBreaker breaker = new WordLineBreaker(monospace(text), state);

        breaker.advanceLine();
        breaker.advanceLine();

        // "hello " measures 6 * 10 = 60 units and the whole text measures 110, so "world" starts
        // the second line.
        assertEquals("[hello , world]", state.getLineTexts().toString());
    }
}
