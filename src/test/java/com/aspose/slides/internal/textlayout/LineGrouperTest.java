/*
 * Feeds DecodedText runs to LineGrouper and reads the text of the resulting blocks. A horizontal
 * gap on one line inserts a space, a colour change on the same line starts a new line in the
 * block, a run far below starts a new block, and null input is rejected.
 */
package com.aspose.slides.internal.textlayout;

import static org.junit.Assert.*;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.content.TextBlock;
import com.aspose.slides.internal.graphics.RenderState;
import com.aspose.slides.internal.textdata.DecodedText;
import org.junit.Test;

public class LineGrouperTest {
    private static final RenderState FONT = new RenderState("Arial");

    private static DecodedText text(String s, float left, float top, int color) {
        // Each run is 5 units a character wide and 10 high, so "Hello" at 0 ends at 25.
        return new DecodedText(left, top, 5 * s.length(), 10, s, FONT, 10, color, 10);
    }

    private static String[] group(DecodedText... texts) {
        LineGrouper g = new LineGrouper();
        for (DecodedText t : texts) g.addText(t);
        List<TextBlock> blocks = g.getLines();
        String[] out = new String[blocks.size()];
        for (int i = 0; i < out.length; i++) out[i] = blocks.get_Item(i).getText();
        return out;
    }

    @Test
    public void wideGapOnOneLineGetsASpace() {
        // "world" starts at 30, 5 past the end of "Hello", so a space is inserted.
        assertArrayEquals(new String[] {"Hello world"}, group(text("Hello", 0, 0, 1), text("world", 30, 0, 1)));
    }

    @Test
    public void farLowerTextStartsNewBlockAndEndsPreviousLine() {
        DecodedText first = text("Hello", 0, 0, 1);
        // The jump from top 0 to 100 starts a second block and marks the first run with a line
        // break.
        assertArrayEquals(new String[] {"Hello", "Next"}, group(first, text("Next", 0, 100, 1)));
        assertTrue(first.hasLineBreak());
    }

    @Test
    public void colourChangeStartsNewLineInSameBlock() {
        // "world" starts right at 25 with no gap, so only the colour change from 1 to 2 starts the
        // new line.
        assertArrayEquals(new String[] {"Hello\nworld"}, group(text("Hello", 0, 0, 1), text("world", 25, 0, 2)));
    }

    @Test(expected = ArgumentNullException.class)
    public void nullTextIsRejected() {
        new LineGrouper().addText(null);
    }
}
