/*
 * Builds one closed figure with four rounded corners that take turns between two radii. y1 comes
 * from "adj1" (default 16667) and rounds the arcs after the right and left edges. y3 comes from
 * "adj2" (default 0) and rounds the arcs after the top and bottom edges. Both values are pinned to
 * 0–50000 and are applied to the smaller of the bounds size and origin. The bounds rectangle is
 * inset on the left and top by y5, which getConditionValue picks from the two scaled radii.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class DoubleChordGeometry extends PresetGeometry {
    public DoubleChordGeometry(final ShapeContext owner) {
        super(owner);
    }


    @Override
    public PathGeometry buildPath() {
        double a1 = GeometryMath.pin(0, (getAdjustValues().getValue("adj1")), 50000);
        double a2 = GeometryMath.pin(0, (getAdjustValues().getValue("adj2")), 50000);
        // Example: with size 100 and origin 200, adj1 16667 gives y1 = 16.667, while the default
        // adj2 of 0 makes y3 = 0 and leaves the top and bottom arcs degenerate.
        double y1 = GeometryMath.mulDiv(Math.min(getOwner().getBounds().getSize(), getOwner().getBounds().getOrigin()), a1, 100000);
        double y2 = GeometryMath.subtractAdd(getOwner().getBounds().getSize(), 0, y1);
        double y3 = GeometryMath.mulDiv(Math.min(getOwner().getBounds().getSize(), getOwner().getBounds().getOrigin()), a2, 100000);
        double x1 = GeometryMath.subtractAdd(getOwner().getBounds().getOrigin(), 0, y3);
        GeometryMath.subtractAdd(getOwner().getBounds().getSize(), 0, y3);
        double y4 = GeometryMath.mulDiv(y1, 29289, 100000);
        double x3 = GeometryMath.mulDiv(y3, 29289, 100000);
        // The first argument is derived from y4 and x3, and it decides which of the two becomes
        // the inset y5.
        double y5 = GeometryMath.getConditionValue(GeometryMath.subtractAdd(y4, 0, x3), y4, x3);
        double y6 = GeometryMath.subtractAdd(getOwner().getBounds().getOrigin(), 0, y5);
        double y7 = GeometryMath.subtractAdd(getOwner().getBounds().getSize(), 0, y5);

        PathGeometry pathGeometry = new PathGeometry(getOwner());
        pathGeometry.addSegment(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 0, false, true);
        pathGeometry.moveTo(y1, (double) 0);
        pathGeometry.lineTo(x1, (double) 0);
        pathGeometry.quadTo(y3, y3, 16200000, 5400000);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin(), y2);
        pathGeometry.quadTo(y1, y1, 0, 5400000);
        pathGeometry.lineTo(y3, getOwner().getBounds().getSize());
        pathGeometry.quadTo(y3, y3, 5400000, 5400000);
        pathGeometry.lineTo(0, y1);
        pathGeometry.quadTo(y1, y1, 10800000, 5400000);
        pathGeometry.closePath();
        // y6 and y7 are derived from the origin and size minus the inset y5, giving the far edges
        // of the bounds.
        pathGeometry.setBounds(new Rectangle(y5, y5, y6, y7));
        return pathGeometry;
    }

    @Override
    protected void applyDefaults(final GeometryMath.AdjustValues guideList) {
        guideList.add("adj1", 16667);
        guideList.add("adj2", 0);
    }
}
