/*
 * Builds a preset path that reads no adjustment values. Every inner point comes from the owner's
 * extents and from ifElse applied to the larger of getLeft() and getBottom(). buildPath writes
 * five segments in sequence: a frame rectangle with an inner five-point polygon, a six-point
 * version of that polygon, a triangle, the polygon again with an open corner polyline, and the
 * frame rectangle again. The bounds cover the whole frame.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class FoldedCornerShape extends PresetGeometry {

    public FoldedCornerShape(ShapeFrame sr) {
        super(sr);

    }

    @Override
    public PathGeometry buildPath() {
        // x1, x4 and x7 each pass the larger extent to ifElse with a different constant pair: 3
        // and 8, 9 and 32, or 3 and 16.
        final double x1 = GeometryMath.ifElse(MathUtil.max(getOwner().getExtents().getLeft(), getOwner().getExtents().getBottom()), 3, 8);
        // x2, x3 and x9 are used as second coordinates and are built from getLeft(). x5, x6 and x8
        // are used as first coordinates and are built from getBottom().
        final double x2 = GeometryMath.addSub(getOwner().getExtents().getLeft() / 2, 0, x1);
        final double x3 = GeometryMath.addSub(getOwner().getExtents().getLeft() / 2, x1, 0);
        final double x4 = GeometryMath.ifElse(MathUtil.max(getOwner().getExtents().getLeft(), getOwner().getExtents().getBottom()), 9, 32);
        final double x5 = GeometryMath.addSub(getOwner().getExtents().getBottom() / 2, 0, x4);
        final double x6 = GeometryMath.addSub(getOwner().getExtents().getBottom() / 2, x4, 0);
        final double x7 = GeometryMath.ifElse(MathUtil.max(getOwner().getExtents().getLeft(), getOwner().getExtents().getBottom()), 3, 16);
        final double x8 = GeometryMath.addSub(x6, 0, x7);
        // x8 is offset from x6 by x7, and x9 is offset from x2 by x7. These two values give the
        // corner points that the inner pieces share.
        final double x9 = GeometryMath.addSub(x2, x7, 0);

        PathGeometry geometries = new PathGeometry(getOwner());
        geometries.addSegment(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft(), 0, false, false);
        geometries.moveTo(0, 0);
        geometries.lineTo(getOwner().getExtents().getBottom(), 0);
        geometries.lineTo(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft());
        geometries.lineTo(0, getOwner().getExtents().getLeft());
        geometries.closePath();
        // This second subpath of segment 0 is the five-point polygon that the first segment 5
        // repeats.
        geometries.moveTo(x5, x2);
        geometries.lineTo(x8, x2);
        geometries.lineTo(x6, x9);
        geometries.lineTo(x6, x3);
        geometries.lineTo(x5, x3);
        geometries.closePath();

        // Segment 2 traces the same points as the polygon but adds the corner point (x8, x9)
        // between (x8, x2) and (x6, x9).
        geometries.addSegment(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft(), 2, false, false);
        geometries.moveTo(x5, x2);
        geometries.lineTo(x8, x2);
        geometries.lineTo(x8, x9);
        geometries.lineTo(x6, x9);
        geometries.lineTo(x6, x3);
        geometries.lineTo(x5, x3);
        geometries.closePath();
        // Segment 1 holds only the triangle (x8, x2), (x8, x9), (x6, x9).
        geometries.addSegment(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft(), 1, false, false);
        geometries.moveTo(x8, x2);
        geometries.lineTo(x8, x9);
        geometries.lineTo(x6, x9);
        geometries.closePath();
        geometries.addSegment(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft(), 5, false, true);
        geometries.moveTo(x5, x2);
        geometries.lineTo(x8, x2);
        geometries.lineTo(x6, x9);
        geometries.lineTo(x6, x3);
        geometries.lineTo(x5, x3);
        geometries.closePath();
        // This corner polyline has no closePath; it stays open when the next addSegment call
        // starts.
        geometries.moveTo(x6, x9);
        geometries.lineTo(x8, x9);
        geometries.lineTo(x8, x2);
        // A second segment 5 begins here and redraws the frame rectangle from segment 0.
        geometries.addSegment(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft(), 5, false, true);
        geometries.moveTo(0, 0);
        geometries.lineTo(getOwner().getExtents().getBottom(), 0);
        geometries.lineTo(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft());
        geometries.lineTo(0, getOwner().getExtents().getLeft());
        geometries.closePath();
        geometries.setBounds(new Rectangle(0, 0, getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft()));
        return geometries;
    }

    /**
     * Nothing is registered because buildPath never reads an adjustment value.
     */
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {

    }
}
