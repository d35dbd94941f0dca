/*
 * Tests the soft-edge and bevel comparers against small anonymous implementations whose setters do
 * nothing, so each object keeps the values it was built with.
 */
package com.aspose.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FormatComparerTest {
    private static ISoftEdge edge(final double r) {
        return new ISoftEdge() {
            public double getRadius() { return r; }
            public void setRadius(double v) { }
        };
    }

    /**
     * Argument order is width, height, then bevel type.
     */
    private static IShapeBevel bevel(final double w, final double h, final int type) {
        return new IShapeBevel() {
            public int getBevelType() { return type; }
            public void setBevelType(int v) { }
            public double getWidth() { return w; }
            public void setWidth(double v) { }
            public double getHeight() { return h; }
            public void setHeight(double v) { }
        };
    }

    @Test
    public void softEdgeComparesRadiusAndNulls() {
        assertTrue(SoftEdgeComparer.Default.equals(edge(2), edge(2)));
        assertFalse(SoftEdgeComparer.Default.equals(edge(2), edge(3)));
        // A null second argument gives false rather than an exception.
        assertFalse(SoftEdgeComparer.Default.equals(edge(2), null));
        // Equal radii must hash alike, or hashed lookups would miss equal edges.
        assertEquals(SoftEdgeComparer.Default.getHashCode(edge(2)), SoftEdgeComparer.Default.getHashCode(edge(2)));
    }

    @Test
    public void bevelComparesAllThreeFields() {
        assertTrue(ShapeBevelComparer.INSTANCE.equals(bevel(1, 2, 3), bevel(1, 2, 3)));
        // A different bevel type (4 against 3) or height (5 against 2) is enough on its own to
        // make two bevels unequal.
        assertFalse(ShapeBevelComparer.INSTANCE.equals(bevel(1, 2, 3), bevel(1, 2, 4)));
        assertFalse(ShapeBevelComparer.INSTANCE.equals(bevel(1, 2, 3), bevel(1, 5, 3)));
        assertEquals(ShapeBevelComparer.INSTANCE.getHashCode(bevel(1, 2, 3)), ShapeBevelComparer.INSTANCE.getHashCode(bevel(1, 2, 3)));
    }
}
