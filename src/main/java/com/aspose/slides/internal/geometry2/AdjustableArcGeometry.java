/*
 * Builds an open two-figure path for adjustable shape type 20 from one adjust value, adj, which
 * applyDefaults seeds with 14286. buildPath scales adj against the owner's height, then starts one
 * figure at the top-left corner and a second on the left edge at ssd17. Both figures end with the
 * same quadTo call, so they differ only in where they start.
 */
package com.aspose.slides.internal.geometry2;

public class AdjustableArcGeometry extends AdjustableShapeBase {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 20;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues pairs) {
        pairs.add("adj", 14286.0D);
    }

    @Override
    public GeometryBase2 copy() {
        AdjustableArcGeometry arc = new AdjustableArcGeometry();
        arc.getAdjustValues().setValue("adj", getAdjustValues().getValue("adj"));
        return arc;
    }

    @Override
    public PathGeometry2 buildPath() {
        // adj goes through pin with bounds 0 and 33333, then through multiplyDivide against the
        // owner's height with divisor 100000; getOwner() must return an owner here because its
        // size is read.
        double ssd12 = GuideFormulas.pin(0.0D, getAdjustValues().getValue("adj"), 33333.0D);
        double ssd13 = GuideFormulas.multiplyDivide(ssd12, getOwner().getSize().getHeight(), 100000.0D);
        // result is not used
        GuideFormulas.clamp(0.0D, ssd13, 0.0D);
        double ssd17 = GeometryMath.addSub(getOwner().getSize().getHeight(), 0.0D, ssd13);
        // Every input is a constant, so ssd18 is the same on every call.
        double ssd18 = GuideFormulas.multiplyDivide(10800000.0D, -1.0D, 1.0D);

        PathGeometry2 path = new PathGeometry2(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);

        path.startFigure();
        path.addPoint(0.0D, 0.0D);
        path.quadTo(ssd13, getOwner().getSize().getWidth() / 2.0D, 10800000.0D, ssd18);

        path.startFigure();
        path.addPoint(0.0D, ssd17);
        path.quadTo(ssd13, getOwner().getSize().getWidth() / 2.0D, 10800000.0D, ssd18);

        return path;
    }
}
