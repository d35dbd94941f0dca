/*
 * Checks that ClampHelper stretches strips to reach a coordinate instead of shifting them.
 */
package com.aspose.slides;

import static org.junit.Assert.*;

import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.Span;

import org.junit.Test;

public class ClampHelperTest
{
    @Test
    public void leftBeforeStartMovesStartAndKeepsEnd()
    {
        GeometryMath[] strips = { new GeometryMath(10, 0, 20, 5) };
        // The strip spans x 10 to 30; clamping to 5 moves x to 5 and widens it to 25, so the right
        // edge stays at 30.
        ClampHelper.clampToLeft(strips, 5);
        assertEquals(5f, strips[0].getX(), 0f);
        assertEquals(25f, strips[0].getWidth(), 0f);
    }

    @Test
    public void boundsGrowTheStripToTakeInThePoint()
    {
        GeometryMath[] strips = { new GeometryMath(10, 10, 20, 20) };
        // Point (40, 2): width grows from 20 to 30 so the right edge reaches 40, and y moves up to
        // 2 with height 28, keeping the bottom at 30.
        ClampHelper.clampToBounds(strips, new Span(40, 2));
        assertEquals(10f, strips[0].getX(), 0f);
        assertEquals(30f, strips[0].getWidth(), 0f);
        assertEquals(2f, strips[0].getY(), 0f);
        assertEquals(28f, strips[0].getHeight(), 0f);
    }
}
