/*
 * Abstract axis: project maps a point to a scalar, and accumulate shifts an outline point.
 */
package com.aspose.slides.internal.opentype;

public abstract class AxisProjection {
    AxisProjection() {
    }

    public abstract double project(double x, double y);

    public abstract void accumulate(GlyphOutline outline, int pointIndex, double amount);
}
