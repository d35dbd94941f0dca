/*
 * Checks toSquare: a 10 by 4 area gives a 4 by 4 square shifted (10 - 4) / 2 = 3 in x, so it sits
 * centred.
 */
package com.aspose.slides;

import static org.junit.Assert.*;

import org.junit.Test;

public class OffsetPointTest
{
    @Test
    public void toSquareCentresLargestSquare()
    {
        OffsetPoint p = new OffsetPoint(10, 4, 0, 0).toSquare();
        assertEquals(4f, p.getWidth(), 0f);
        assertEquals(4f, p.getHeight(), 0f);
        assertEquals(3f, p.getOffsetX(), 0f);
        assertEquals(0f, p.getOffsetY(), 0f);
    }
}
