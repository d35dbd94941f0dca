/*
 * Checks that skipping whitespace at the end of "ab" keeps the cursor at the end, at position 2.
 */
package com.aspose.slides;

import static org.junit.Assert.*;

import org.junit.Test;

public class StringCursorTest
{
    @Test
    public void skipWhitespaceAtTheEndStaysAtTheEnd()
    {
        StringCursor cursor = new StringCursor("ab");
        cursor.skipTo('x');
        cursor.skipWhitespace();
        assertTrue(cursor.isAtEnd());
        assertEquals(2, cursor.getPosition());
    }
}
