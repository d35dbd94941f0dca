/*
 * Builds two open figures for adjustable shape type 35 from one adj value, seeded with 33333 and
 * scaled against the owner's width. The first figure runs along the top edge from ssd14 to ssd15;
 * the second runs the full bottom edge from (0,height) to (width,height). copy, and so cloneT,
 * returns a new instance carrying only adj.
 */
package com.aspose.slides.internal.geometry2;

public class AdjustableCornerGeometry extends AdjustableShapeBase {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 35;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues pairs) {
        pairs.add("adj", 33333.0D);
    }

    @Override
    public GeometryBase2 copy() {
        AdjustableCornerGeometry corner = new AdjustableCornerGeometry();
        corner.getAdjustValues().setValue("adj", getAdjustValues().getValue("adj"));
        return corner;
    }

    @Override
    public PathGeometry2 buildPath() {
        // adj goes through pin with bounds 0 and 49999, then is scaled by the width with divisor
        // 100000.
        double ssd9 = GuideFormulas.pin(0.0D, getAdjustValues().getValue("adj"), 49999.0D);
        double ssd12 = GuideFormulas.multiplyDivide(ssd9, getOwner().getSize().getWidth(), 100000.0D);
        double ssd14 = GeometryMath.addSub(0.0D, ssd12, 0.0D);
        double ssd15 = GeometryMath.addSub(getOwner().getSize().getWidth(), 0.0D, ssd12);

        PathGeometry2 path = new PathGeometry2(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);

        path.startFigure();
        path.addPoint(ssd14, 0.0D);
        path.moveTo(ssd15, 0.0D);

        path.startFigure();
        path.addPoint(0.0D, getOwner().getSize().getHeight());
        path.moveTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight());

        return path;
    }
}
