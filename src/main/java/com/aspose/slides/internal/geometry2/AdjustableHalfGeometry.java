/*
 * Builds two open figures for adjustable shape type 33 from one adj value, seeded with 33333 and
 * scaled against the owner's height. The first figure runs from the top-left corner to the right
 * edge at ssd14; the second runs from the bottom-left corner to the right edge at ssd15. copy, and
 * so cloneT, returns a new instance carrying only adj.
 */
package com.aspose.slides.internal.geometry2;

public class AdjustableHalfGeometry extends AdjustableShapeBase {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 33;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues pairs) {
        pairs.add("adj", 33333.0D);
    }

    @Override
    public GeometryBase2 copy() {
        AdjustableHalfGeometry half = new AdjustableHalfGeometry();
        half.getAdjustValues().setValue("adj", getAdjustValues().getValue("adj"));
        return half;
    }

    @Override
    public PathGeometry2 buildPath() {
        // adj goes through pin with bounds 0 and 49999, then is scaled by the height with divisor
        // 100000.
        double ssd9 = GuideFormulas.pin(0.0D, getAdjustValues().getValue("adj"), 49999.0D);
        double ssd12 = GuideFormulas.multiplyDivide(ssd9, getOwner().getSize().getHeight(), 100000.0D);
        double ssd14 = GeometryMath.addSub(0.0D, ssd12, 0.0D);
        double ssd15 = GeometryMath.addSub(getOwner().getSize().getHeight(), 0.0D, ssd12);

        PathGeometry2 path = new PathGeometry2(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);

        path.startFigure();
        path.addPoint(0.0D, 0.0D);
        path.moveTo(getOwner().getSize().getWidth(), ssd14);

        path.startFigure();
        path.addPoint(0.0D, getOwner().getSize().getHeight());
        path.moveTo(getOwner().getSize().getWidth(), ssd15);

        return path;
    }
}
