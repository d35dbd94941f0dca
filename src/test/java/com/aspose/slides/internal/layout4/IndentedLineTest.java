/*
 * Checks that an IndentedLine built with an offset is a flow line, and how the character widths
 * add up.
 */
package com.aspose.slides.internal.layout4;

import static org.junit.Assert.*;

import org.junit.Test;

public class IndentedLineTest {
    @Test public void flowLineCountsSpacesIntoTrailingWidth() {
        IndentedLine line = new IndentedLine(7);
        assertTrue(line.isFlag(BlockFlag.FLOW));
        assertEquals(7, line.getStartOffset());
        line.addCharacter(new CharBox('a', 5));
        line.addCharacter(new CharBox(' ', 3));
        line.addCharacter(new CharBox('b', 4));
        line.addCharacter(new CharBox(' ', 2));
        // The two spaces give 3 + 2 = 5 of trailing width, and all four boxes give 5 + 3 + 4 + 2 =
        // 14.
        assertEquals(5, line.trailingWidth);
        assertEquals(14, line.getWidth());
    }
}
