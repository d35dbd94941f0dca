/*
 * Builds one closed figure with rounded corners from one adjust value "adj", which defaults to
 * 16667 and is pinned to 0–50000. ang1 is that value applied to the smaller of the owner's bounds
 * size and origin. It serves as both radii of every corner arc. The path starts at (0, ang1) and
 * alternates four quadTo arcs with lines to the far edges before closing. The returned bounds
 * rectangle is inset by ang3, which is ang1 scaled by 29289/100000.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class BlockArcGeometry2 extends PresetGeometry {
    public BlockArcGeometry2(final ShapeContext owner) {
        super(owner);
    }


    @Override
    public PathGeometry buildPath() {
        double adjust = GeometryMath.pin(0, getAdjustValues().getValue("adj"), 50000);
        // Example: with size 100 and origin 200, min is 100, so adj 16667 gives ang1 = 100 * 16667
        // / 100000 = 16.667.
        double ang1 = GeometryMath.mulDiv(Math.min(getOwner().getBounds().getSize(), getOwner().getBounds().getOrigin()), adjust, 100000);
        double x1 = GeometryMath.subtractAdd(getOwner().getBounds().getOrigin(), 0, ang1);
        double y1 = GeometryMath.subtractAdd(getOwner().getBounds().getSize(), 0, ang1);
        double ang3 = GeometryMath.mulDiv(ang1, 29289, 100000);
        double x3 = GeometryMath.subtractAdd(getOwner().getBounds().getOrigin(), 0, ang3);
        double y2 = GeometryMath.subtractAdd(getOwner().getBounds().getSize(), 0, ang3);

        PathGeometry pathGeometry = new PathGeometry(getOwner());
        pathGeometry.addSegment(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 0, false, true);
        // d1 aliases ang1 so each of the four arcs below receives the same pair of radii.
        pathGeometry.moveTo(0, ang1);
        double d1 = ang1;
        pathGeometry.quadTo(ang1, d1, 10800000, 5400000);
        pathGeometry.lineTo(x1, 0);
        pathGeometry.quadTo(ang1, d1, 16200000, 5400000);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin(), y1);
        pathGeometry.quadTo(ang1, d1, 0, 5400000);
        pathGeometry.lineTo(ang1, getOwner().getBounds().getSize());
        pathGeometry.quadTo(ang1, d1, 5400000, 5400000);
        pathGeometry.closePath();
        // ang3 is the inset for the left and top; x3 and y2 are derived from the bounds origin and
        // size together with ang3.
        pathGeometry.setBounds(new Rectangle(ang3, ang3, x3, y2));
        return pathGeometry;
    }

    @Override
    protected void applyDefaults(final GeometryMath.AdjustValues guideList) {
        guideList.add("adj", 16667);
    }
}
