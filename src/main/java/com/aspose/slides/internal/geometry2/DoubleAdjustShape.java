/*
 * Builds one closed figure from two angles, adj1 as the start and adj2 as the end, with defaults
 * 2700000 and 16200000. It finds the start point on the ellipse that fits the shape's size, draws
 * quadTo from there with the half-size radii, the start angle and the sweep, and then closes the
 * path. The bounds are a rectangle inset to the points at angle 2700000 and do not depend on the
 * adjust values.
 */
package com.aspose.slides.internal.geometry2;

public class DoubleAdjustShape extends PresetGeometry {
    public DoubleAdjustShape(ShapeContext ctx) {
        super(ctx);
    }

    @Override
    public PathGeometry buildPath() {
        // Both angles are clamped to 0..21599999, one short of the full-circle value 21600000 that
        // the wrap below uses, so each stays within one turn.
        double startAngle = GeometryMath.pin(0, getAdjustValues().getValue("adj1"), 21599999);
        double endAngle = GeometryMath.pin(0, getAdjustValues().getValue("adj2"), 21599999);
        // The sweep is end minus start; the defaults give 13500000. With start 16200000 and end
        // 2700000 the raw sweep is -13500000, and the wrap turns it into 8100000.
        double sweep = GeometryMath.addSubtract(endAngle, 0, startAngle);
        // negative sweeps wrap around the full circle
        double sweepAngle = GeometryMath.ifElse(sweep, sweep, GeometryMath.addSubtract(sweep, 21600000, 0));
        // The sine is scaled by the half width and the cosine by the half height, and the
        // cosAtan2/sinAtan2 pair turns them into x and y offsets from the centre for the start
        // angle.
        double startSin = GeometryMath.sin(getContext().getSize().getWidth() / 2, startAngle);
        double startCos = GeometryMath.cos(getContext().getSize().getHeight() / 2, startAngle);
        double startDx = GeometryMath.cosAtan2(getContext().getSize().getWidth() / 2, startCos, startSin);
        double startDy = GeometryMath.sinAtan2(getContext().getSize().getHeight() / 2, startCos, startSin);
        // The end point is found the same way; x2 and y2 only feed the midpoint calls below, not
        // the path.
        double endSin = GeometryMath.sin(getContext().getSize().getWidth() / 2, endAngle);
        double endCos = GeometryMath.cos(getContext().getSize().getHeight() / 2, endAngle);
        double endDx = GeometryMath.cosAtan2(getContext().getSize().getWidth() / 2, endCos, endSin);
        double endDy = GeometryMath.sinAtan2(getContext().getSize().getHeight() / 2, endCos, endSin);
        double x1 = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2, startDx, 0);
        double y1 = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2, startDy, 0);
        double x2 = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2, endDx, 0);
        double y2 = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2, endDy, 0);
        // results are not used
        GeometryMath.addDivide(x1, x2, 2);
        GeometryMath.addDivide(y1, y2, 2);
        GeometryMath.addSubtract(startAngle, GeometryMath.multiplyDivide(sweepAngle, 1, 2), 10800000);
        // The inset is taken at angle 2700000 on each axis and applied both ways from the centre
        // to give left, right, top and bottom.
        double insetX = GeometryMath.cos(getContext().getSize().getWidth() / 2, 2700000);
        double insetY = GeometryMath.sin(getContext().getSize().getHeight() / 2, 2700000);
        double left = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2, 0, insetX);
        double right = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2, insetX, 0);
        double top = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2, 0, insetY);
        double bottom = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2, insetY, 0);
        PathGeometry path = new PathGeometry(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(x1, y1);
        // The radii go half height first, then half width, matching the argument order used by the
        // other arc shapes.
        path.quadTo(getContext().getSize().getHeight() / 2, getContext().getSize().getWidth() / 2, startAngle,
                sweepAngle);
        path.closePath();
        path.setBounds(new Rectangle(left, top, right, bottom));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj1", 2700000);
        adjustValues.setDefault("adj2", 16200000);
    }
}
