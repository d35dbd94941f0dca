/*
 * Tests Matrix2 as a page transform. createPageTransform fills the given PageSize and returns a
 * matrix whose transformBounds maps boxes onto the part's box. rotate reorders box corners, an
 * angle of 360 throws, and createForPageType returns null for format 1.
 */
package com.aspose.slides.internal.layout4;

import static org.junit.Assert.*;

import com.aspose.slides.internal.formatting.PageFormat;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.measurement.PageSize;
import org.junit.Test;

public class Matrix2Test {
    /**
     * Compares x, y, width and height of the result with a delta of zero, so every value must
     * match exactly.
     */
    private static void assertRect(float x, float y, float w, float h, GeometryMath r) {
        assertArrayEquals(new float[] {x, y, w, h}, new float[] {r.getX(), r.getY(), r.getWidth(), r.getHeight()}, 0f);
    }

    @Test
    public void rotatedPartOnRotatedFormatSwapsPageSizeAndKeepsBox() {
        PageSize ps = new PageSize();
        // At angle 90 with format 140, the page size takes the part's 100 by 50. A box of that
        // size at the origin lands on the part's box at (10, 20).
        Matrix2 m = Matrix2.createPageTransform(90, new PageFormat(140), new GeometryMath(10, 20, 100, 50), ps);
        assertEquals(100, ps.width);
        assertEquals(50, ps.height);
        assertRect(10, 20, 100, 50, m.transformBounds(new GeometryMath(0, 0, 100, 50)));
    }

    @Test
    public void plainFormatTranslatesToPart() {
        PageSize ps = new PageSize();
        Matrix2 m = Matrix2.createPageTransform(0, new PageFormat(121), new GeometryMath(5, 6, 30, 40), ps);
        assertEquals(30, ps.width);
        // At angle 0 with format 121 only a translation by the part's origin applies. (1, 2) plus
        // (5, 6) gives (6, 8), and the size 2 by 3 is unchanged.
        assertRect(6, 8, 2, 3, m.transformBounds(new GeometryMath(1, 2, 2, 3)));
    }

    @Test
    public void rotationReordersCorners() {
        // A 90 degree turn sends (x, y) to (y, -x). So x 2..4 and y 2..6 become x 2..6 and y
        // -4..-2, which gives bounds (2, -4, 4, 2).
        assertRect(2, -4, 4, 2, new Matrix2().rotate(90).transformBounds(new GeometryMath(2, 2, 2, 4)));
        assertArrayEquals(new double[] {0, 1, -1, 0, 0, 0}, new Matrix2().rotate(-90).toArray(), 0);
    }

    @Test(expected = com.aspose.slides.exceptions.Exception.class)
    public void otherAnglesThrow() {
        Matrix2.createPageTransform(360, new PageFormat(121), new GeometryMath(0, 0, 1, 1), new PageSize());
    }

    @Test
    public void unknownFormatHasNoTransform() {
        assertNull(Matrix2.createForPageType(new PageFormat(1), 1, 1));
    }
}
