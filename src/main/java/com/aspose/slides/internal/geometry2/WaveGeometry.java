/*
 * Builds a path in two segments from two adjust values. "adj2" (default 50000) is pinned to
 * 0–100000. "adj1" (default 8333) is pinned against a limit derived from adj2, so a2 must be
 * computed first. The first segment, added with (0, false, false), is closed. The second, added
 * with (5, false, true), repeats the same moves, lines and arcs without closing. Every arc uses y2
 * and half the bounds origin as its radii.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class WaveGeometry extends PresetGeometry {
    public WaveGeometry(final ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double a2 = GeometryMath.pin(0, (getAdjustValues().getValue("adj2")), 100000);
        // The upper bound is the larger of subtractAdd(100000, 0, a2) and a2, halved, then scaled
        // by size over min(size, origin).
        double a1 = GeometryMath.pin(0, (getAdjustValues().getValue("adj1")), GeometryMath.mulDiv(GeometryMath.mulDiv(MathUtil.max(GeometryMath.subtractAdd(100000, 0, a2), a2),
                1, 2), getOwner().getBounds().getSize(), MathUtil.min(getOwner().getBounds().getSize(), getOwner().getBounds().getOrigin())));
        // Example: with size 100, origin 200 and adj1 8333, y2 = 100 * 8333 / 100000 = 8.333.
        double y2 = GeometryMath.mulDiv(MathUtil.min(getOwner().getBounds().getSize(), getOwner().getBounds().getOrigin()), a1, 100000);
        double y3 = GeometryMath.subtractAdd(GeometryMath.mulDiv(getOwner().getBounds().getSize(), a2, 100000), 0, y2);
        double y4 = GeometryMath.subtractAdd(getOwner().getBounds().getSize(), 0, y2);
        // x1 and x2 take cos of half the origin and sin of y2 with the same angle argument, and
        // they feed the bounds rectangle.
        double x1 = GeometryMath.cos(getOwner().getBounds().getOrigin() / 2, 2700000);
        double x2 = GeometryMath.sin(y2, 2700000);
        double x4 = GeometryMath.subtractAdd(0, x1, 0);
        double y6 = GeometryMath.subtractAdd(y2, 0, x2);
        double y7 = GeometryMath.subtractAdd(getOwner().getBounds().getSize(), x2, y2);

        PathGeometry pathGeometry = new PathGeometry(getOwner());
        pathGeometry.addSegment(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 0, false, false);
        pathGeometry.moveTo(0, (double) 0);
        pathGeometry.quadTo(y2, getOwner().getBounds().getOrigin() / 2, 16200000, 5400000);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin() / 2, y3);
        // The two middle arcs take negative sweep arguments, so they turn the opposite way to the
        // first and last arcs.
        pathGeometry.quadTo(y2, getOwner().getBounds().getOrigin() / 2, 10800000, -5400000);
        pathGeometry.quadTo(y2, getOwner().getBounds().getOrigin() / 2, 16200000, -5400000);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin() / 2, y4);
        pathGeometry.quadTo(y2, getOwner().getBounds().getOrigin() / 2, 0, 5400000);
        pathGeometry.closePath();
        // This second segment repeats the first segment's calls but leaves the figure open.
        pathGeometry.addSegment(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 5, false, true);
        pathGeometry.moveTo(0, (double) 0);
        pathGeometry.quadTo(y2, getOwner().getBounds().getOrigin() / 2, 16200000, 5400000);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin() / 2, y3);
        pathGeometry.quadTo(y2, getOwner().getBounds().getOrigin() / 2, 10800000, -5400000);
        pathGeometry.quadTo(y2, getOwner().getBounds().getOrigin() / 2, 16200000, -5400000);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin() / 2, y4);
        pathGeometry.quadTo(y2, getOwner().getBounds().getOrigin() / 2, 0, 5400000);
        // The bounds rectangle starts at x = 0, and its other three values come from y6, x4 and
        // y7, which are derived from y2, x1 and x2.
        pathGeometry.setBounds(new Rectangle(0, y6, x4, y7));
        return pathGeometry;
    }

    @Override
    protected void applyDefaults(final GeometryMath.AdjustValues guideList) {
        guideList.add("adj1", 8333);
        guideList.add("adj2", 50000);
    }
}
