/*
 * Builds six segments from one inset ang1, which comes from "adj" (default 12500) pinned to
 * 0–50000 and applied to the smaller of the bounds size and origin. The first segment is the inner
 * rectangle. The next four are the trapezoids between that rectangle and the outer edges, tagged
 * 4, 2, 3 and 1 in turn. The last segment, tagged 5 with a final true argument, draws the outer
 * rectangle, the inner rectangle and the four diagonal lines that join their corners. The returned
 * bounds are the inner rectangle.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class StarShapeGeometry extends PresetGeometry {
    public StarShapeGeometry(final ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double adj = GeometryMath.pin(0, getAdjustValues().getValue("adj"), 50000);
        // Example: with size 100 and origin 200, adj 12500 gives ang1 = 100 * 12500 / 100000 =
        // 12.5, and ang2 and ang3 are derived from the origin and size with that inset.
        double ang1 = GeometryMath.mulDiv(Math.min(getOwner().getBounds().getSize(), getOwner().getBounds().getOrigin()), adj, 100000);
        double ang2 = GeometryMath.subtractAdd(getOwner().getBounds().getOrigin(), 0, ang1);
        double ang3 = GeometryMath.subtractAdd(getOwner().getBounds().getSize(), 0, ang1);

        PathGeometry pathGeometry = new PathGeometry(getOwner());
        // This first segment is the inner rectangle from (ang1, ang1) to (ang2, ang3).
        pathGeometry.addSegment(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 0, false, false);
        pathGeometry.moveTo(ang1, ang1);
        pathGeometry.lineTo(ang2, ang1);
        pathGeometry.lineTo(ang2, ang3);
        pathGeometry.lineTo(ang1, ang3);
        pathGeometry.closePath();
        // The top trapezoid runs from the outer top edge down to the inner top edge.
        pathGeometry.addSegment(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 4, false, false);
        pathGeometry.moveTo(0, (double) 0);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin(), 0);
        pathGeometry.lineTo(ang2, ang1);
        pathGeometry.lineTo(ang1, ang1);
        pathGeometry.closePath();
        // The bottom trapezoid joins the outer bottom edge to the inner bottom edge.
        pathGeometry.addSegment(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 2, false, false);
        pathGeometry.moveTo(0, getOwner().getBounds().getSize());
        pathGeometry.lineTo(ang1, ang3);
        pathGeometry.lineTo(ang2, ang3);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize());
        pathGeometry.closePath();
        // The left trapezoid joins the outer left edge to the inner left edge.
        pathGeometry.addSegment(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 3, false, false);
        pathGeometry.moveTo(0, (double) 0);
        pathGeometry.lineTo(ang1, ang1);
        pathGeometry.lineTo(ang1, ang3);
        pathGeometry.lineTo(0, getOwner().getBounds().getSize());
        pathGeometry.closePath();
        // The right trapezoid joins the outer right edge to the inner right edge.
        pathGeometry.addSegment(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 1, false, false);
        pathGeometry.moveTo(getOwner().getBounds().getOrigin(), 0);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize());
        pathGeometry.lineTo(ang2, ang3);
        pathGeometry.lineTo(ang2, ang1);
        pathGeometry.closePath();
        // This is the only segment whose last argument is true, and it holds the full line drawing
        // made of several closed and open subpaths.
        pathGeometry.addSegment(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 5, false, true);
        pathGeometry.moveTo(0, (double) 0);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin(), 0);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize());
        pathGeometry.lineTo(0, getOwner().getBounds().getSize());
        pathGeometry.closePath();
        pathGeometry.moveTo(ang1, ang1);
        pathGeometry.lineTo(ang2, ang1);
        pathGeometry.lineTo(ang2, ang3);
        pathGeometry.lineTo(ang1, ang3);
        pathGeometry.closePath();
        // Each diagonal starts with its own moveTo and is left open, so the four lines from the
        // outer corners to the inner corners stay separate strokes.
        pathGeometry.moveTo(0, (double) 0);
        pathGeometry.lineTo(ang1, ang1);
        pathGeometry.moveTo(0, getOwner().getBounds().getSize());
        pathGeometry.lineTo(ang1, ang3);
        pathGeometry.moveTo(getOwner().getBounds().getOrigin(), 0);
        pathGeometry.lineTo(ang2, ang1);
        pathGeometry.moveTo(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize());
        pathGeometry.lineTo(ang2, ang3);
        // The bounds cover only the inner rectangle, from (ang1, ang1) to (ang2, ang3).
        pathGeometry.setBounds(new Rectangle(ang1, ang1, ang2, ang3));
        return pathGeometry;
    }

    @Override
    protected void applyDefaults(final GeometryMath.AdjustValues guideList) {
        guideList.add("adj", 12500);
    }
}
