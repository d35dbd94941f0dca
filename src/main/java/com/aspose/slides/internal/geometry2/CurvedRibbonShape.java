/*
 * Builds an adjustable preset path from adj1, adj2 and the owner's extents. buildPath derives
 * every x value from getBottom() and adj2 and every y value from getLeft() and adj1. It then
 * writes three segments into one PathGeometry in this order: a closed outer outline, two closed
 * inner pieces, and a second pass over the outline with four open strokes. Last, it sets the
 * bounds. applyDefaults registers a default for each adjustment.
 */
package com.aspose.slides.internal.geometry2;

public class CurvedRibbonShape extends PresetGeometry {

    public CurvedRibbonShape(ShapeFrame sr) {
        super(sr);

    }

    @Override
    public PathGeometry buildPath() {

        // Each adjustment goes through pin with its own fixed range: 0 to 33333 for adj1 and 25000
        // to 75000 for adj2. The defaults 16667 and 50000 set in applyDefaults lie inside both
        // ranges.
        double adj1 = GeometryMath.pin(0, getAdjustValues().getAdjustment("adj1"), 33333);
        double adj2 = GeometryMath.pin(25000, getAdjustValues().getAdjustment("adj2"), 75000);

        // The fixed insets use plain double division. For example, a bottom of 800 gives bottom/8
        // = 100 and bottom/32 = 25.
        double x1 = GeometryMath.addSub(getOwner().getExtents().getBottom(), 0, getOwner().getExtents().getBottom() / 8);
        double x2 = GeometryMath.mulDiv(getOwner().getExtents().getBottom(), adj2, 200000);
        // x3 and x4 take the same operands, bottom/2 and x2, in swapped positions. x5/x6, x7/x8
        // and x9/x10 follow in pairs, each pair using one inset in swapped positions.
        double x3 = GeometryMath.addSub(getOwner().getExtents().getBottom() / 2, 0, x2);
        double x4 = GeometryMath.addSub(getOwner().getExtents().getBottom() / 2, x2, 0);
        double x5 = GeometryMath.addSub(x3, (getOwner().getExtents().getBottom() / 32), 0);
        double x6 = GeometryMath.addSub(x4, 0, (getOwner().getExtents().getBottom() / 32));
        double x7 = GeometryMath.addSub(x3, (getOwner().getExtents().getBottom() / 8), 0);
        double x8 = GeometryMath.addSub(x4, 0, (getOwner().getExtents().getBottom() / 8));
        double x9 = GeometryMath.addSub(x7, 0, (getOwner().getExtents().getBottom() / 32));
        double x10 = GeometryMath.addSub(x8, (getOwner().getExtents().getBottom() / 32), 0);

        // y1, y3 and y7 call mulDiv with the same inputs and differ only in the divisor: 200000,
        // 100000 or 400000. y1 is used only to build y2.
        double y1 = GeometryMath.mulDiv(getOwner().getExtents().getLeft(), adj1, 200000);
        double y2 = GeometryMath.addSub(getOwner().getExtents().getLeft(), 0, y1);
        double y3 = GeometryMath.mulDiv(getOwner().getExtents().getLeft(), adj1, 100000);
        double y4 = GeometryMath.addSub(getOwner().getExtents().getLeft(), 0, y3);
        double y5 = GeometryMath.addSub(0, y3, 0);
        double y6 = GeometryMath.addDiv(y5, getOwner().getExtents().getLeft(), 2);
        double y7 = GeometryMath.mulDiv(getOwner().getExtents().getLeft(), adj1, 400000);
        double y8 = GeometryMath.addSub(getOwner().getExtents().getLeft(), 0, y7);
        // y9 is used only as an endpoint of the two open strokes along x3 and x4.
        double y9 = GeometryMath.addSub(y2, 0, y7);

        PathGeometry pathGeometry = new PathGeometry(getOwner());
        // Segment 0 holds the closed outer outline, starting at (0, getLeft()).
        pathGeometry.addSegment(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft(), 0, false, false);
        pathGeometry.moveTo(0, getOwner().getExtents().getLeft());
        pathGeometry.lineTo(x9, getOwner().getExtents().getLeft());
        // Every quadTo here passes y7 and bottom/32 as its first two arguments, so all curved
        // pieces share those values and only the last two arguments vary.
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 5400000, -10800000);
        pathGeometry.lineTo(x5, y2);
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 5400000, 10800000);
        pathGeometry.lineTo(x6, y4);
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 16200000, 10800000);
        pathGeometry.lineTo(x10, y2);
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 16200000, -10800000);
        pathGeometry.lineTo(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft());
        pathGeometry.lineTo(x1, y6);
        pathGeometry.lineTo(getOwner().getExtents().getBottom(), y5);
        pathGeometry.lineTo(x4, y5);
        pathGeometry.lineTo(x4, y7);
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 0, -5400000);
        pathGeometry.lineTo(x5, 0);
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 16200000, -5400000);
        pathGeometry.lineTo(x3, y5);
        pathGeometry.lineTo(0, y5);
        pathGeometry.lineTo(getOwner().getExtents().getBottom() / 8, y6);
        pathGeometry.closePath();
        // Segment 2 holds two closed pieces that start at (x7, y8) and (x8, y8) and meet x5 and x6
        // at y2.
        pathGeometry.addSegment(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft(), 2, false, false);
        pathGeometry.moveTo(x7, y8);
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 0, -5400000);
        pathGeometry.lineTo(x5, y2);
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 5400000, 10800000);
        pathGeometry.lineTo(x7, y4);
        pathGeometry.closePath();
        pathGeometry.moveTo(x8, y8);
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 10800000, 5400000);
        pathGeometry.lineTo(x6, y2);
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 5400000, -10800000);
        pathGeometry.lineTo(x8, y4);
        pathGeometry.closePath();
        // Segment 5, with its last flag true, starts the outline at (0, getLeft()) again. It
        // visits the outer points in roughly the opposite order, going first to (bottom/8, y6).
        pathGeometry.addSegment(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft(), 5, false, true);
        pathGeometry.moveTo(0, getOwner().getExtents().getLeft());
        pathGeometry.lineTo(getOwner().getExtents().getBottom() / 8, y6);
        pathGeometry.lineTo(0, y5);
        pathGeometry.lineTo(x3, y5);
        pathGeometry.lineTo(x3, y7);
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 10800000, 5400000);
        pathGeometry.lineTo(x6, 0);
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 16200000, 5400000);
        pathGeometry.lineTo(x4, y5);
        pathGeometry.lineTo(x4, y5);
        pathGeometry.lineTo(getOwner().getExtents().getBottom(), y5);
        pathGeometry.lineTo(x1, y6);
        pathGeometry.lineTo(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft());
        pathGeometry.lineTo(x10, getOwner().getExtents().getLeft());
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 5400000, 10800000);
        pathGeometry.lineTo(x6, y2);
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 5400000, -10800000);
        pathGeometry.lineTo(x5, y4);
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 16200000, -10800000);
        pathGeometry.lineTo(x9, y2);
        pathGeometry.quadTo(y7, getOwner().getExtents().getBottom() / 32, 16200000, 10800000);
        pathGeometry.closePath();
        // Each of these four strokes is a moveTo followed by one lineTo with no closePath, running
        // along x7, x8, x3 and x4.
        pathGeometry.moveTo(x7, y4);
        pathGeometry.lineTo(x7, y8);
        pathGeometry.moveTo(x8, y8);
        pathGeometry.lineTo(x8, y4);
        pathGeometry.moveTo(x3, y9);
        pathGeometry.lineTo(x3, y5);
        pathGeometry.moveTo(x4, y5);
        pathGeometry.lineTo(x4, y9);
        // The bounds span x3 to x4 and 0 to y4, so they depend on adj2 through the x values and on
        // adj1 through y4.
        pathGeometry.setBounds(new Rectangle(x3, 0, x4, y4));
        return pathGeometry;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj1", 16667);
        adjustValues.setDefault("adj2", 50000);
    }
}
