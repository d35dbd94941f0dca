/*
 * Shape type 15 with two adjust values: adj1 sets the start angle and adj2 sets the inner ellipse
 * size relative to the outer one, with defaults 10800000 and 50000. buildPath finds the start
 * point on the outer ellipse and on a scaled inner ellipse, then emits two figures, each starting
 * at its point and drawing quadTo with the same start angle and sweep.
 */
package com.aspose.slides.internal.geometry2;

public class TwoHandleShape extends AdjustableShapeBase {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 15;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj1", 10800000);
        adjustValues.setDefault("adj2", 50000);
    }

    @Override
    public GeometryBase2 copy() {
        TwoHandleShape newShape = new TwoHandleShape();
        // Both adjust values are copied; the new instance keeps nothing else from this one.
        newShape.getAdjustValues().setValue("adj1", getAdjustValues().getValue("adj1"));
        newShape.getAdjustValues().setValue("adj2", getAdjustValues().getValue("adj2"));
        return newShape;
    }

    @Override
    public PathGeometry2 buildPath() {
        double startAngle = GeometryMath.pin(0, getAdjustValues().getValue("adj1"), 21599999);
        double fromHalf = GeometryMath.addSubtract(startAngle, 0, 10800000);
        double toHalf = GeometryMath.addSubtract(10800000, 0, startAngle);
        // If startAngle is above 10800000, the sweep is twice its distance to 21600000. Otherwise
        // it is twice toHalf, or 21599998 when toHalf is not positive. For example, start 18900000
        // gives 2700000*2 = 5400000, and start 2700000 gives 8100000*2 = 16200000.
        double sweepAngle = GeometryMath.multiplyDivide(GeometryMath.ifElse(fromHalf, GeometryMath.addSubtract(21600000, 0, startAngle),
                GeometryMath.ifElse(toHalf, toHalf, 10799999)), 2, 1);
        // The outer start point uses the half width and half height as radii; the
        // cosAtan2/sinAtan2 pair turns the scaled sine and cosine into x and y offsets from the
        // centre.
        double outerSin = GeometryMath.sin(getContext().getSize().getWidth() / 2, startAngle);
        double outerCos = GeometryMath.cos(getContext().getSize().getHeight() / 2, startAngle);
        double outerDx = GeometryMath.cosAtan2(getContext().getSize().getWidth() / 2, outerCos, outerSin);
        double outerDy = GeometryMath.sinAtan2(getContext().getSize().getHeight() / 2, outerCos, outerSin);
        double x1 = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2, outerDx, 0);
        double y1 = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2, outerDy, 0);
        // inner arc radii as a fraction of the outer ones
        double ratio = GeometryMath.multiplyDivide(GeometryMath.pin(0, getAdjustValues().getValue("adj2"), 99000), 1, 100000);
        double innerHalfWidth = GeometryMath.multiplyDivide(getContext().getSize().getWidth() / 2, ratio, 1);
        double innerHalfHeight = GeometryMath.multiplyDivide(getContext().getSize().getHeight() / 2, ratio, 1);
        // The inner start point is found the same way as the outer one, but on the scaled ellipse,
        // so both figures begin at the same angle.
        double innerSin = GeometryMath.sin(innerHalfWidth, startAngle);
        double innerCos = GeometryMath.cos(innerHalfHeight, startAngle);
        double innerDx = GeometryMath.cosAtan2(innerHalfWidth, innerCos, innerSin);
        double innerDy = GeometryMath.sinAtan2(innerHalfHeight, innerCos, innerSin);
        double x2 = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2, innerDx, 0);
        double y2 = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2, innerDy, 0);
        PathGeometry2 path = new PathGeometry2(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false,
                true);
        // Each figure opens with addPoint at its start point before its quadTo. The radii go half
        // height first, as in the outer call.
        path.startFigure();
        path.addPoint(x1, y1);
        path.quadTo(getContext().getSize().getHeight() / 2, getContext().getSize().getWidth() / 2, startAngle, sweepAngle);
        path.startFigure();
        path.addPoint(x2, y2);
        path.quadTo(innerHalfHeight, innerHalfWidth, startAngle, sweepAngle);
        return path;
    }
}
