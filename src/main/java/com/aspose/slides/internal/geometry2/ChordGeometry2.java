/*
 * Builds a closed figure with one rounded corner from "adj", which defaults to 16667 and is pinned
 * to 0–50000. The path runs along the top edge from (0, 0) to x1 and adds a single quadTo arc of
 * radius ang1. It then draws lines to the far corner and to (0, size) before closing. The bounds
 * rectangle starts at (0, 0) and its third value, y1, is derived from the origin and ang3.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class ChordGeometry2 extends PresetGeometry {

    public ChordGeometry2(final ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double adj = GeometryMath.pin(0, (getAdjustValues().getValue("adj")), 50000);
        // Example: with size 100 and origin 200, adj 16667 gives ang1 = 16.667 and ang3 = 16.667 *
        // 29289 / 100000 ≈ 4.88.
        double ang1 = GeometryMath.mulDiv(MathUtil.min(getOwner().getBounds().getSize(), getOwner().getBounds().getOrigin()), adj, 100000);
        double x1 = GeometryMath.subtractAdd(getOwner().getBounds().getOrigin(), 0, ang1);
        double ang3 = GeometryMath.mulDiv(ang1, 29289, 100000);
        double y1 = GeometryMath.subtractAdd(getOwner().getBounds().getOrigin(), 0, ang3);

        PathGeometry pathGeometry = new PathGeometry(getOwner());
        pathGeometry.addSegment(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 0, false, true);
        pathGeometry.moveTo(0, (double) 0);
        pathGeometry.lineTo(x1, (double) 0);
        // This is the only arc in the path; the other three corners stay square.
        pathGeometry.quadTo(ang1, ang1, 16200000, 5400000);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize());
        pathGeometry.lineTo(0, getOwner().getBounds().getSize());
        pathGeometry.closePath();
        pathGeometry.setBounds(new Rectangle((double) 0, (double) 0, y1, getOwner().getBounds().getSize()));
        return pathGeometry;
    }

    @Override
    protected void applyDefaults(final GeometryMath.AdjustValues guideList) {
        guideList.add("adj", 16667);
    }
}
