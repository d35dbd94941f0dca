/*
 * Preset with one adjust value, adj, which defaults to 1.08E07. buildPath turns adj into a start
 * point offset from the frame centre, followed by one quadTo call. copy carries adj over to a new
 * instance, and cloneT returns that copy.
 */
package com.aspose.slides.internal.geometry2;

public class DoubleCircleGeometry extends ScaledPathGeometry {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 9;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj", 1.08E07);
    }

    @Override
    public GeometryBase2 copy() {
        final DoubleCircleGeometry copy = new DoubleCircleGeometry();
        // adj is the only adjust value buildPath reads, so it is the only one copied.
        copy.getAdjustValues().set("adj", getAdjustValues().get("adj"));
        return copy;
    }

    @Override
    public PathGeometry2 buildPath() {
        final double adj = getAdjustValues().get("adj");
        // adjClamped is held to 0..2.1599999E07, just under 2.16E07. The unclamped adj still
        // drives dx and dy below, so out-of-range values reach the sin and cos terms unchanged.
        final double adjClamped = GeometryMath.pin(0.0, adj, 2.1599999E07);
        // With the default, x1 = 1.08E07 - 1.08E07 = 0, y1 = -5.4E06 and y2 = 5.4E06.
        final double x1 = GeometryMath.addSub(1.08E07, 0.0, adjClamped);
        final double x2 = GeometryMath.ifElse(x1, x1, GeometryMath.addSub(3.24E07, 0.0, adjClamped));
        final double y1 = GeometryMath.addSub(5.4E06, 0.0, adjClamped);
        final double y2 = GeometryMath.addSub(1.62E07, 0.0, adjClamped);
        final double y3 = GeometryMath.addSub(x2, 0.0, adjClamped);
        final double y4 = GeometryMath.addSub(2.16E07, y3, 0.0);
        final double z = GeometryMath.ifElse(y1, y3, GeometryMath.ifElse(x1, y4, GeometryMath.ifElse(y2, y3, y4)));
        final double dx = GeometryMath.sin(getOwner().getFrame().getWidth() / 2.0, adj);
        final double dy = GeometryMath.cos(getOwner().getFrame().getHeight() / 2.0, adj);
        final double xa = GeometryMath.cat2(getOwner().getFrame().getWidth() / 2.0, dy, dx);
        final double xb = GeometryMath.sat2(getOwner().getFrame().getHeight() / 2.0, dy, dx);
        // ya and yb are the frame centre shifted by xa and xb. They become the figure's start
        // point.
        final double ya = GeometryMath.addSub(getOwner().getFrame().getWidth() / 2.0, xa, 0.0);
        final double yb = GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, xb, 0.0);
        PathGeometry2 path = new PathGeometry2(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight(), 0, false, true);
        path.startFigure();
        path.addPoint(ya, yb);
        // The quadTo call receives the half height before the half width, followed by adjClamped
        // and z. The figure is not closed here.
        path.quadTo(getOwner().getFrame().getHeight() / 2.0, getOwner().getFrame().getWidth() / 2.0, adjClamped, z);
        return path;
    }
}
