/*
 * Builds one closed figure with four rounded corners driven by two adjust values. "adj1" (default
 * 16667) sets the radius y1, used for the arcs after the top edge and after the left edge. "adj2"
 * (default 0) sets the radius y2, used for the two arcs along the right and bottom. Both values
 * are pinned to 0–50000 and are applied to the smaller of the bounds size and origin. The bounds
 * inset x6 comes from getConditionValue choosing between the two scaled radii.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class CurvedChordGeometry extends PresetGeometry {
    public CurvedChordGeometry(final ShapeContext owner) {
        super(owner);
    }


    @Override
    public PathGeometry buildPath() {
        double a1 = GeometryMath.pin(0, (getAdjustValues().getValue("adj1")), 50000);
        double a2 = GeometryMath.pin(0, (getAdjustValues().getValue("adj2")), 50000);
        // Example: with size 100 and origin 200, adj1 16667 gives y1 = 16.667; the default adj2 of
        // 0 gives y2 = 0, so the two y2 arcs have zero radii.
        double y1 = GeometryMath.mulDiv(Math.min(getOwner().getBounds().getSize(), getOwner().getBounds().getOrigin()), a1, 100000);
        double x1 = GeometryMath.subtractAdd(getOwner().getBounds().getOrigin(), 0, y1);
        double y2 = GeometryMath.mulDiv(Math.min(getOwner().getBounds().getSize(), getOwner().getBounds().getOrigin()), a2, 100000);
        GeometryMath.subtractAdd(getOwner().getBounds().getOrigin(), 0, y2);
        double x3 = GeometryMath.subtractAdd(getOwner().getBounds().getSize(), 0, y2);
        double sub1 = GeometryMath.subtractAdd(y1, 0, y2);
        double y4 = GeometryMath.mulDiv(y1, 29289, 100000);
        double y5 = GeometryMath.mulDiv(y2, 29289, 100000);
        // sub1 is derived from y1 and y2, and getConditionValue uses it to pick between y4 and y5
        // as the left inset x6.
        double x6 = GeometryMath.getConditionValue(sub1, y4, y5);
        double y6 = GeometryMath.subtractAdd(getOwner().getBounds().getOrigin(), 0, x6);
        double y7 = GeometryMath.subtractAdd(getOwner().getBounds().getSize(), 0, y5);

        PathGeometry pathGeometry = new PathGeometry(getOwner());
        pathGeometry.addSegment(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 0, false, true);
        pathGeometry.moveTo(y1, (double) 0);
        pathGeometry.lineTo(x1, (double) 0);
        pathGeometry.quadTo(y1, y1, 16200000, 5400000);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin(), x3);
        // pathGeometry1 and d1 are plain aliases of pathGeometry and y2, so calls through either
        // name append to the same path.
        PathGeometry pathGeometry1 = pathGeometry;
        double d1 = y2;
        pathGeometry1.quadTo(y2, d1, 0, 5400000);
        pathGeometry.lineTo(y2, getOwner().getBounds().getSize());
        pathGeometry1.quadTo(y2, d1, 5400000, 5400000);
        pathGeometry.lineTo(0, y1);
        pathGeometry.quadTo(y1, y1, 10800000, 5400000);
        pathGeometry.closePath();
        // The bounds rectangle uses x6, y4, y6 and y7: y6 is derived from the origin and x6, and
        // y7 from the size and y5.
        pathGeometry.setBounds(new Rectangle(x6, y4, y6, y7));
        return pathGeometry;
    }

    @Override
    protected void applyDefaults(final GeometryMath.AdjustValues guideList) {
        guideList.add("adj1", 16667);
        guideList.add("adj2", 0);
    }
}
