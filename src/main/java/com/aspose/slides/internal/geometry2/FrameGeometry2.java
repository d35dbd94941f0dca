/*
 * Builds a path in two segments that share the same outline. The first segment is added with
 * arguments (0, false, false) and closed. The second is added with (5, false, true) and redraws
 * the same moves and arcs without closing. The outline's thickness y2 comes from "adj" (default
 * 8333). Its pin limit is recomputed from the bounds on each call, so the limit changes with the
 * shape's proportions.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class FrameGeometry2 extends PresetGeometry {

    public FrameGeometry2(final ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        // The upper pin bound is 50000 scaled by size over min(size, origin); for example, with
        // size 100 and origin 200 it is 50000 * 100 / 100 = 50000.
        double a = GeometryMath.pin(0, (getAdjustValues().getValue("adj")), GeometryMath.mulDiv(50000, getOwner().getBounds().getSize(),
                MathUtil.min(getOwner().getBounds().getSize(), getOwner().getBounds().getOrigin())));
        // Example: adj 8333 with min 100 gives y2 = 100 * 8333 / 100000 = 8.333.
        double y2 = GeometryMath.mulDiv(MathUtil.min(getOwner().getBounds().getSize(), getOwner().getBounds().getOrigin()), a, 100000);
        double y3 = GeometryMath.subtractAdd(getOwner().getBounds().getSize(), 0, y2);
        // x1 and x2 take cos of the origin and sin of y2 with the same angle argument, and they
        // feed the bounds rectangle built at the end.
        double x1 = GeometryMath.cos(getOwner().getBounds().getOrigin(), 2700000);
        double x2 = GeometryMath.sin(y2, 2700000);
        double x4 = GeometryMath.subtractAdd(0, x1, 0);
        double y5 = GeometryMath.subtractAdd(y2, 0, x2);
        double y6 = GeometryMath.subtractAdd(getOwner().getBounds().getSize(), x2, y2);

        PathGeometry pathGeometry = new PathGeometry(getOwner());
        pathGeometry.addSegment(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 0, false, false);
        pathGeometry.moveTo(0, (double) 0);
        // Each quadTo uses y2 and the full bounds origin as its two radii.
        pathGeometry.quadTo(y2, getOwner().getBounds().getOrigin(), 16200000, 5400000);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin(), y3);
        pathGeometry.quadTo(y2, getOwner().getBounds().getOrigin(), 0, 5400000);
        pathGeometry.closePath();
        // This second segment repeats the first segment's path calls but is never closed, so it
        // ends at the last arc.
        pathGeometry.addSegment(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 5, false, true);
        pathGeometry.moveTo(0, (double) 0);
        pathGeometry.quadTo(y2, getOwner().getBounds().getOrigin(), 16200000, 5400000);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin(), y3);
        pathGeometry.quadTo(y2, getOwner().getBounds().getOrigin(), 0, 5400000);
        PathGeometry pathGeometry1 = pathGeometry;
        // pathGeometry1 is the same object as pathGeometry, so the bounds are set on the path
        // being returned.
        pathGeometry1.setBounds(new Rectangle((double) 0, y5, x4, y6));
        return pathGeometry1;
    }

    @Override
    protected void applyDefaults(final GeometryMath.AdjustValues guideList) {
        guideList.add("adj", 8333);
    }
}
