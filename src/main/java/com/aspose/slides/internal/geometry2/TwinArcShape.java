/*
 * Builds an adjustable preset path from adj1, adj2 and the owner's extents. It uses the same x
 * values as CurvedRibbonShape, but its outline starts at (0, 0). buildPath derives the x values
 * from getBottom() and adj2 and the y values from getLeft() and adj1. It then writes three
 * segments: a closed outline, two closed inner pieces, and an exact repeat of the outline followed
 * by four open strokes. Last, it sets the bounds.
 */
package com.aspose.slides.internal.geometry2;

public class TwinArcShape extends PresetGeometry {

    public TwinArcShape(ShapeFrame sr) {
        super(sr);

    }

    @Override
    public PathGeometry buildPath() {

        // These are the same pin ranges as in CurvedRibbonShape, and the defaults 16667 and 50000
        // from applyDefaults lie inside them.
        double adj1 = GeometryMath.pin(0, getAdjustValues().getAdjustment("adj1"), 33333);
        double adj2 = GeometryMath.pin(25000, getAdjustValues().getAdjustment("adj2"), 75000);

        // x1 to x10 are computed exactly as in CurvedRibbonShape. For example, a bottom of 800
        // gives insets of bottom/8 = 100 and bottom/32 = 25.
        double x1 = GeometryMath.addSub(getOwner().getExtents().getBottom(), 0, getOwner().getExtents().getBottom() / 8);
        double x2 = GeometryMath.mulDiv(getOwner().getExtents().getBottom(), adj2, 200000);
        double x3 = GeometryMath.addSub(getOwner().getExtents().getBottom() / 2, 0, x2);
        double x4 = GeometryMath.addSub(getOwner().getExtents().getBottom() / 2, x2, 0);
        double x5 = GeometryMath.addSub(x3, (getOwner().getExtents().getBottom() / 32), 0);
        double x6 = GeometryMath.addSub(x4, 0, (getOwner().getExtents().getBottom() / 32));
        double x7 = GeometryMath.addSub(x3, (getOwner().getExtents().getBottom() / 8), 0);
        double x8 = GeometryMath.addSub(x4, 0, (getOwner().getExtents().getBottom() / 8));
        double x9 = GeometryMath.addSub(x7, 0, (getOwner().getExtents().getBottom() / 32));
        double x10 = GeometryMath.addSub(x8, (getOwner().getExtents().getBottom() / 32), 0);

        // y1 is used directly as a path coordinate here. y2 is the mulDiv with divisor 100000
        // itself, not a value taken from getLeft().
        double y1 = GeometryMath.mulDiv(getOwner().getExtents().getLeft(), adj1, 200000);
        double y2 = GeometryMath.mulDiv(getOwner().getExtents().getLeft(), adj1, 100000);
        double y3 = GeometryMath.addSub(getOwner().getExtents().getLeft(), 0, y2);
        // y4 is the second coordinate of (x1, y4) and (bottom/8, y4), which the outline visits
        // between its points at 0 and y3.
        final double y4 = GeometryMath.mulDiv(y3, 1, 2);
        double y5 = GeometryMath.mulDiv(getOwner().getExtents().getLeft(), adj1, 400000);
        double y6 = GeometryMath.addSub(getOwner().getExtents().getLeft(), 0, y5);
        // y7 is used only as an endpoint of the open strokes along x3 and x4.
        double y7 = GeometryMath.addSub(y2, 0, y5);

        PathGeometry pathGeometry = new PathGeometry(getOwner());
        // Segment 0 holds the closed outline. Each quadTo takes y5 and bottom/32 as its first two
        // arguments and varies only the last two.
        pathGeometry.addSegment(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft(), 0, false, false);
        pathGeometry.moveTo(0, 0);
        pathGeometry.lineTo(x9, 0);
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 16200000, 10800000);
        pathGeometry.lineTo(x5, y1);
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 16200000, -10800000);
        pathGeometry.lineTo(x6, y2);
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 5400000, -10800000);
        pathGeometry.lineTo(x10, y1);
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 5400000, 10800000);
        pathGeometry.lineTo(getOwner().getExtents().getBottom(), 0);
        pathGeometry.lineTo(x1, y4);
        pathGeometry.lineTo(getOwner().getExtents().getBottom(), y3);
        pathGeometry.lineTo(x4, y3);
        pathGeometry.lineTo(x4, y6);
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 0, 5400000);
        pathGeometry.lineTo(x5, getOwner().getExtents().getLeft());
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 5400000, 5400000);
        pathGeometry.lineTo(x3, y3);
        pathGeometry.lineTo(0, y3);
        pathGeometry.lineTo(getOwner().getExtents().getBottom() / 8, y4);
        pathGeometry.closePath();
        // Segment 2 holds two closed pieces. One starts at (x7, y5) and one at (x8, y5), and each
        // ends on its own x line at y2.
        pathGeometry.addSegment(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft(), 2, false, false);
        pathGeometry.moveTo(x7, y5);
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 0, 5400000);
        pathGeometry.lineTo(x5, y1);
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 16200000, -10800000);
        pathGeometry.lineTo(x7, y2);
        pathGeometry.closePath();
        pathGeometry.moveTo(x8, y5);
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 10800000, -5400000);
        pathGeometry.lineTo(x6, y1);
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 16200000, 10800000);
        pathGeometry.lineTo(x8, y2);
        pathGeometry.closePath();
        // Segment 5, with its last flag true, repeats the segment 0 outline call for call. A
        // change to one outline must be made to the other as well.
        pathGeometry.addSegment(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft(), 5, false, true);
        pathGeometry.moveTo(0, 0);
        pathGeometry.lineTo(x9, 0);
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 16200000, 10800000);
        pathGeometry.lineTo(x5, y1);
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 16200000, -10800000);
        pathGeometry.lineTo(x6, y2);
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 5400000, -10800000);
        pathGeometry.lineTo(x10, y1);
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 5400000, 10800000);
        pathGeometry.lineTo(getOwner().getExtents().getBottom(), 0);
        pathGeometry.lineTo(x1, y4);
        pathGeometry.lineTo(getOwner().getExtents().getBottom(), y3);
        pathGeometry.lineTo(x4, y3);
        pathGeometry.lineTo(x4, y6);
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 0, 5400000);
        pathGeometry.lineTo(x5, getOwner().getExtents().getLeft());
        pathGeometry.quadTo(y5, getOwner().getExtents().getBottom() / 32, 5400000, 5400000);
        pathGeometry.lineTo(x3, y3);
        pathGeometry.lineTo(0, y3);
        pathGeometry.lineTo(getOwner().getExtents().getBottom() / 8, y4);
        pathGeometry.closePath();
        // These four moveTo/lineTo pairs stay open. They draw along x7 and x8 between y5 and y2,
        // and along x3 and x4 between y3 and y7.
        pathGeometry.moveTo(x7, y5);
        pathGeometry.lineTo(x7, y2);
        pathGeometry.moveTo(x8, y2);
        pathGeometry.lineTo(x8, y5);
        pathGeometry.moveTo(x3, y3);
        pathGeometry.lineTo(x3, y7);
        pathGeometry.moveTo(x4, y7);
        pathGeometry.lineTo(x4, y3);
        // The bounds run from x3 to x4 and from y2 to getLeft(). Their width follows adj2 and
        // their second coordinate follows adj1 through y2.
        pathGeometry.setBounds(new Rectangle(x3, y2, x4, getOwner().getExtents().getLeft()));
        return pathGeometry;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj1", 16667);
        adjustValues.setDefault("adj2", 50000);
    }
}
