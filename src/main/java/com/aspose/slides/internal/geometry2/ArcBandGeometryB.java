/*
 * Same path as ArcBandGeometryA, with the same "adj" default and pin range, but getShapeType
 * returns 8 and both quadTo arcs take a negative final sweep argument, so the arcs run the other
 * way from the same start points.
 */
package com.aspose.slides.internal.geometry2;

public class ArcBandGeometryB extends AdjustableShapeBase {

    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 8;
    }

    @Override
    protected void applyDefaults(final GeometryMath.AdjustValues guideList) {
        guideList.add("adj", 60000);
    }

    @Override
    public GeometryBase2 copy() {
        ArcBandGeometryB geometryBase = new ArcBandGeometryB();
        geometryBase.getAdjustValues().setValue("adj", getAdjustValues().getValue("adj"));
        return geometryBase;
    }

    @Override
    public PathGeometry2 buildPath() {
        // The pin keeps "adj" between 50000 and 99000; for example, at adj 60000 and size 200, y1
        // = 120 and y3 = 60.
        double a = GeometryMath.pin(50000, getAdjustValues().getValue("adj"), 99000);
        double y1 = GeometryMath.mulDiv(a, getOwner().getBounds().getSize(), 100000);
        GeometryMath.subtractAdd(0, y1, 0);
        double y3 = GeometryMath.mulDiv(y1, 1, 2);
        double y4 = GeometryMath.subtractAdd(0, y3, 0);
        double x = GeometryMath.subtractAdd(getOwner().getBounds().getSize(), 0, y3);

        PathGeometry2 pathGeometry = new PathGeometry2(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 0, false, true);
        pathGeometry.startFigure();
        pathGeometry.addPoint((double) 0, y4);
        // The negative last argument is the only difference in the path from ArcBandGeometryA.
        pathGeometry.quadTo(y3, getOwner().getBounds().getOrigin() / 2, 10800000, -21599999.0);
        pathGeometry.startFigure();
        pathGeometry.addPoint((double) 0, x);
        pathGeometry.quadTo(y3, getOwner().getBounds().getOrigin() / 2, 10800000, -21599999.0);
        return pathGeometry;
    }
}
